package com.tortazo.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view with JavaScript and DOM storage on, as the app's pages need.
 */
public class TenCentX5WebView extends WebView {
    public TenCentX5WebView(Context context) {
        this(context, null);
    }

    public TenCentX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
