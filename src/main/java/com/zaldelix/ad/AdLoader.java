/*
 * Defines the contract that concrete ad back ends implement, with one load method per format that
 * reports back through a callback. The auto methods pick a placement id from AdConfig using two
 * UserConfig flags, then call the matching load method. AdLoaderBuilder returns a dynamic proxy
 * whose calls go to AdLoaderProxy, so callers never see the concrete loader class. The default
 * auto methods also run through that proxy, which means they reach the wrapped loader's retrying
 * load methods.
 */
package com.zaldelix.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.settings.UserConfig;

import java.lang.reflect.Proxy;

public interface AdLoader {

    /**
     * Banner resolves to BANNER_SLOT on every branch, and interaction does the same with its own
     * slot, so neither id depends on UserConfig.
     */
    default void loadBannerAuto(AdLoadCallback listener, ViewGroup container, int width, int height, long expressViewAcceptedHeight) {
        String id = AdConfig.BANNER_SLOT;
        if (!UserConfig.getInstance().isNature()) {
            if (!UserConfig.getInstance().isInitToday()) {
                id = AdConfig.BANNER_SLOT;
            }
        }
        loadBanner(listener, container, id, width, height, expressViewAcceptedHeight);
    }

    /**
     * isNature true gives the tertiary id. isNature false with isInitToday false gives the
     * secondary id. Otherwise the primary id is used.
     */
    default void loadNativeAuto(AdLoadCallback listener, Activity activity, int width, int height) {
        String id = AdConfig.NATIVE_PRIMARY_ID;

        if (UserConfig.getInstance().isNature()) {
            id = AdConfig.NATIVE_TERTIARY_ID;
        } else {
            if (!UserConfig.getInstance().isInitToday()) {
                id = AdConfig.NATIVE_SECONDARY_ID;
            }
        }
        loadNative(listener, activity, id, width, height);
    }

    default void loadInteractionAuto(AdLoadCallback listener, Activity activity) {
        String id = AdConfig.INTERACTION_SLOT;
        if (!UserConfig.getInstance().isNature()) {
            if (!UserConfig.getInstance().isInitToday()) {
                id = AdConfig.INTERACTION_SLOT;
            }
        }
        loadInteraction(listener, activity, id);
    }

    /**
     * Follows the same pattern as native, except that the isNature branch uses SPLASH_DEFAULT_ID.
     */
    default void loadSplashAuto(AdLoadCallback listener, Activity activity) {
        String id = AdConfig.SPLASH_PRIMARY_ID;
        if (UserConfig.getInstance().isNature()) {
            id = AdConfig.SPLASH_DEFAULT_ID;
        } else {
            if (!UserConfig.getInstance().isInitToday()) {
                id = AdConfig.SPLASH_SECONDARY_ID;
            }
        }
        loadSplash(listener, activity, id);
    }

    default void loadIncentiveAuto(AdLoadCallback listener, Activity activity) {
        String id = AdConfig.INCENTIVE_PRIMARY_ID;

        if (UserConfig.getInstance().isNature()) {
            id = AdConfig.INCENTIVE_TERTIARY_ID;
        } else {
            if (!UserConfig.getInstance().isInitToday()) {
                id = AdConfig.INCENTIVE_SECONDARY_ID;
            }
        }
        loadIncentive(listener, activity, id);
    }

    String getSource();

    /**
     * The last argument is passed through unchanged. Implementations and loadBannerAuto name it
     * expressViewAcceptedHeight.
     */
    void loadBanner(AdLoadCallback listener, ViewGroup container, String adId, int width, int height, long timeout);

    void loadNative(AdLoadCallback listener, Activity activity, String adId, int width, int height);

    void loadSplash(AdLoadCallback listener, Activity activity, String adId);

    void loadInteraction(AdLoadCallback listener, Activity activity, String adId);

    void loadIncentive(AdLoadCallback listener, Activity activity, String adId);

    /**
     * Collects the constructor arguments for AdLoaderProxy. With a null context, the chosen
     * loader's constructor throws, and every load then ends in onError.
     */
    class AdLoaderBuilder {
        String appId;
        String appKey;
        Context context;
        public AdLoader build(){
            // Each build creates a new handler, so the loader class lookup and construction run
            // again on every call.
            return (AdLoader) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{AdLoader.class},new AdLoaderProxy(context, appId,appKey));
        }

        public AdLoaderBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AdLoaderBuilder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AdLoaderBuilder setContext(Context context) {
            this.context = context;
            return this;
        }
    }
}
