/*
 * Gates and starts the task SDK (Manager) for the app. initSdk turns the feature off for users
 * that UserConfig marks as nature. Otherwise it moves to the main thread, starts tracking the
 * current activity, and initializes Manager with the route URL, statistics forwarding, ad slot
 * selection and a login bridge. The static enabled flag is shared state: getMainIntent and
 * getMainFragment return null once it is false. loadRemoteConfig and loadUserSignStatus can only
 * keep the flag or clear it. Both loaders make blocking Retrofit execute() calls, so they belong
 * off the main thread; runInBackground passes a task to Manager.runIo.
 */
package com.zaldelix.camera.task;

import app.settings.UserConfig;
import app.analytics.Analytics;

import com.zaldelix.camera.task.api.TaskApi;
import com.zaldelix.taskad.pangle.PangleAdConfig;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaldelix.camera.task.api.model.QueryConfigReq;
import com.zaldelix.camera.task.api.model.QueryConfigRes;
import com.zaldelix.camera.task.api.model.QueryUserSignReq;
import com.jxzy.task.LoginResultCallback;
import com.jxzy.task.Manager;
import com.jxzy.task.TaskListener;
import com.jxzy.task.api.models.Login;
import com.tortazo.listener.LoginListener;
import com.tortazo.login.ILogin;
import com.tortazo.model.User;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;
import com.tortazo.utils.WeiXinUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskManager {
    /**
     * Set only when initSdk reaches the main-thread path; its application context is used to
     * register the process-wide lifecycle callbacks.
     */
    private static Application application;
    /**
     * Starts true and is cleared for nature users or by the remote checks; nothing in this class
     * sets it back to true except a direct setEnabled call.
     */
    private static boolean enabled = true;
    /**
     * The most recently created or resumed activity. The login bridge hosts its login UI on this
     * activity and fails the login when it is null.
     */
    private static Activity currentActivity;

    /**
     * Returns null when disabled, so callers must null-check before starting the intent.
     */
    public static Intent getMainIntent() {
        if (!enabled) {
            return null;
        }
        return Manager.getInstance().getMainActivity();
    }

    public static Fragment getMainFragment() {
        if (!enabled) {
            return null;
        }
        return Manager.getInstance().getMain();
    }

    public static void initSdk(Context context) {
        // Nature users skip all setup, including lifecycle tracking, so currentActivity stays null
        // and both getters return null.
        if (UserConfig.getInstance().isNature()) {
            enabled = false;
            return;
        }

        // Lifecycle callbacks and SDK setup must run on the main thread
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // initOnMain re-enters initSdk on the main thread, so setup completes later, not when
            // this call returns.
            Manager.getInstance().runMain(() -> initOnMain(context));
            return;
        }

        // Only activities created or resumed after this registration are recorded; ones already
        // running stay unknown until they resume again.
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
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
                // Clears only when the tracked activity itself is destroyed, so destroying some
                // other activity keeps the current reference.
                if (activity == currentActivity) {
                    currentActivity = null;
                }
            }
        });

        Manager.setRoute(TaskBuildConfig.ROUTE_URL);
        // Every SDK statistics event is forwarded through reportStatistics to Analytics.
        Manager.getInstance().registerStatistics((name, data) -> reportStatistics(name, data));
        WeiXinUtil.init(context, TaskBuildConfig.WECHAT_APP_ID);
        Manager.getInstance().init(context, new PangleAdConfig() {

            @Override
            public String getSecondSlotId(int i) {
                // The position argument is ignored; the day check alone picks slot A or B, and
                // getFirstSlotId below follows the same rule.
                return UserConfig.getInstance().isInitToday() ? TaskBuildConfig.AD_SLOT_TWO_A : TaskBuildConfig.AD_SLOT_TWO_B;
            }

            @Override
            public String getFirstSlotId(int i) {
                return UserConfig.getInstance().isInitToday() ? TaskBuildConfig.AD_SLOT_ONE_A : TaskBuildConfig.AD_SLOT_ONE_B;
            }


            @Override
            public String getSlotId(int position) {
                return super.getSlotId(position);
            }
        }, UserConfig.getInstance().getUuid(), new TaskListener() {
            @Override
            public void loginIn(int i, LoginResultCallback callback) {
                // With no live activity, no login UI can be shown, so the SDK callback gets the
                // failure message at once.
                if (currentActivity == null) {
                    callback.onLoginError("登录失败");
                    return;
                }
                // Runs a type-16 login on the tracked activity; on success, only the user's code
                // is copied into the SDK's Login model.
                ILogin iLogin = new ILogin.Builder()
                        .setActivity(currentActivity)
                        .setType(16)
                        .setListener(new LoginListener() {

                            @Override
                            public void onLoginSucceed(User user) {
                                Login login = new Login();
                                login.code = user.code;
                                callback.onLoginSuccess(login);
                            }

                            @Override
                            public void onLoginFailure() {
                                callback.onLoginError("登录失败");
                            }
                        })
                        .build();
                iLogin.login();
            }

            @Override
            public Dialog loadDialog(Activity activity) {
                return TaskListener.super.loadDialog(activity);
            }
        }, UserConfig.getInstance().getOaid(), TaskBuildConfig.APP_CODE);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    private static void initOnMain(Context context) {
        initSdk(context);
    }

    /**
     * Copies the raw map into a Map<String, Object> for Analytics. The loop casts each key to
     * String, so keys must be strings. When ObjectUtil.isEmpty reports the data as empty, an empty
     * map is sent.
     */
    private static void reportStatistics(String name, Map data) {
        Map<String, Object> map = new HashMap<>();
        if (!ObjectUtil.isEmpty(data)) {
            Set<String> keys = data.keySet();
            for (String key : keys) {
                map.put(key, data.get(key));
            }
        }
        Analytics.getInstance().trackWithProperties(name, map, null);
    }


    public static void loadRemoteConfig(Context context) {
        try {
            QueryConfigReq req = new QueryConfigReq();
            // Blocking call. The body is null when the envelope code is not 0 or the JSON is
            // malformed; a null body or an empty value returns early and leaves both flags as they
            // were.
            QueryConfigRes res = TaskApi.INSTANCE.queryConfig(req).execute().body();
            if (res == null || TextUtils.isEmpty(res.profileValue)) {
                return;
            }
            // The profile value holds one flag per app version, keyed as "V<versionName>"
            JSONObject json = new JSONObject(res.profileValue);
            // The key is "V" plus the version name; for example, version 2.1.0 reads "V2.1.0". A
            // missing key yields an empty string.
            String profileValue = json.optString("V" + PackageUtil.versionName(context));
            // Value "1" keeps this class enabled and sets UserConfig to false. Value "0" disables
            // this class and sets UserConfig to true. Any other value, including a missing key,
            // turns both off.
            setEnabled(isEnabled() && profileValue.equals("1"));
            UserConfig.getInstance().setEnabled(profileValue.equals("0"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public static void loadUserSignStatus() {
        try {
            QueryUserSignReq req = new QueryUserSignReq();
            String signResult = TaskApi.INSTANCE.queryUserSign(req).execute().body();
            // Only a body of exactly "0" keeps the feature on; a null body or any other value
            // turns it off. An IOException leaves the flag unchanged.
            setEnabled(isEnabled() && "0".equals(signResult));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void runInBackground(Runnable task) {
        Manager.getInstance().runIo(task);
    }

    public static void setEnabled(boolean enabled) {
        TaskManager.enabled = enabled;
    }
}
