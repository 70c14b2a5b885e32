/*
 * Innermost listener given to non-native ads during show. It forwards each callback to the proxy
 * listener built in ProxyAd and adds analytics events. onSuccess records a start time that onClose
 * uses to report watch time. Exposure and completion are passed on only when the wrapped listener
 * is an InteractionListener. ProxyAd passes itself as adItem, so ad_id_third in these events is
 * the placement id.
 */
package com.zaldelix.ad;

import android.os.SystemClock;

import app.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

class ProxyAdListener implements InteractionListener {

    AdItem adItem;
    AdListener listener;
    /**
     * Stays zero until onSuccess runs, so a close with no prior success reports the whole device
     * uptime in seconds as watch time.
     */
    long showStartTime;
    ProxyAdListener(AdListener listener, AdItem adItem) {
        this.adItem = adItem;
        this.listener = listener;
    }

    @Override
    public void onAdExposure() {
        if (listener != null && listener instanceof InteractionListener) {
            ((InteractionListener) listener).onAdExposure();
        }
    }

    @Override
    public void onAdComplete() {
        if (listener != null && listener instanceof InteractionListener) {
            ((InteractionListener) listener).onAdComplete();
        }
    }

    @Override
    public void onClick() {
        if (listener != null) {
            listener.onClick();
        }

        // Events are sent after the callback is forwarded, so an exception thrown by the caller's
        // listener skips the tracking.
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
        // Reports whole seconds by integer division; for example, shown at 5000 ms uptime and
        // closed at 12900 ms gives 7.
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
        // Every show error is recorded with the same fixed step and reason strings, whatever the
        // ad itself reported.
        params.put("fail_step", "展示失败");
        params.put("fail_reason", "加载广告素材失败");
        Analytics.getInstance().trackWithProperties("ad_fail", params, null);
    }

    @Override
    public void onSuccess() {
        showStartTime = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onSuccess();
        }

    }

}
