/*
 * Shows one loaded express banner: show wires the SDK's interaction and dislike callbacks to the
 * caller's AdListener, then adds the ad view to the container given at load time.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.BannerAd;

class Banner extends BannerAd {
    TTNativeExpressAd bannerAd;
    private Activity activity;
    private ViewGroup group;

    Banner(TTNativeExpressAd bannerAd, Activity activity, ViewGroup group) {
        this.bannerAd = bannerAd;
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void show(AdListener listener) {
        // The callbacks are registered before the view is added, so this display's show and click
        // events reach the listener.
        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                if (listener != null) listener.onClick();
            }

            @Override
            public void onAdShow(View view, int i) {
                if (listener != null) listener.onSuccess();

            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {

            }

            @Override
            public void onAdDismiss() {

            }
        });

        //dislike设置
        bannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            // Any dislike choice is reported as onClose; the view is not removed here, so removing
            // it is up to the listener.
            @Override
            public void onSelected(int i, String s, boolean b) {
                if (listener != null) listener.onClose();
            }

            @Override
            public void onCancel() {

            }
        });
        // With no express view to show, onError is reported and nothing is added to the container.
        if (bannerAd.getExpressAdView() == null) {
            if (listener != null) listener.onError();
            return;
        }
        group.addView(bannerAd.getExpressAdView());
    }

    @Override
    public String getSource() {
        return AdLoad.TAG;
    }
}
