/*
 * Stand-in for the X5 browser engine's setup (the engine is not served): the X5 core is never
 * downloaded here, so pages render in the system WebView and init reports that the X5 view is
 * not in use.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void setDownloadWithoutWifi(boolean enable) {
    }

    public static void initTbsSettings(Map<String, Object> map) {
    }
}
