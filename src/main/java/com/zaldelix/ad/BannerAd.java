/*
 * Base class for banner ads that fixes getType to "banner", the value analytics events report as
 * the ad type.
 */
package com.zaldelix.ad;

public abstract class BannerAd implements AdItem {

    @Override
    public String getType() {
        return "banner";
    }

}
