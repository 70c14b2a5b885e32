/*
 * Payment screen that loads a web page, whose address is the "url" query parameter of the
 * launching intent's data URI. It drives purchases from messages the page sends through a JS
 * listener. A "pay" message creates a payment through PaymentViewModel, whose observed pay info
 * goes to startAlipay, which either opens an external payment link or runs the in-app channel.
 * Each result path refreshes VIP status through AppInitViewModel: onNewIntent, PayCallback, or
 * onResume. The observed VIP flag then reaches onPayResult, which closes the page on success. A
 * "recoverBuy" message restores purchases through RecoverVipViewModel instead.
 */
package com.torreza.app.ui.activities;

import app.analytics.Analytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.torreza.app.BR;
import com.torreza.app.R;
import com.torreza.app.ui.dialogs.AnimatedDialog;
import com.torreza.app.ui.dialogs.WaitingDialog;
import com.torreza.app.viewmodel.AppInitViewModel;
import com.torreza.app.viewmodel.PaymentViewModel;
import com.torreza.app.viewmodel.RecoverVipViewModel;
import com.zaldelix.api.models.PayInfo;
import com.zaldelix.api.models.RecoverVipReq;
import com.zaldelix.api.models.RecoverVipRes;
import com.zaldelix.pay.PayChannel;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.log.Logger;
import com.tortazo.openuri.OpenUriManager;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.screen.inter.NotScreenShot;
import com.tortazo.utils.ObjectUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.VideoWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.settings.UserConfig;

/**
 * 支付
 */
public class Pay
        extends BaseFragmentActivity
        implements
        FullScreen,
        NotScreenShot {
    /**
     * Page address bound to the web view; set once, from the intent, in initOthers.
     */
    public ObservableField<String> url = new ObservableField<>();
    private boolean toMain = false;

    /**
     * 是否正在等待支付结果
     */
    private boolean waitingForPayResult = false;

    /**
     * Shown at the end of initOthers and dismissed in onPageFinished, so it covers the first page
     * load.
     */
    private WaitingDialog webLoadingDialog;

    /**
     * Single listener for every message the page sends. The name selects the action, and args[0],
     * where used, is a JSON string.
     */
    public ObservableField<VideoWebView.JsListener> jsListener = new ObservableField<>(
            new VideoWebView.JsListener() {
                private void jsLoadOnUi(String name, String... args) {
                    jsLoad(name, args);
                }

                @Override
                public void jsLoad(String name, String... args) {
                    try {
                        Logger.e("jsLoad", "jsLoad----" + name + "---" + new Gson().toJson(args));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Messages may arrive off the main thread. They are reposted to the UI thread
                    // through jsLoadOnUi, which calls jsLoad again and then passes this check.
                    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                        runOnUiThread(() -> jsLoadOnUi(name, args));
                        return;
                    }

                    // Both showAd and finish just close the page with a cancelled result.
                    if ("showAd".equals(name)) {
                        finishPayPage();
                    } else if ("finish".equals(name)) {
                        finishPayPage();
                    } else if ("recoverBuy".equals(name)) {
                        Analytics.getInstance().trackRecoverBuy("订阅页", "恢复购买");
                        // The restore request identifies the app by package name and the device by
                        // UserConfig's getOaid value; the answer arrives in handleRecoverResult.
                        RecoverVipReq recoverVipReq = new RecoverVipReq();
                        recoverVipReq.appCode = getPackageName();
                        recoverVipReq.deviceId = UserConfig.getInstance().getOaid();
                        recoverViewModel.recoverVip(recoverVipReq);
                    } else if ("pay".equals(name)) {
                        // A null or empty argument list, or an empty first argument, gives an
                        // error toast and sends no payment request.
                        if (args == null || args.length <= 0 || TextUtils.isEmpty(args[0])) {
                            Toast.makeText(getApplicationContext(), "支付错误", Toast.LENGTH_LONG).show();
                            return;
                        }
                        try {
                            JSONObject jsJson = new JSONObject(args[0]);
                            // 支付方式
                            String payChannel = jsJson.optString("pay_channel", "alipay");

                            String sku = jsJson.optString("sku", "");
                            // realFee is stored for startAlipay, which runs later, when the pay
                            // info arrives. Missing fields default to channel "alipay", an empty
                            // sku and fee 0, and a fee of 0 later selects the external-link path.
                            realFee = jsJson.optInt("realFee", 0);
                            // The orderEntrance extra is passed through from the launching intent
                            // and is null when absent.
                            payViewModel.createPayment(sku,
                                    payChannel, getIntent().getStringExtra("orderEntrance"));
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "支付错误", Toast.LENGTH_LONG).show();
                        }
                    }

                    // pageShow and pageClick only record analytics; an empty argument returns
                    // early, and malformed JSON is logged and ignored.
                    if ("pageShow".equals(name)) {
                        if (ObjectUtil.isEmpty(args)) {
                            return;
                        }
                        if (ObjectUtil.isEmpty(args[0])) {
                            return;
                        }
                        try {
                            JSONObject jsJson = new JSONObject(args[0]);
                            String page_name = jsJson.optString("page_name");
                            Analytics.getInstance().trackPageShow(page_name);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if ("pageClick".equals(name)) {
                        if (ObjectUtil.isEmpty(args)) {
                            return;
                        }
                        if (ObjectUtil.isEmpty(args[0])) {
                            return;
                        }
                        try {
                            JSONObject jsJson = new JSONObject(args[0]);
                            String page_name = jsJson.optString("page_name");
                            String page_click_element = jsJson.optString("page_click_element");
                            Analytics.getInstance().trackPageClick(page_name, page_click_element);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

    /**
     * 实付价格
     */
    private int realFee;

    /**
     * Web client that closes the loading dialog when a page finishes, serves android_asset URLs
     * from local files and hands activity links to the system.
     */
    public WebViewClient webViewClient = new VideoWebView.DefWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A later page finish can find the dialog already dismissed, hence the isShowing
            // check.
            if (webLoadingDialog != null
                    && webLoadingDialog.isShowing()) {
                webLoadingDialog.dismiss();
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (!TextUtils.isEmpty(url)
                    && url.contains("android_asset")) {
                try {
                    String tempUrl = url.replaceAll("http://", "file:///");
                    InputStream inputStream = OpenUriManager.getOpenUri().openUri(tempUrl);
                    // The MIME type is guessed by peeking at the stream's first bytes, which needs
                    // mark support; when no type can be guessed, it is null.
                    return new WebResourceResponse(URLConnection.guessContentTypeFromStream(inputStream), "UTF-8", inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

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
    /**
     * Built in initOthers; runs the in-app payment when realFee is positive.
     */
    private PayChannel payClient;
    /**
     * Package-visible so PayCallback can dismiss it; shown just before the channel payment starts.
     */
    Dialog loadingDialog;
    private PaymentViewModel payViewModel;
    private RecoverVipViewModel recoverViewModel;
    /**
     * Package-visible so PayCallback can trigger the VIP refresh after the channel reports back.
     */
    AppInitViewModel appViewModel;
    /**
     * Starts true, so the first VIP value delivered after observing in initAppViewModel is
     * ignored. LiveData can deliver the current state at that point, which is not a payment
     * outcome.
     */
    private boolean skipNextPayResult = true;
    /**
     * 是否在当前页面返回后立刻销毁
     */
    private boolean finishOnResume = false;

    /**
     * Launches the restore screen and routes its result to ActivityResultHandler; created in
     * initOthers only after the URL checks pass.
     */
    private Result resultHelper;

    /**
     * Clears the guide flag if it is set, then closes with a cancelled result. Used for the page's
     * showAd and finish messages and after a successful payment.
     */
    private void finishPayPage() {
        if (UserConfig.getInstance().isShowGuide()) {
            UserConfig.getInstance().setShowGuide(false);
        }
        finish();
        setResult(Activity.RESULT_CANCELED);
    }

    /**
     * Empty override disables the back button, so the page is left through its own messages, link
     * handling or payment results rather than back.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 检查是否安装支付宝
     *
     * @return
     */
    private boolean isAlipayInstalled() {
        // Looking up the package's info is the test; NameNotFoundException means it is not
        // installed.
        PackageManager mgr = getPackageManager();
        try {
            mgr.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    //支付宝支付
    private void startAlipay(PayInfo payInfo) {
        // No pay info, or an empty info string, means the payment could not be started.
        if (payInfo == null || TextUtils.isEmpty(payInfo.info)) {
            Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
            return;
        }
        // realFee from the last pay message selects the path. A fee of 0 opens payInfo.info as a
        // URI in the external app; a positive fee runs the in-app channel; a negative fee does
        // nothing.
        if (realFee == 0) {
            if (isAlipayInstalled()) {
                // Set before leaving so onResume refreshes VIP status on return. onNewIntent
                // clears it first when a result link arrives, so the onResume refresh only runs
                // when the user comes back without one.
                waitingForPayResult = true;
                Uri alipayUri = Uri.parse(payInfo.info);
                Intent alipayIntent = new Intent(Intent.ACTION_VIEW, alipayUri);
                startActivity(alipayIntent);
            } else {
                Toast.makeText(getApplicationContext(), "请先安装支付宝", Toast.LENGTH_LONG).show();
            }
        } else if (realFee > 0) {
            //支付宝H5支付
            loadingDialog.show();
            // PayCallback dismisses the dialog on every outcome, and refreshes VIP status on
            // success or processing.
            payClient.pay(this, payInfo.info, new PayCallback(this));
        }
    }

    //总支付回调
    private void onPayResult(Boolean ok) {
        // Drops exactly one value, the first after observing; every later value is treated as a
        // payment outcome.
        if (skipNextPayResult) {
            skipNextPayResult = false;
            return;
        }
        // ok is the VIP flag, so false means the refreshed status is not VIP.
        if (!ok) {
            Toast.makeText(Pay.this, "支付失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(Pay.this, "支付成功", Toast.LENGTH_SHORT).show();
        finishPayPage();
    }

    private void handleRecoverResult(@Nullable RecoverVipRes result) {
        if (null == result || !result.recoverStatus) {
            // 恢复购买失败
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.format("activity://%s/recoverVip", getPackageName())));
            resultHelper.startActivityForResult(0, intent, new ActivityResultHandler(this));
        } else {
            // 恢复购买成功
            UserConfig.getInstance().setStarted(true);
            finish();
            setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        payViewModel = viewModelProvider.get(PaymentViewModel.class);
        // Each pay info produced by createPayment goes straight to startAlipay.
        payViewModel.getPayInfo().observe(this, this::startAlipay);
        recoverViewModel = viewModelProvider.get(RecoverVipViewModel.class);
        recoverViewModel.getRecoverResult().observe(this, this::handleRecoverResult);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        appViewModel = viewModelProvider.get(AppInitViewModel.class);
        // VIP values published after initApp are routed to onPayResult.
        appViewModel.getIsVip().observe(this, this::onPayResult);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        // A missing intent, data URI or url query parameter closes the screen at once, leaving the
        // dialogs, channel and result helper unset.
        if (intent == null) {
            finish();
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            finish();
            return;
        }
        String linkUrl = data.getQueryParameter("url");
        if (TextUtils.isEmpty(linkUrl)) {
            finish();
            return;
        }
        resultHelper = new Result.Build(this).build();
        toMain = intent.getBooleanExtra("toMain", false);
        url.set(linkUrl);
        payClient = new PayChannel.Builder().build();
        loadingDialog = new AnimatedDialog(this);
        webLoadingDialog = new WaitingDialog(this);
        webLoadingDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Result links from the external payment app arrive here as view intents, and their code
        // query parameter decides the outcome. "10000" refreshes VIP status and "6001" does
        // nothing. Any other value, including a missing code, records analytics and shows sub_msg.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Cleared on any view intent, even one without data, so the following onResume does
            // not refresh again.
            waitingForPayResult = false;
            Uri uri = intent.getData();
            if (uri != null) {
                String resultStatus = uri.getQueryParameter("code");
                String msg = uri.getQueryParameter("sub_msg");
                if (Objects.equals(resultStatus, "10000")) {
                    // 支付成功
                    appViewModel.initApp();
                } else if (Objects.equals(resultStatus, "6001")) {
                    // 取消支付
                } else {
                    Analytics.getInstance().trackPageClick("支付宝订阅失败", msg);
                    // 支付失败
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (finishOnResume) {
            finish();
        }
        if (waitingForPayResult) {
            refreshVipStatus();
        }
    }

    /**
     * Asks initApp to reload; the resulting VIP value reaches onPayResult through the observer set
     * in initAppViewModel.
     */
    public void refreshVipStatus() {
        appViewModel.initApp();
    }

    @Override
    public int layout() {
        return R.layout.activity_pay;
    }
}
