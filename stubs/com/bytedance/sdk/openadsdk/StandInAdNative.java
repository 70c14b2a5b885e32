/*
 * Stand-in for the ad service SDK (GroMore / CSJ; no ad network is reachable here): every load
 * delivers one ad of its kind on the main thread. Showing an ad reports it shown, then for a video
 * complete (and for a rewarded one the reward verified), then closed; a splash ad covers its
 * container while shown. The ad's view is a plain labelled block.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdManager;

import java.util.Collections;

class StandInAdNative implements TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        Ad ad = new Ad(context, slot);
        // Never calls onError, unlike the SDK, which reports a failed or empty request there; the
        // list always holds exactly one ad, whatever count was asked for.
        MAIN.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Ad ad = new Ad(context, slot);
        MAIN.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            // Both cached callbacks follow the load callback in the same main-thread task, with no
            // video download in between as the SDK would have.
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Ad ad = new Ad(context, slot);
        MAIN.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        Ad ad = new Ad(context, slot);
        MAIN.post(() -> listener.onFeedAdLoad(Collections.singletonList(ad)));
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        Ad ad = new Ad(context, slot);
        MAIN.post(() -> {
            // The timeout is never applied, so onSplashLoadFail and onSplashRenderFail are never
            // called.
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }

    private static class Ad implements TTRewardVideoAd, TTFullScreenVideoAd, TTFeedAd, TTNativeExpressAd, CSJSplashAd {
        private final TextView view;
        private RewardAdInteractionListener rewardListener;
        private FullScreenVideoAdInteractionListener fullScreenListener;
        private MediationExpressRenderListener renderListener;
        private AdInteractionListener expressListener;
        private SplashAdListener splashListener;

        Ad(Context context, AdSlot slot) {
            view = new TextView(context);
            view.setText("广告 " + slot.getCodeId());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(Color.LTGRAY);
            // A banner is reported shown once it is attached to a window.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (expressListener != null) {
                        expressListener.onAdShow(v, 1);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            rewardListener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            MAIN.post(() -> {
                RewardAdInteractionListener listener = rewardListener;
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                // The reward is always verified with an amount of 1, whatever the slot or the ad
                // network would have granted.
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onAdClose();
            });
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            fullScreenListener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            MAIN.post(() -> {
                FullScreenVideoAdInteractionListener listener = fullScreenListener;
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onAdClose();
            });
        }

        @Override
        public MediationAdManager getMediationManager() {
            return new MediationAdManager();
        }

        @Override
        public void setExpressRenderListener(MediationExpressRenderListener listener) {
            renderListener = listener;
        }

        /**
         * The callback is dropped, so the "not interested" menu never appears and its callback
         * never fires.
         */
        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void render() {
            MAIN.post(() -> {
                if (renderListener != null) {
                    renderListener.onRenderSuccess(view, -1, -2, true);
                    renderListener.onAdShow();
                }
            });
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            expressListener = listener;
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            splashListener = listener;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The ad reports shown and closed in one posted task, with no countdown or skip, so a
            // close type of 1 is reported at once.
            MAIN.post(() -> {
                if (splashListener != null) {
                    splashListener.onSplashAdShow(this);
                }
                container.removeView(view);
                if (splashListener != null) {
                    splashListener.onSplashAdClose(this, 1);
                }
            });
        }
    }
}
