/*
 * Stand-in for the X5 browser engine's VideoWebView: the X5 WebView whose page script reaches a
 * JsListener through JsBridge.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class VideoWebView extends WebView {
    private final JsBridge bridge;

    public interface JsListener {
        void jsLoad(String name, String... args);
    }

    public VideoWebView(Context context) {
        this(context, null);
    }

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bridge = JsBridge.attach(this);
    }

    public void setJsListener(JsListener listener) {
        bridge.setListener(listener == null ? null : listener::jsLoad);
    }

    /**
     * An empty url loads nothing.
     */
    public static void loadUrl(VideoWebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            view.loadUrl(url);
        }
    }

    /**
     * Loads web pages in the view and hands any other scheme to the app that handles it.
     */
    public static class DefWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return JsBridge.openOutside(view.getContext(), url);
        }
    }
}
