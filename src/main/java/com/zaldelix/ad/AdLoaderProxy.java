/*
 * Chooses and constructs the concrete ad loader at run time and acts as the invocation handler
 * behind AdLoader proxies. A request passes from the proxy to FallbackAdLoader. For every format
 * except banner, FallbackAdLoader wraps the caller's callback in a format-specific BaseLoader and
 * hands that to the real loader. On each error, BaseLoader repeats the same request until a time
 * limit, a retry cap or a finishing activity stops it, and then it reports a result. The static
 * tipEnabled flag is shared with AdOverlayProvider: incentive loads set it and interaction loads
 * clear it.
 */
package com.zaldelix.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import app.analytics.Analytics;

import com.zaldelix.ad.gromore.AdLoad;
import com.tortazo.log.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AdLoaderProxy implements InvocationHandler {
    /**
     * AdOverlayProvider reads this flag to decide whether to overlay its tip. It is set true when
     * an incentive ad loads and false when an interaction ad loads. No other format touches it.
     */
    public static boolean tipEnabled;
    /**
     * Retries are spaced at least 2000 ms apart. Once retryCount exceeds 15 or more than 10000 ms
     * have passed since construction, the next error stops retrying.
     */
    private static final int RETRY_INTERVAL_MS = 2000;
    private static final int MAX_RETRY_COUNT = 15;
    private static final int TIMEOUT_MS = 10000;
    Class adLoaderClass = null;
    AdLoader loader;


    /**
     * Tries the named loader class first and then the directly referenced AdLoad. Whichever class
     * is chosen needs a public constructor taking (Context, String, String).
     */
    public AdLoaderProxy(Context c, String appId, String appKey) {
        try {
            adLoaderClass = Class.forName("com.zaldelix.ad.pangle.AdLoad");
        } catch (ClassNotFoundException noPangle) {
            try {
                adLoaderClass = AdLoad.class;
            } catch (Exception noJuli) {
                noPangle.printStackTrace();
                adLoaderClass = NoOpAdLoader.class;
            }
        }
        Logger.e("Logger", "{0}", adLoaderClass);
        if (adLoaderClass != null) {
            try {
                // A failure here, including an exception thrown inside the loader's own
                // constructor, leaves FallbackAdLoader with no delegate, so every load then
                // reports onError at once.
                Constructor constructor = adLoaderClass.getConstructor(Context.class, String.class, String.class);
                loader = new FallbackAdLoader((AdLoader) constructor.newInstance(c, appId, appKey));
            } catch (Exception e) {
                e.printStackTrace();
                loader = new FallbackAdLoader(null);
            }
        } else {
            loader = new FallbackAdLoader(null);
        }
    }


    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        // Every proxied call, including the default auto methods, runs on the FallbackAdLoader. An
        // exception thrown by the loader reaches the caller wrapped by reflection rather than as
        // its own type.
        return method.invoke(loader, objects);
    }


    /**
     * Guards against a null real loader. Without a delegate, every load calls listener.onError
     * immediately and getSource returns an empty string. Banner loads go straight to the delegate
     * with no retry wrapper.
     */
    private static class FallbackAdLoader implements AdLoader {
        AdLoader delegate;

        public FallbackAdLoader(AdLoader delegate) {
            this.delegate = delegate;
        }

        @Override
        public String getSource() {
            return delegate != null ? delegate.getSource() : "";
        }

        @Override
        public void loadBanner(AdLoadCallback listener, ViewGroup container, String id, int width, int height, long expressViewAcceptedHeight) {
            if (delegate != null) {
                delegate.loadBanner(listener, container, id, width, height, expressViewAcceptedHeight);
            } else if (listener != null) {
                listener.onError();
            }
        }

        @Override
        public void loadIncentive(AdLoadCallback listener, Activity activity, String adId) {
            if (delegate != null) {
                // The wrapper receives the same delegate and arguments so it can repeat this exact
                // call on retry. From here on, the caller's listener hears only from the wrapper.
                delegate.loadIncentive(new IncentiveLoader(listener, delegate, activity, adId), activity, adId);
            } else if (listener != null) {
                listener.onError();
            }
        }

        @Override
        public void loadInteraction(AdLoadCallback listener, Activity activity, String adId) {
            if (delegate != null) {
                delegate.loadInteraction(new InteractionLoader(listener, delegate, activity, adId), activity, adId);
            } else if (listener != null) {
                listener.onError();
            }
        }

        @Override
        public void loadNative(AdLoadCallback listener, Activity activity, String adId, int width, int height) {
            if (delegate != null) {
                delegate.loadNative(new NativeLoader(listener, delegate, activity, adId, width, height), activity, adId, width, height);
            } else if (listener != null) {
                listener.onError();
            }
        }

        @Override
        public void loadSplash(AdLoadCallback listener, Activity activity, String adId) {
            if (delegate != null) {
                delegate.loadSplash(new SplashLoader(listener, delegate, activity, adId), activity, adId);
            } else if (listener != null) {
                listener.onError();
            }
        }

    }

    /**
     * Each subclass overrides doRequest to repeat its own load call with itself as the callback.
     * This is how BaseLoader retries without knowing the format.
     */
    private static class SplashLoader extends BaseLoader {


        @Override
        public void doRequest() {
            super.doRequest();
            loader.loadSplash(this, activity, adId);
        }

        private SplashLoader(AdLoadCallback listener, AdLoader loader, Activity activity, String adId) {
            super(listener, loader, activity, adId, "splash");
        }
    }

    private static class IncentiveLoader extends BaseLoader {
        @Override
        public void onAdLoaded(AdItem ad) {
            // Sets the flag before the result reaches the caller, so the ad screen about to open
            // gets the overlay tip.
            tipEnabled = true;
            super.onAdLoaded(ad);
        }


        @Override
        public void doRequest() {
            super.doRequest();
            loader.loadIncentive(this, activity, adId);
        }

        private IncentiveLoader(AdLoadCallback listener, AdLoader loader, Activity activity, String adId) {
            super(listener, loader, activity, adId, "incentive");
        }
    }

    private static class InteractionLoader extends BaseLoader {
        @Override
        public void onAdLoaded(AdItem ad) {
            // Clears the tip flag so that ad screens opened after this get no overlay.
            tipEnabled = false;
            super.onAdLoaded(ad);
        }

        @Override
        public void doRequest() {
            super.doRequest();
            loader.loadInteraction(this, activity, adId);
        }

        private InteractionLoader(AdLoadCallback listener, AdLoader loader, Activity activity, String adId) {
            super(listener, loader, activity, adId, "interaction");
        }
    }

    private static class NativeLoader extends BaseLoader {
        /**
         * Kept so that retries request the same size as the first call.
         */
        int adWidth;
        int adHeight;

        @Override
        public void onAdLoaded(AdItem ad) {
            super.onAdLoaded(ad);
        }

        @Override
        public void doRequest() {
            super.doRequest();
            loader.loadNative(this, activity, adId, adWidth, adHeight);
        }

        private NativeLoader(AdLoadCallback listener, AdLoader loader, Activity activity, String adId, int adWidth, int adHeight) {
            super(listener, loader, activity, adId, "native");

            this.adWidth = adWidth;
            this.adHeight = adHeight;
        }
    }


    /**
     * One instance is created per load request. Its clock starts in the constructor, which also
     * sends an ad_request event. startTime, nextRetryTime and retryCount persist across every
     * retry of that request.
     */
    private static class BaseLoader implements AdLoadCallback {
        /**
         * Delayed retries are posted to the main looper, so on that path doRequest runs on the
         * main thread.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper());
        private long nextRetryTime;
        private long startTime;
        AdLoadCallback listener;
        AdLoader loader;
        Activity activity;
        String adId;
        private String adName;
        private int retryCount = 0;

        /**
         * Used by the delayed path: it pushes the next allowed retry time 2000 ms ahead before
         * requesting again.
         */
        private void retry() {
            nextRetryTime = System.currentTimeMillis() + RETRY_INTERVAL_MS;
            retryCount++;
            doRequest();
        }

        private BaseLoader(AdLoadCallback listener, AdLoader loader, Activity activity, String adId, String adName) {
            this.listener = listener;
            this.loader = loader;
            this.activity = activity;
            this.adId = adId;
            startTime = System.currentTimeMillis();
            nextRetryTime = startTime + RETRY_INTERVAL_MS;
            this.adName = adName;

            Map<String, Object> params = new HashMap();
            params.put("ad_name", adName);
            params.put("ad_id", adId);
            params.put("ad_source", loader.getSource());
            params.put("ad_ecpm", "");
            Analytics.getInstance().trackWithProperties("ad_request", params, null);
        }

        /**
         * Does nothing in the base class. Subclasses call super and then reissue their own load.
         */
        public void doRequest() {

        }

        @Override
        public void onAdLoaded(AdItem ad) {
            if (listener != null) {
                // Wraps the ad in ProxyAd together with this request's placement id, so the show
                // events that follow carry that id.
                listener.onAdLoaded(new ProxyAd(ad, adId));
            }

            Map<String, Object> params = new HashMap();
            params.put("ad_type", ad.getType());
            params.put("ad_id", adId);
            params.put("ad_source", ad.getSource());
            // Reports whole seconds by integer division; for example, 2500 ms elapsed gives 2.
            params.put("ad_request_time", (System.currentTimeMillis() - startTime) / 1000);
            Analytics.getInstance().trackWithProperties("ad_success", params, null);
        }

        @Override
        public void onError() {

            // For example, if every attempt fails at once, retries fire near 2, 4, 6, 8 and 10 s,
            // and the first error after 10 s ends the loop.
            if (System.currentTimeMillis() - startTime > TIMEOUT_MS || activity.isFinishing() || retryCount > MAX_RETRY_COUNT) {
                Map<String, Object> params = new HashMap();
                params.put("ad_name", adName);
                params.put("ad_id", adId);
                params.put("ad_source", loader.getSource());
                params.put("ad_ecpm", 0);
                params.put("ad_request_time", (System.currentTimeMillis() - startTime) / 1000);
                params.put("fill_retry_times", retryCount);
                Analytics.getInstance().trackWithProperties("ad_fill", params, null);
                if (listener != null) {
                    // A finishing activity gets a plain onError. Otherwise the caller receives a
                    // NatureErrorAd, whose show calls onSuccess and onClose immediately.
                    if(activity.isFinishing()){
                        listener.onError();
                        return;
                    }
                    listener.onAdLoaded(new NatureErrorAd(adName));
                }

            } else {
                // If the spacing has already passed, the request is repeated at once on the
                // current thread. Otherwise retry is scheduled for the remaining gap.
                if (System.currentTimeMillis() > nextRetryTime) {
                    nextRetryTime = System.currentTimeMillis() + RETRY_INTERVAL_MS;
                    retryCount++;
                    doRequest();
                } else {
                    mainHandler.postDelayed(() -> {
                        retry();
                    }, nextRetryTime - System.currentTimeMillis());
                }

            }


        }

    }
}
