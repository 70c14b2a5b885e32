/*
 * Wraps one feed ad rendered in express mode. Show only proceeds with a NativeAdListener, because
 * the rendered view reaches the caller only through onViewShown. It then sets the render and
 * dislike callbacks and only then calls render, so the render outcome arrives at listeners that
 * are already in place.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.NativeAd;
import com.zaldelix.ad.NativeAdListener;
import com.tortazo.log.Logger;

/**
 * 信息流
 */
public class Native extends NativeAd {
    TTFeedAd expressAd;
    Activity activity;

    public Native(Activity activity, TTFeedAd expressAd) {
        this.expressAd = expressAd;
        this.activity = activity;
    }

    @Override
    public double getEcpm() {
        double ecpm=0;
        return ecpm;
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public void show(AdListener listener) {
        Logger.e(AdLoad.TAG, "{0}:{1}", "Native", listener);
        // With no listener, no callbacks are set and render is never called, so the ad stays
        // unrendered.
        if (listener == null) return;

        // Any other listener type is rejected with only a log entry; no onError is sent.
        if (!(listener instanceof NativeAdListener)) {
            Logger.e(AdLoad.TAG, "{0}:{1}", "Native", "listener must is NativeAdListener or NativeAdListener child");
            return;
        }

        expressAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String s, int i) {
                if (listener != null) listener.onError();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                // The SDK's rendered view is handed to the caller, who is responsible for placing
                // it in a layout.
                if (listener != null && listener instanceof NativeAdListener) {
                    ((NativeAdListener) listener).onViewShown(expressAd.getAdView());
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) listener.onClick();
            }

            @Override
            public void onAdShow() {
                if (listener != null) listener.onSuccess();
            }
        });

        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Any dislike choice is reported as onClose; the ad view is left for the caller to
                // remove.
                if (listener != null) listener.onClose();
            }

            @Override
            public void onCancel() {

            }
        });


        // Rendering is started last, after both callbacks are attached, so neither a render result
        // nor a dislike is missed.
        expressAd.render();
    }


    @Override
    public String getSource() {
        return AdLoad.TAG;
    }
}
