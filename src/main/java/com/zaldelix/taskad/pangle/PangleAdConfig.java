package com.zaldelix.taskad.pangle;

/**
 * The ad slots the task centre shows its rewarded videos in: positions alternate between the first
 * and the second slot.
 */
public abstract class PangleAdConfig {
    public abstract String getFirstSlotId(int position);

    public abstract String getSecondSlotId(int position);

    public String getSlotId(int position) {
        return position % 2 == 0 ? getFirstSlotId(position) : getSecondSlotId(position);
    }
}
