/*
 * Base class for splash ads that fixes getType to "splash", the value analytics events report as
 * the ad type.
 */
package com.zaldelix.ad;

public abstract class SplashAd implements AdItem {

    @Override
    public String getType() {
        return "splash";
    }

}
