/*
 * Stand-in for the ad service SDK (GroMore / CSJ; no ad network is reachable here): init succeeds at once, and the ad manager hands out StandInAdNative loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initSuccess;

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public interface TTAdManager {
        TTAdNative createAdNative(Context context);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return StandInAdNative::new;
    }
}
