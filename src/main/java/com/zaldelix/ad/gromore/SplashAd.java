/*
 * Wraps a CSJSplashAd so that it works as the app's own SplashAd type. The constructor registers
 * one SDK listener that forwards the show, click and close events to the AdListener that show()
 * stores. Callbacks that arrive before show() are dropped because that listener is still null.
 * show() stores the listener before it attaches the ad, so the show event can reach it.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.zaldelix.ad.AdListener;

public class SplashAd extends com.zaldelix.ad.SplashAd {
    private CSJSplashAd splashAd;
    /**
     * Set only by show(); each forwarding callback checks it for null first.
     */
    private AdListener listener;
    private Activity activity;

    public SplashAd(CSJSplashAd splashAd, Activity activity) {
        this.splashAd = splashAd;
        this.splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                if (listener == null) {
                    return;
                }
                listener.onSuccess();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                if (listener == null) {
                    return;
                }
                listener.onClick();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                if (listener == null) {
                    return;
                }
                listener.onClose();
            }
        });
        this.activity = activity;
    }

    @Override
    public void show(AdListener listener) {
        this.listener = listener;
        // The splash view is attached to the decor view of the activity given to the constructor,
        // so it sits above that activity's content.
        this.splashAd.showSplashView((ViewGroup) activity.getWindow().getDecorView());
    }

    @Override
    public String getSource() {
        // Returns this fixed source tag exactly as it is spelled.
        return "GROMPRE";
    }
}
