/*
 * Native counterpart of ProxyAdListener. It forwards callbacks to the proxy listener built in
 * ProxyAd and tracks click, close and failure events for the ProxyAd it was given. Both
 * onViewShown and onSuccess reset the start time, so watch time on close counts from whichever of
 * the two ran last.
 */
package com.zaldelix.ad;

import android.os.SystemClock;
import android.view.View;

import app.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

class ProxyNativeAdListener implements NativeAdListener {

    AdItem adItem;
    AdListener listener;
    long showStartTime;
    ProxyNativeAdListener(AdListener listener, AdItem adItem) {
        this.adItem = adItem;
        this.listener = listener;
    }

    @Override
    public void onViewShown(View v) {
        showStartTime = SystemClock.uptimeMillis();
        // The listener ProxyAd passes in implements NativeAdListener, so the shown view reaches
        // the caller through ProxyAd's handler.
        if (listener != null && listener instanceof NativeAdListener) {
            ((NativeAdListener) listener).onViewShown(v);
        }
    }

    @Override
    public void onClick() {
        if (listener != null) {
            listener.onClick();
        }

        Map<String, Object> params = new HashMap();
        params.put("ad_type", adItem.getType());
        params.put("ad_id_third", adItem.getId());
        params.put("ad_source", adItem.getSource());
        Analytics.getInstance().trackWithProperties("ad_click", params, null);
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
        Map<String, Object> params = new HashMap();
        params.put("ad_type", adItem.getType());
        params.put("ad_id_third", adItem.getId());
        params.put("ad_source", adItem.getSource());
        params.put("ad_ecpm", adItem.getEcpm());
        // Reports whole seconds from the last onViewShown or onSuccess. If neither ran, it reports
        // the total uptime.
        params.put("watch_time", (SystemClock.uptimeMillis() - showStartTime)/1000);
        Analytics.getInstance().trackWithProperties("ad_show", params, null);
    }

    @Override
    public void onError() {
        if (listener != null) {
            listener.onError();
        }

        Map<String, Object> params = new HashMap();
        params.put("ad_type", adItem.getType());
        params.put("ad_id_third", adItem.getId());
        params.put("ad_source", adItem.getSource());
        // Uses the same fixed step and reason strings as ProxyAdListener, so failures from both
        // paths are grouped together.
        params.put("fail_step", "展示失败");
        params.put("fail_reason", "加载广告素材失败");
        Analytics.getInstance().trackWithProperties("ad_fail", params, null);
    }

    @Override
    public void onSuccess() {
        // If this runs after onViewShown, it overwrites that start time.
        showStartTime = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onSuccess();
        }

    }

}
