/*
 * Stand-in for the X5 browser engine's page bridge: page script calls window.android.jsLoad(name)
 * or window.android.jsLoad(name, arg), which reaches the view's JsListener.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import java.util.function.BiConsumer;

public class JsBridge {
    static final String NAME = "android";
    private volatile BiConsumer<String, String[]> listener;

    /**
     * Turns on what the pages need and puts a new bridge into the view.
     */
    static JsBridge attach(android.webkit.WebView view) {
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        JsBridge bridge = new JsBridge();
        view.addJavascriptInterface(bridge, NAME);
        return bridge;
    }

    /**
     * Web pages stay in the view (false); any other scheme goes to the app that handles it (true).
     */
    static boolean openOutside(Context context, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return true;
    }

    void setListener(BiConsumer<String, String[]> listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void jsLoad(String name) {
        jsLoad(name, null);
    }

    @JavascriptInterface
    public void jsLoad(String name, String arg) {
        BiConsumer<String, String[]> current = listener;
        if (current != null) {
            current.accept(name, arg == null ? new String[0] : new String[]{arg});
        }
    }
}
