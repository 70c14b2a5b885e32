/*
 * Base class for interaction ads that fixes getType to "interaction", the value analytics events
 * report as the ad type.
 */
package com.zaldelix.ad;

public abstract class InteractionAd implements AdItem {

    @Override
    public String getType() {
        return "interaction";
    }

}
