/*
 * Base class for native ads with the type "native". ProxyAd uses an instanceof check on it to
 * choose the native listener path.
 */
package com.zaldelix.ad;

public abstract class NativeAd implements AdItem {

    @Override
    public String getType() {
        return "native";
    }

}
