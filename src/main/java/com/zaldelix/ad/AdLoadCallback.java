/*
 * Receives the result of a load request: either a ready AdItem or an error.
 */
package com.zaldelix.ad;

public interface AdLoadCallback {
    void onAdLoaded(AdItem ad);

    void onError();
}
