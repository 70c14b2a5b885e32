/*
 * A loaded ad that reports its type and id and is shown into a container.
 */
package ads.api;

import android.view.ViewGroup;

public interface AdSlot {
    String getAdType();

    String getAdId();

    void show(ViewGroup adContainer, RewardListener listener);
}
