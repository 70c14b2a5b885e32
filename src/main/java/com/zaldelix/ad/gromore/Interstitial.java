/*
 * Wraps one cached full-screen video ad as an IncentiveAd: show links the SDK callbacks for show,
 * click and close to the AdListener, then plays the ad on the activity captured at load time;
 * getEcpm reads the mediation layer's eCPM for the shown ad.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.IncentiveAd;

class Interstitial extends IncentiveAd {
    private TTFullScreenVideoAd mInterstitialFullAd;
    private Activity activity;

    Interstitial(TTFullScreenVideoAd mInterstitialFullAd, Activity activity) {
        this.mInterstitialFullAd = mInterstitialFullAd;
        this.activity = activity;
    }

    @Override
    public double getEcpm() {
        double ecpm=0;
        try{
            // The eCPM comes as a string and is parsed, so "12.5" gives 12.5; any exception, such
            // as a null value or text that is not a number, leaves the result at 0.
            ecpm = Double.parseDouble(mInterstitialFullAd.getMediationManager().getShowEcpm().getEcpm());
        }catch (Exception e){}
        return ecpm;
    }

    @Override
    public void show(AdListener listener) {
        // The listener is set before playback starts so onAdShow is not missed; video completion
        // and skip are not forwarded.
        mInterstitialFullAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (listener != null) listener.onSuccess();
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) listener.onClick();
            }

            @Override
            public void onAdClose() {
                if (listener != null) listener.onClose();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        mInterstitialFullAd.showFullScreenVideoAd(activity);
    }

    @Override
    public String getSource() {
        return AdLoad.TAG;
    }
}
