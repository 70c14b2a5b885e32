/*
 * Wraps each ad handed to callers so that showing it is logged and tracked. getId returns the
 * placement id from the request, while the other getters pass through to the wrapped ad. show
 * builds a dynamic proxy listener that reports each callback's method name as an analytics event
 * before forwarding the call to the caller's listener. It then wraps that proxy in
 * ProxyNativeAdListener for native ads or ProxyAdListener for all others, and those add their own
 * click, close and failure events.
 */
package com.zaldelix.ad;

import android.util.Log;

import app.analytics.Analytics;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

class ProxyAd implements AdItem {
    private static final String TAG = "ProxyAd";
    AdItem adItem;
    String adId;

    ProxyAd(AdItem item, String adId) {
        this.adItem = item;
        this.adId = adId;
    }

    /**
     * Each callback is tracked under its method name; for example, onClick produces an event named
     * onClick. onSuccess also emits ad_show with the request's placement id, while the generic
     * event uses the wrapped ad's own getId.
     */
    private void reportEvent(String op) {
        if ("onSuccess".equals(op)) {
            Map<String, Object> params = new HashMap();
            params.put("ad_name", adItem.getType());
            params.put("ad_id", adId);
            params.put("ad_source", adItem.getSource());
            params.put("ad_ecpm", adItem.getEcpm());
            Analytics.getInstance().trackWithProperties("ad_show", params, null);
        }

        Map<String, Object> params = new HashMap();
        params.put("ad_name", adItem.getType());
        params.put("ad_id", adItem.getId());
        params.put("ad_source", adItem.getSource());
        params.put("ad_ecpm", adItem.getEcpm());
        Analytics.getInstance().trackWithProperties(op, params, null);


    }

    @Override
    public double getEcpm() {
        return adItem.getEcpm();
    }

    @Override
    public String getId() {
        return adId;// 广告平台id
    }

    @Override
    public String getSource() {
        return adItem.getSource();
    }

    @Override
    public String getType() {
        return adItem.getType();
    }

    @Override
    public void show(AdListener listener) {
        Log.e(TAG, "show fun invoke");
        // A null wrapped ad reports onError and returns without showing anything.
        if (adItem == null) {
            Log.e(TAG, "ad is null");
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        if (adItem instanceof NativeAd) {
            // Each call logs the platform, the type and the method name, reports the event, and
            // then invokes the same method on the caller's listener with the same arguments.
            AdListener nativeListener = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{NativeAdListener.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                    Log.e(TAG, String.format("广告平台：%s，广告类型：%s,%s fun invoke", getSource(), getType(), method.getName()));
                    reportEvent(method.getName());
                    return method.invoke(listener, objects);
                }
            });
            // Passing this rather than the raw ad makes the listener's events use the request's
            // placement id as ad_id_third.
            adItem.show(new ProxyNativeAdListener(nativeListener, this));
        } else {
            // Every ad that is not native takes this path, including NatureErrorAd, so its instant
            // onSuccess and onClose still produce tracked events.
            InteractionListener interactionListener = (InteractionListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{InteractionListener.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                    reportEvent(method.getName());
                    Log.e(TAG, String.format("广告平台：%s，广告类型：%s,%s fun invoke", getSource(), getType(), method.getName()));
                    return method.invoke(listener, objects);
                }
            });
            adItem.show(new ProxyAdListener(interactionListener, this));
        }


    }
}
