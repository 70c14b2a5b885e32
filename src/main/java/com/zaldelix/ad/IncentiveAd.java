/*
 * Base class for incentive ads that fixes getType to "incentive", the value analytics events
 * report as the ad type.
 */
package com.zaldelix.ad;

public abstract class IncentiveAd implements AdItem {

    @Override
    public String getType() {
        return "incentive";
    }

}
