/*
 * Initializes UserConfig and then starts the third-party SDKs, unless UserConfig reports that the
 * agreement is still to be shown. It tracks the current activity through lifecycle callbacks, and
 * it records when the app goes to the background through AppLife. When the app returns after at
 * least 15 seconds in the background, it restarts the activity named by IntentUtil.run's intent
 * with the extra "showAd" set to true. That restart happens only when no agreement or guide is
 * pending and the current activity is not already that one. The resume logic relies on
 * currentActivity and pausedAtMillis, which the two listeners share.
 */
package com.zaldelix.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.settings.UserConfig;
import com.zaldelix.ad.AdLoader;
import com.zaldelix.jiguanglogin.JiguangLoginManager;
import com.tortazo.life.AppLife;
import com.tortazo.life.AppLifeListener;
import com.tortazo.utils.IntentUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;
import com.tencent.smtt.sdk.QbSdk;
import crashreport.CrashReporter;

import java.util.HashMap;

public class Application extends android.app.Application {
    /**
     * Stays null until initSdks runs.
     */
    public AdLoader adManager;
    private Activity currentActivity;
    /**
     * -1 means the app has not been paused yet. The resume check returns early while it is
     * negative.
     */
    private long pausedAtMillis = -1;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void initSdks() {
        JiguangLoginManager.getInstance().init(this);
        CrashReporter.init(this);
        adManager = new AdLoader.AdLoaderBuilder()
                .setContext(this)
                .setAppId("YOUR_AD_APP_ID")
                .setAppKey(PackageUtil.apkName(this).toString())
                .build();
        // Both X5 init callbacks are empty, so initSdks does not wait for the core to load.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean arg0) {
            }
        });
        QbSdk.setDownloadWithoutWifi(true);
        // Settings for the X5 core, applied through initTbsSettings.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        TtsHelper.instance.init();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because the next line reads the agreement flag from UserConfig.
        UserConfig.getInstance().init(this);
        if (!UserConfig.getInstance().isShowAgreement()) {
            initSdks();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Clears the field only when the destroyed activity is the tracked one. This way,
                // destroying an older activity does not drop the reference to a newer one.
                if (activity == currentActivity) {
                    currentActivity = null;
                }
            }
        });

        AppLife.getLife().registerAppLifeListener(new AppLifeListener() {
            @Override
            public void onAppPause() {
                // uptimeMillis does not advance during deep sleep, so time the device spends
                // asleep does not count toward the 15-second gap.
                pausedAtMillis = SystemClock.uptimeMillis();
            }

            @Override
            public void onAppResume() {
                // pausedAtMillis is never reset to -1, so this check only skips resumes that
                // happen before the first pause.
                if (pausedAtMillis < 0) {
                    return;
                }
                if (UserConfig.getInstance().isShowAgreement()) {
                    return;
                }
                if (ObjectUtil.isEmpty(currentActivity)) {
                    return;
                }
                if (UserConfig.getInstance().isShowGuide()) {
                    return;
                }
                // The gap must be at least 15000 ms. For example, a pause at 100000 and a resume
                // at 110000 give 10000, so the method returns; a resume at 120000 gives 20000, so
                // it goes on.
                if (SystemClock.uptimeMillis() - pausedAtMillis < 15000) {
                    return;
                }
                Intent intent = IntentUtil.run(getApplicationContext(), getPackageName());
                if (ObjectUtil.isEmpty(intent)) {
                    return;
                }
                ComponentName componentName = intent.getComponent();
                if (!ObjectUtil.isEmpty(componentName)) {
                    String className = componentName.getClassName();
                    // Skips the restart when the user is already on the target activity.
                    if (currentActivity.getClass().getName().equals(className)) {
                        return;
                    }
                    try {
                        // Builds a fresh explicit intent for the target class. If the class cannot
                        // be loaded, the code falls through and uses the intent from
                        // IntentUtil.run instead.
                        Intent showAdIntent = new Intent(getApplicationContext(), Class.forName(componentName.getClassName()));
                        showAdIntent.putExtra("showAd", true);
                        currentActivity.startActivity(showAdIntent);
                        return;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Also reached when that intent has no component. The extra is then added to the
                // original intent before it is started.
                intent.putExtra("showAd", true);
                currentActivity.startActivity(intent);
            }
        });
    }
}
