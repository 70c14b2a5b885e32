/*
 * Runs the launch screen: it posts a 10-second fallback jump and a progress counter, then starts
 * camera config loading, an A/B group draw, OAID and tracking setup, and a splash ad in parallel.
 * configLatch opens once the group is drawn and tracking is ready or a 6-second timer fires. It
 * then runs a one-time start that initializes analytics and fetches the pay config. startupLatch
 * is counted down by the camera task, the ad and the applied pay config, after which a background
 * waiter posts the jump to the main screen. With the showAd extra, it only shows an ad and closes.
 */
package com.zaldelix.base;

import app.analytics.Analytics;
import app.settings.UserConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zaldelix.ad.AdItem;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.AdLoadCallback;
import com.zaldelix.api.ApiService;
import com.zaldelix.api.models.ConfigModel;
import com.zaldelix.api.models.ProfileKey;
import com.zaldelix.api.models.QueryConfigModel;
import com.zaldelix.camera.task.TaskManager;
import com.zaldelix.oaid.OaIdHelper;
import com.zaldelix.trackingio.TrackingManager;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.widget.TenCentX5WebView;
import com.tortazo.result.Result;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Subclasses supply the privacy dialog and the progress display, and may hook in through
 * onPostInit.
 */
public abstract class SplashActivity extends BaseFragmentActivity {
    /**
     * Bound to the main looper, so the progress ticker, the 6-second timer and their callbacks run
     * on the UI thread.
     */
    protected Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * 启动计数器：相机任务、开屏广告、云端配置等全部完成后才跳转主界面
     */
    protected CountDownLatch startupLatch = new CountDownLatch(4);

    /**
     * 配置计数器：AB 分组 + tracking/超时 全部完成后才调用 startAppOnce()
     */
    private CountDownLatch configLatch = new CountDownLatch(2);

    /**
     * Reached up to three ways: the 10-second fallback, the startupLatch waiter, or the same
     * fallback posted by showAdAndFinish.
     */
    private Runnable jumpToMainTask = new Runnable() {
        @Override
        public void run() {
            // Stops a second arrival from starting the main screen again once the first has called
            // finish.
            if (isFinishing()) return;
            // The guide flag is cleared for nature users and for users already marked as started;
            // others keep their stored value.
            if (UserConfig.getInstance().isNature() || UserConfig.getInstance().isStarted()) {
                UserConfig.getInstance().setShowGuide(false);
            }
            // Removes any still-pending fallback copy of this runnable so it cannot fire after the
            // jump.
            PoolManager.removeUi(this);
            Uri uri = Uri.parse(String.format("activity://%s/%s", getPackageName(), UserConfig.getInstance().isNature() ? "natureMain" : "main"));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
            SplashActivity.this.finish();
        }
    };

    protected Result result;
    /**
     * Set only when the privacy dialog is shown, so startAppOnce also records a page view for that
     * dialog.
     */
    private boolean privacyMode = false;
    /**
     * Guard that lets startAppOnce run its body once per activity instance.
     */
    private boolean started = false;

    protected abstract void showPrivacyPolicy();

    @Override
    protected void initAppViewModel(ViewModelProvider appViewModelProvider) {
        super.initAppViewModel(appViewModelProvider);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        //广告显示
        if (!ObjectUtil.isEmpty(intent) && intent.getBooleanExtra("showAd", false)) {
            showAdAndFinish();
            return;
        }

        // init is not called here while the privacy dialog is pending.
        result = new Result.Build(this).build();
        //首次启动检测是否需要显示隐私弹窗
        if (UserConfig.getInstance().isShowAgreement()) {
            privacyMode = true;
            showPrivacyPolicy();
        } else {
            init();
        }
    }

    private int progress;

    /**
     * Starts at 0 and ticks every 100 ms, so onProgress receives 1 through 99 over about 9.9
     * seconds. The run that reaches 99 does not repost, so the counter stops there.
     */
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            progress++;
            onProgress(progress);
            if (progress < 99) uiHandler.postDelayed(this, 100);
        }
    };

    protected abstract void onProgress(int progress);

    /**
     * 主初始化流程：
     * 1. 设置 10 秒保底跳转并开始进度计时
     * 2. 初始化 SDK，添加用于预加载支付页的 WebView
     * 3. 并行发起：AB 分组、相机任务、OAID 获取、开屏广告
     * 4. startupLatch 完成后跳转主界面；configLatch 完成后执行 startAppOnce()
     */
    protected void init() {
        // The 10-second fallback is posted first, so the main screen opens even if a latch never
        // reaches zero. A splash ad that loads cancels it.
        PoolManager.runUiThread(jumpToMainTask, 10000);
        uiHandler.postDelayed(progressTicker, 100);

        ((Application) getApplication()).initSdks();

        // A 1x1 view attached to the decor view stays off screen but lets applyProfile preload the
        // pay page in the background.
        webView = new TenCentX5WebView(getApplication());
        ((ViewGroup) getWindow().getDecorView()).addView(webView, 1, 1);

        // The waiter is queued before the tasks it waits on. It blocks a pool thread until
        // startupLatch reaches zero.
        PoolManager.io(this::awaitInitAndJump);
        startAbTest();
        initCameraAsync();
        fetchOaid();
        showSplashAd();
        PoolManager.io(this::awaitAbAndStart);
    }

    /**
     * 后台按云端配置的概率（默认 50）分配 A/B 分组。
     */
    private void startAbTest() {
        PoolManager.io(() -> {
            // Stays 50 when the request fails, the body is null, or profileValue is not an
            // integer, because parseInt throws before assignment.
            int probability = 50;
            try {
                QueryConfigModel configModel = new QueryConfigModel();
                configModel.profileKey = "group_probability";
                configModel.appCode = "067";
                retrofit2.Response<ConfigModel> execute = ApiService.api.queryConfig(configModel).execute();
                ConfigModel body = execute.body();
                if (body != null) {
                    probability = Integer.parseInt(body.profileValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // r ranges 0 to 99 and the test is <=. With probability 50, values 0 to 50 give group
            // A, about 51 of 100 draws.
            int r = (int) (Math.random() * 100);
            UserConfig.getInstance().setGroup(r <= probability ? "A" : "B");
            // Reached on every path, success or failure, so the group count always drops once.
            configLatch.countDown();
        });
    }

    /**
     * 后台初始化相机任务，结束后释放启动计数器。
     */
    private void initCameraAsync() {
        PoolManager.io(() -> {
            try {
                TaskManager.loadRemoteConfig(SplashActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally so a failed camera config load still releases its slot.
                startupLatch.countDown();
            }
        });
    }

    /**
     * 显示开屏广告，广告关闭、失败或无广告时释放启动计数器。
     */
    private void showSplashAd() {
        Application application = ((Application) getApplication());
        // With no ad manager, the ad slot is released at once.
        if (ObjectUtil.isEmpty(application.adManager)) {
            startupLatch.countDown();
            return;
        }

        application.adManager.loadSplashAuto(new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdItem ad) {
                //广告显示时取消保底跳转
                PoolManager.removeUi(jumpToMainTask);
                // Its error and close callbacks release the ad slot; success and click do not, so
                // the slot waits until the ad ends.
                ad.show(new AdListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        startupLatch.countDown();
                    }

                    @Override
                    public void onClose() {
                        startupLatch.countDown();
                    }

                    @Override
                    public void onClick() {

                    }
                });
            }

            @Override
            public void onError() {
                // A load failure keeps the fallback jump pending and releases the ad slot.
                startupLatch.countDown();
            }
        }, this);
    }

    TenCentX5WebView webView;
    String oaid;

    /**
     * 获取 OAID 后启动超时计时和 tracking 初始化。
     * 已缓存 OAID 时直接启动，否则等待 OaIdHelper 回调。
     */
    private void fetchOaid() {
        oaid = UserConfig.getInstance().getOaid();
        // A cached OAID skips the helper; otherwise tracking setup waits for the OaIdHelper
        // callback.
        if (!TextUtils.isEmpty(oaid)) {
            startTimeoutAndTracking();
            return;
        }
        new OaIdHelper(this::onOaidReady, getApplicationContext());
    }

    private void onOaidReady() {
        oaid = UserConfig.getInstance().getOaid();
        startTimeoutAndTracking();
    }

    /**
     * 启动超时计时和 tracking 初始化。
     */
    private void startTimeoutAndTracking() {
        // 6 秒超时兜底，不再等待 tracking
        uiHandler.postDelayed(this::onAdTimeout, 6000);
        // tracking 初始化
        TrackingManager.getInstance().init(this, () -> SplashActivity.this.onTrackingReady());
    }

    private void onAdTimeout() {
        countDownConfig();
    }

    private void onTrackingReady() {
        countDownConfig();
    }

    private boolean countedDown = false;

    private void countDownConfig() {
        // The timer and the tracking callback both end here, and the flag makes the later one a
        // no-op. configLatch therefore drops once from this path and once from the group draw.
        if (countedDown) return;
        countedDown = true;
        configLatch.countDown();
    }

    private void awaitInitAndJump() {
        try {
            // If interrupted, the wait ends early and the jump is still posted.
            startupLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        PoolManager.runUiThread(jumpToMainTask);
    }

    private void awaitAbAndStart() {
        try {
            configLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // If interrupted, the one-time start still runs, moved onto the UI thread.
        PoolManager.runUiThread(this::startAppOnUi);
    }

    /** 启动流程（幂等），只执行一次 */
    private void startAppOnce() {
        // Repeated calls return here, so analytics init and the config fetch happen once.
        if (started) return;
        started = true;
        Analytics.getInstance().init(getApplicationContext(), true, UserConfig.getInstance().isNature(), 1);
        // The privacy page view is recorded before the launch page view.
        if (privacyMode) Analytics.getInstance().trackPageShow("隐私弹窗");
        Analytics.getInstance().trackPageShow("启动页");
        onPostInit();
        queryConfigAsync();
    }

    private void startAppOnUi() {
        startAppOnce();
    }

    /** 占位：子类重写以在 App 启动时执行额外逻辑 */
    protected void onPostInit() {
    }

    private void queryConfigAsync() {
        PoolManager.io(this::fetchConfig);
    }

    private void fetchConfig() {
        QueryConfigModel configModel = new QueryConfigModel();
        // Asks for the pay profile, whose JSON value carries the A and B page URLs.
        configModel.profileKey = ProfileKey.PAY.getValue();
        configModel.appCode = "067";
        ConfigModel body;
        try {
            retrofit2.Response<ConfigModel> execute = ApiService.api.queryConfig(configModel).execute();
            body = execute.body();
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is logged to analytics with its message; body then falls back to
            // null.
            HashMap<String, Object> params = new HashMap<>();
            params.put("errMessage", e.getMessage());
            Analytics.getInstance().trackWithProperties("queryConfig", params, null);
            body = null;
        }
        // An empty model still reaches applyProfile, so startupLatch is counted down even when the
        // fetch failed.
        if (body == null) body = new ConfigModel();
        ConfigModel finalBody = body;
        // Moved to the UI thread because applyProfile touches the WebView.
        PoolManager.runUiThread(() -> applyProfile(finalBody));
    }

    private void applyProfile(ConfigModel model) {
        try {
            String profileValue = model.profileValue;
            if (!TextUtils.isEmpty(profileValue)) {
                Gson gson = new Gson();
                // Both URLs are stored; the WebView loads only the one for the drawn group, url_a
                // for A and url_b for anything else.
                ConfigModel.ProfileValue value = gson.fromJson(profileValue, ConfigModel.ProfileValue.class);
                UserConfig.getInstance().setPayUrlA(value.url_a);
                UserConfig.getInstance().setPayUrlB(value.url_b);
                webView.loadUrl("A".equals(UserConfig.getInstance().getGroup()) ? value.url_a : value.url_b);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // In finally so an empty value or a JSON error still releases the config slot.
            startupLatch.countDown();
        }
    }

    private void openWebPage(String url, String title) {
        Uri uri = Uri.parse(String.format("activity://%s/web?url=%s&title=%s&showTitle=true",
                getPackageName(), url, title));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the background.
        Analytics.getInstance().trackPageShow("1");
    }

    /**
     * 显示开屏广告，广告结束后关闭页面。
     */
    private void showAdAndFinish() {
        // The fallback is posted here too and is never cancelled when the ad loads. An ad still
        // open after 10 seconds is therefore replaced by the main screen.
        PoolManager.runUiThread(jumpToMainTask, 10000);
        uiHandler.postDelayed(progressTicker, 100);

        Application application = ((Application) getApplication());
        // Without an ad manager the screen closes immediately.
        if (ObjectUtil.isEmpty(application.adManager)) {
            finish();
            return;
        }

        application.adManager.loadSplashAuto(new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdItem ad) {
                // Closing or failing the ad finishes this screen; success and click leave it open.
                ad.show(new AdListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        finish();
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onClick() {

                    }
                });
            }

            @Override
            public void onError() {
                finish();
            }
        }, this);
    }

    @BindingAdapter("image")
    public static void setImageByName(ImageView imageView, String imageName) {
        Context context = imageView.getContext();
        // Looks up a mipmap resource by name in the app package; getIdentifier returns 0 when none
        // exists.
        int resId = context.getResources().getIdentifier(
                imageName, "mipmap", context.getPackageName());
        // An unknown name leaves the current image unchanged.
        if (resId == 0) return;
        imageView.setImageResource(resId);
    }
}
