/*
 * Adapts the mediation ad SDK to the AdOverlayProvider interface. The constructor starts SDK
 * initialisation asynchronously. Each load method builds an AdSlot, asks the SDK for one ad of its
 * format, and either wraps the result (Banner, Reward, Interstitial, Native, SplashAd) for
 * AdLoadCallback.onAdLoaded or calls onError. The init callbacks and the load methods share two
 * pieces of state: an error flag and a one-shot latch that opens when init finishes, whether it
 * succeeds or fails. A load called before init finishes waits on a pooled IO thread for the latch,
 * then reissues itself on the UI thread, where the flag and the SDK status pick the path.
 */
package com.zaldelix.ad.gromore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Media;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.zaldelix.ad.AdLoadCallback;
import com.zaldelix.ad.AdOverlayProvider;
import com.tortazo.log.Logger;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class AdLoad extends AdOverlayProvider {
    static final String TAG = "GROMPRE";
    /**
     * Count of 1: whichever init callback runs first opens the latch, and it is never reset, so
     * after init every await returns at once.
     */
    private CountDownLatch countDownLatch = new CountDownLatch(1);
    /**
     * Volatile because the init callback writes it while load methods and their retries read it,
     * possibly on other threads; once true it is never cleared, so later loads on this instance
     * fail fast.
     */
    private volatile boolean error = false;

    public AdLoad(Context context, String appId, String appName) {
        super(context, appId, appName);
        // Init is asynchronous: the constructor returns before either callback below runs, so a
        // load issued right after construction goes through the wait-and-retry path.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(appName)
                .supportMultiProcess(true)
                .debug(true)
                .useMediation(true)
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(new Media())
                        .build())
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void fail(int i, String s) {
                Logger.e(TAG, "{0}:{1}:{2}", "fail", s, i);
                // The flag is set before the latch opens, so a waiting retry that re-enters a load
                // method sees error == true and ends in onError rather than waiting again.
                error = true;
                countDownLatch.countDown();
            }

            @Override
            public void success() {
                Logger.e(TAG, "{0}", "success");
                // Success leaves error false; woken retries then rely on isInitSuccess to let them
                // through to the real request.
                countDownLatch.countDown();
            }
        });
    }

    /**
     * Reads the SDK's own status rather than the latch, so callers see the SDK's view of
     * readiness.
     */
    public boolean isInitSuccess() {
        return TTAdSdk.isInitSuccess();
    }

    @Override
    public void loadBanner(AdLoadCallback listener, ViewGroup group, String adId, int width, int height, long timeOut) {
        // Known init failure: report at once without touching the SDK; the listener is optional
        // and checked with ObjectUtil.isEmpty.
        if (error) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        if (!isInitSuccess()) {
            // wait for SDK init on a worker thread, then retry on the UI thread
            PoolManager.io(() -> {
                try {
                    // The wait runs on the IO pool, so the UI thread is never blocked while init
                    // is pending.
                    countDownLatch.await();
                    PoolManager.runUiThread(() -> {
                        // Re-entering the whole method repeats the error and readiness checks, so
                        // a retry after a failed init ends in listener.onError.
                        loadBanner(listener, group, adId, width, height, timeOut);
                    });
                } catch (InterruptedException e) {
                    // If the waiting thread is interrupted, no retry is scheduled and the listener
                    // gets no callback for this request.
                    e.printStackTrace();
                }
            });
            return;
        }


        // The SDK native loader is created from the container's context and asks for an express
        // banner at width by height, muted, with volume 0.7 and bid notification on; the same slot
        // settings recur in the other load methods.
        TTAdSdk.getAdManager().createAdNative(group.getContext()).loadBannerExpressAd(new AdSlot.Builder()
                        .setCodeId(adId)
                        .setImageAcceptedSize(width, height)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0.7f)
                                .setBidNotify(true)
                                .setMediationNativeToBannerListener(new MediationNativeToBannerListener() {
                                    @Override
                                    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo iMediationNativeAdInfo) {
                                        return null;
                                    }
                                })
                                .build()).build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Logger.e(TAG, "{0}:{1}:{2}", "onError", s, i);
                        if (listener != null) listener.onError();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        Logger.e(TAG, "{0}", "onNativeExpressAdLoad");
                        // A null or empty result counts as a failed load, not a success with no
                        // ad.
                        if (list == null || list.isEmpty()) {
                            if (listener != null) listener.onError();
                            return;
                        }
                        // Only the first ad is used. The container's context is cast to Activity,
                        // so the group must belong to an Activity.
                        if (listener != null)
                            listener.onAdLoaded(new Banner(list.get(0), (Activity) group.getContext(), group));
                    }
                });
    }

    @Override
    public void loadIncentive(AdLoadCallback listener, Activity activity, String adId) {
        if (error) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        if (!isInitSuccess()) {
            PoolManager.io(() -> {
                try {
                    countDownLatch.await();
                    PoolManager.runUiThread(() -> {
                        loadIncentive(listener, activity, adId);
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
            return;
        }
        Logger.e(TAG, "{0}:{1}", "loadIncentive", adId);

        // Requests a single vertical reward video and attaches three extra key/value objects to
        // the mediation slot.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(adId)
                        .setAdCount(1)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setExtraObject("baidu", "baidu reward custom data")
                                .setExtraObject("gdt", "gdt reward custom data")
                                .setExtraObject("ks", "ks reward custom data")
                                .setMuted(true)
                                .setBidNotify(true)
                                .setVolume(0.7f)
                                .build()
                        )
                        .build(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e(TAG, "{0}:{1}:{2}:{3}", "loadRewardVideoAd", "onError", message, code);
                        if (listener != null) listener.onError();
                    }

                    // Loading alone does not notify the caller; the listener hears about the ad
                    // only once it is cached, so what it receives is ready to play.
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                        Logger.e(TAG, "{0}", "onRewardVideoAdLoad");
                    }

                    // This overload has no ad to hand over and only logs; the overload below is
                    // the one that notifies.
                    @Override
                    public void onRewardVideoCached() {
                        Logger.e(TAG, "{0}", "onRewardVideoCached");
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        Logger.e(TAG, "{0}", "onRewardVideoCached");
                        // The wrapper keeps the activity passed to this load and plays the ad
                        // there later.
                        if (listener != null) listener.onAdLoaded(new Reward(ad, activity));
                    }
                });
    }

    @Override
    public void loadInteraction(AdLoadCallback listener, Activity activity, String adId) {
        if (error) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        if (!isInitSuccess()) {
            PoolManager.io(() -> {
                try {
                    countDownLatch.await();
                    PoolManager.runUiThread(() -> {
                        loadInteraction(listener, activity, adId);
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
            return;
        }

        Logger.e(TAG, "{0}:{1}", "loadInteraction", adId);

        // Interstitials use the full-screen video format rather than a banner-sized slot.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // System display metrics give the full screen size; on a 1080 by 2340 pixel device the
        // slot asks for images of 1080 by 2340.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                        .setCodeId(adId) //广告位id
                        .setAdCount(1)
                        .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setMuted(true)
                                .setBidNotify(true)
                                .setVolume(0.7f)
                                .build()
                        )
                        .build(),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Logger.e(TAG, "{0}:{1}:{2}", "loadInteraction", message, code);
                        if (listener != null) listener.onError();
                    }

                    // As with reward videos, the listener is only told once the video is cached.
                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        Logger.e(TAG, "{0}", "onFullScreenVideoAdLoad");
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        Logger.e(TAG, "{0}", "onFullScreenVideoCached");
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                        Logger.e(TAG, "{0}", "onFullScreenVideoCached");
                        // The ad is wrapped with the load-time activity, which Interstitial.show
                        // later plays on.
                        if (listener != null) listener.onAdLoaded(new Interstitial(ad, activity));
                    }
                });
    }

    @Override
    public void loadNative(AdLoadCallback listener, Activity activity, String adId, int width, int height) {
        if (error) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        if (!isInitSuccess()) {
            PoolManager.io(() -> {
                try {
                    countDownLatch.await();
                    PoolManager.runUiThread(() -> {
                        loadNative(listener, activity, adId, width, height);
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
            return;
        }

        // Native ads are sized with setExpressViewAcceptedSize, so the SDK renders the view itself
        // at about width by height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setBidNotify(true)
                        .setVolume(0.7f)
                        .build())
                .build();

        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.e(TAG, "{0}:{1}:{2}", "loadNative", message, code);
                if (listener != null) listener.onError();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Logger.e(TAG, "{0}", "onNativeExpressAdLoad");
                // A null or empty list becomes onError. Otherwise only the first feed ad is
                // wrapped, and it is not rendered until Native.show is called.
                if (list == null || list.size() == 0) {
                    if (listener != null) listener.onError();
                    return;
                } else {
                    if (listener != null)
                        listener.onAdLoaded(new Native(activity, list.get(0)));
                }

            }
        });
    }

    @Override
    public void loadSplash(AdLoadCallback listener, Activity activity, String adId) {
        if (error) {
            if (!ObjectUtil.isEmpty(listener)) listener.onError();
            return;
        }
        if (!isInitSuccess()) {
            PoolManager.io(() -> {
                try {
                    countDownLatch.await();
                    PoolManager.runUiThread(() -> {
                        loadSplash(listener, activity, adId);
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            });
            return;
        }

        Logger.e(TAG, "{0}", "loadSplash");

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Like interstitials, splash ads ask for images at full screen size in vertical
        // orientation.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

        // The final argument 4000 is the load timeout given to the SDK for this splash request.
        adNative.loadSplashAd(new AdSlot.Builder()
                        .setCodeId(adId)
                        .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setMuted(true)
                                .setVolume(0.7f)
                                .setBidNotify(true)
                                .build()
                        ).build(),
                new TTAdNative.CSJSplashAdListener() {


                    @Override
                    public void onSplashLoadFail(CSJAdError e) {
                        Logger.e(TAG, "{0},{1},{2}", "onSplashLoadFail", e.getCode(), e.getMsg());
                        if (listener != null) listener.onError();
                    }

                    // A successful load does not notify the listener yet; a splash counts as ready
                    // only after it renders.
                    @Override
                    public void onSplashLoadSuccess() {
                        Logger.e(TAG, "{0}", "onSplashLoadSuccess");
                    }

                    // A render failure reaches the listener as onError, like a load failure.
                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError e) {
                        Logger.e(TAG, "{0}", "onSplashRenderFail");
                        if (listener != null) listener.onError();
                    }

                    // Only a rendered splash reaches onAdLoaded, so the caller always receives an
                    // ad that is ready to show.
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        Logger.e(TAG, "{0}", "onSplashRenderSuccess");
                        if (listener != null)
                            listener.onAdLoaded(new SplashAd(csjSplashAd, activity));
                    }

                }, 4000);
    }

    /**
     * Every wrapper from this provider returns the same TAG, so all ads from it report one source
     * string.
     */
    @Override
    public String getSource() {
        return TAG;
    }


}
