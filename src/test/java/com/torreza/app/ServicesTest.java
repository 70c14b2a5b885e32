/*
 * Calls the app's service wrappers directly, outside any screen. It checks the state each one
 * leaves in UserConfig, the events ThinkingAnalyticsSDK records, and the callbacks they fire.
 * Callback tests append to the results list and compare it whole, so a callback that fires twice
 * or never fails the check. Where work finishes later, the test idles or waits on the main looper
 * first. The task-centre checks depend on the uuid in UserConfig, set by hand to 424242 for an
 * unknown user or by createUser for a known one.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import app.analytics.Analytics;
import app.settings.UserConfig;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.zaldelix.camera.task.TaskManager;
import com.zaldelix.jiguanglogin.JiguangLoginManager;
import com.zaldelix.jiguanglogin.LoginCallback;
import com.zaldelix.oaid.OaIdHelper;
import com.zaldelix.pay.PayListener;
import com.zaldelix.pay.ali.AliPayChannel;
import com.zaldelix.trackingio.TrackingManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import trackingio.Attribution;

/**
 * The services behind the screens: analytics, device id, Alipay, the task centre flags, install
 * attribution and sign-in.
 */
public class ServicesTest extends AppTestCase {
    /**
     * A fresh list for every test, since JUnit creates a new instance for each test method.
     */
    private final List<String> results = new ArrayList<>();

    private ThinkingAnalyticsSDK.Event last() {
        List<ThinkingAnalyticsSDK.Event> events = ThinkingAnalyticsSDK.latest().getEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void analyticsSendsEventsWithItsSuperProperties() throws Exception {
        // The group is set before init, and the events then carry user_AB as 策略B.
        UserConfig.getInstance().setGroup("B");
        // The last argument, 7, comes back as prdid on each event; with true in third place,
        // is_first reads 1 and isFirstLaunch is true, while the re-init below passes false and
        // reads false.
        Analytics.getInstance().init(Robo.app(), false, true, 7);
        assertTrue(Analytics.getInstance().isFirstLaunch());

        Analytics.getInstance().trackPageShow("启动页");
        JSONObject shown = last().properties;
        assertEquals("page_show", last().name);
        assertEquals("启动页", shown.getString("page_name"));
        assertEquals(7, shown.getInt("prdid"));
        assertEquals("策略B", shown.getString("user_AB"));
        assertEquals(1, shown.getInt("is_nature"));
        assertEquals(1, shown.getInt("is_first"));

        // After the merge, prdid reads 9 instead of 7 and vip reads 1, while the event's own
        // errMessage and the os property are still present.
        Analytics.getInstance().mergeSuperProperties(new JSONObject().put("prdid", 9).put("vip", 1));
        Map<String, Object> params = new HashMap<>();
        params.put("errMessage", "timeout");
        Analytics.getInstance().trackWithProperties("queryConfig", params, null);
        assertEquals("timeout", last().properties.getString("errMessage"));
        assertEquals("merged keys overwrite", 9, last().properties.getInt("prdid"));
        assertEquals(1, last().properties.getInt("vip"));
        assertEquals("os", "android", last().properties.getString("os"));

        Analytics.getInstance().init(Robo.app(), false, false, 7);
        assertFalse("only the first init of an install is first", Analytics.getInstance().isFirstLaunch());
    }

    @Test
    public void deviceWithoutOaidUsesItsAndroidId() {
        // With ANDROID_ID set, the helper fires its callback before the constructor returns,
        // because results is checked with no idle, and it stores the Android id as the oaid.
        Settings.Secure.putString(Robo.app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        new OaIdHelper(() -> results.add("ready"), Robo.app());
        assertEquals(List.of("ready"), results);
        assertEquals("a1b2c3", UserConfig.getInstance().getOaid());
    }

    @Test
    public void unpaidAlipayAnswerIsAFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No pay result is set here, so the listener gets onError with 用户中途取消 as the only entry in
        // results.
        new AliPayChannel().pay(activity, "out_trade_no=1", new PayListener() {
            @Override
            public void onSuccess(String orderInfo) {
                results.add("paid");
            }

            @Override
            public void onProcessing(String orderInfo) {
                results.add("processing");
            }

            @Override
            public void onError(String message) {
                results.add(message);
            }
        });
        Robo.waitFor("the pay answer", () -> !results.isEmpty());
        assertEquals(List.of("用户中途取消"), results);
    }

    @Test
    public void taskCentreFlagsFollowTheServer() throws Exception {
        // The remote config turns the task centre on while UserConfig.isEnabled stays false;
        // loading the sign status for a uuid the server does not know then turns it off.
        TaskManager.loadRemoteConfig(Robo.app());
        assertTrue("version 1.0 is marked 1: the task page stays", TaskManager.isEnabled());
        assertFalse(UserConfig.getInstance().isEnabled());

        UserConfig.getInstance().setUuid(424242);
        TaskManager.loadUserSignStatus();
        assertFalse("an unknown user's sign status turns the task page off", TaskManager.isEnabled());
    }

    @Test
    public void refusedSignQueryOffTheMainThreadShowsTheMessage() {
        UserConfig.getInstance().setNature(false);
        // initSdk runs before the background query; the server's refusal still reaches a toast, so
        // the test polls for it.
        TaskManager.initSdk(Robo.app());
        UserConfig.getInstance().setUuid(424242);
        TaskManager.runInBackground(TaskManager::loadUserSignStatus);
        Robo.waitFor("the server's message", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TaskManager.isEnabled());
    }

    @Test
    public void knownUserKeepsTheTaskPage() throws Exception {
        // createUser leaves a positive uuid in UserConfig, and for that known user the sign status
        // keeps the task centre on.
        com.zaldelix.api.models.AppInit init = new com.zaldelix.api.models.AppInit();
        init.deviceId = "device-9";
        com.zaldelix.api.ApiService.api.createUser(init).execute();
        assertTrue(UserConfig.getInstance().getUuid() > 0);
        TaskManager.loadUserSignStatus();
        assertTrue(TaskManager.isEnabled());
    }

    @Test
    public void attributedInstallBecomesAPromotedUser() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A channel and plan are set before init, and both end up in UserConfig with the user
        // marked ascribed and not natural.
        Attribution.set("douyin", "plan-7");
        // The callback is checked after an idle and must appear exactly once.
        TrackingManager.getInstance().init(activity, () -> results.add("done"));
        Robo.idle();
        assertEquals(List.of("done"), results);
        UserConfig config = UserConfig.getInstance();
        assertEquals("douyin", config.getChannel());
        assertEquals("plan-7", config.getSpreadName());
        assertTrue(config.isAscribe());
        assertFalse(config.isNature());
    }

    @Test
    public void unattributedInstallStaysNatural() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no attribution set, the same init marks the user natural and not ascribed.
        TrackingManager.getInstance().init(activity, () -> results.add("done"));
        Robo.idle();
        assertEquals(List.of("done"), results);
        assertTrue(UserConfig.getInstance().isNature());
        assertFalse(UserConfig.getInstance().isAscribe());
    }

    @Test
    public void signInIsRefusedWhileDisabled() {
        JiguangLoginManager.getInstance().init(Robo.app());
        // login answers during the call, with onError only and no onSuccess, since results is
        // checked without idling.
        JiguangLoginManager.getInstance().login(new LoginCallback() {
            @Override
            public void onSuccess(String phone) {
                results.add("signed in");
            }

            @Override
            public void onError() {
                results.add("refused");
            }
        });
        assertEquals(List.of("refused"), results);
    }
}
