/*
 * General web page screen: title and url come from query parameters of the launching intent's data
 * URI and are bound to the layout. The page can close the screen by sending "finish" through the
 * JS listener. Links starting with "activity" open as view intents instead of loading in the page.
 * When the screen is destroyed after opening a URL containing "apprefund", app state is reloaded
 * through AppInitViewModel.
 */
package com.torreza.app.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.viewmodel.AppInitViewModel;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tencent.smtt.sdk.AndroidWebView;

/**
 * 网页
 */
public class Web
        extends BaseActivity
        implements
        BindData.OnClickListener,
        StatusBarTextColorBlack,
        StatusBarColor {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> url = new ObservableField<>();

    /**
     * Page calls may arrive off the main thread, so they are reposted to the UI thread. Only
     * "finish" is acted on; other names are ignored.
     */
    public ObservableField<AndroidWebView.JsListener> jsListener = new ObservableField<>(new AndroidWebView.JsListener() {
        private void jsLoadOnUi(String name, String[] args) {
            jsLoad(name, args);
        }

        @Override
        public void jsLoad(String name, String... args) {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                runOnUiThread(() -> jsLoadOnUi(name, args));
                return;
            }
            if ("finish".equals(name)) {
                finish();
            }
        }
    });

    public WebViewClient webViewClient = new AndroidWebView.DefWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("activity")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
    private AppInitViewModel appViewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        appViewModel = viewModelProvider.get(AppInitViewModel.class);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        // No intent or no data URI closes the screen; title and url may still end up null when
        // their parameters are missing.
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            finish();
            return;
        }
        if (intent.getData() == null) {
            finish();
            return;
        }
        title.set(data.getQueryParameter("title"));
        url.set(data.getQueryParameter("url"));
    }

    @Override
    public void onClick(int index) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks the URL set at start, not any page the view has navigated to since.
        String currentUrl = url.get();
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        // Calls initApp, the same call Pay uses to refresh VIP status.
        if (currentUrl.contains("apprefund")) {
            appViewModel.initApp();
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_web;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
