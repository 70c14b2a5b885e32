/*
 * Drives the pay screen through the script bridge of its WebView. Every test starts from the
 * @Before state: one device id stored as both the Android id and the oaid, a server user created
 * for it, membership known as false, and the pay page loaded from the API base url. page() calls
 * the bridge's jsLoad the way the page's script would, then idles. Outcomes are read from toasts,
 * from whether the activity finishes, and from UserConfig.isStarted. PayTask.setNextResult sets
 * the answer the next payment gets; the unpaid case leaves it unset and ends in 支付失败.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;

import app.settings.UserConfig;

import com.alipay.sdk.app.PayTask;
import com.torreza.app.ui.activities.Pay;
import com.zaldelix.api.ApiService;
import com.zaldelix.api.models.AppInit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/**
 * The pay screen: its page asks for orders and membership recovery through the page bridge, and
 * Alipay's answers decide whether the user becomes a member.
 */
public class PayTest extends AppTestCase {
    /**
     * One value fills the Android id, the oaid and the created user's device id.
     */
    private static final String DEVICE = "device-pay";
    /**
     * Kept so the return-link tests can deliver new intents to the open screen.
     */
    private ActivityController<Pay> controller;
    private Pay pay;

    @Before
    public void registeredDeviceOpensThePayPage() throws Exception {
        Settings.Secure.putString(Robo.app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        UserConfig.getInstance().setOaid(DEVICE);
        AppInit device = new AppInit();
        device.deviceId = DEVICE;
        // Creates the server user before the screen opens; later tests take the user id for their
        // orders from UserConfig.getUuid.
        ApiService.api.createUser(device).execute();
        Robo.membershipKnown(false);
        String page = com.zaldelix.api.BuildConfig.BASE_URL + "page/pay_a.html";
        // The page url is URL-encoded into the link's url parameter, and the assertion below
        // checks that the screen loads exactly the decoded page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.torreza.app/pay?url="
                + URLEncoder.encode(page, "UTF-8")));
        controller = Robolectric.buildActivity(Pay.class, intent).setup();
        pay = controller.get();
        Robo.idle();
        assertEquals(page, shadowOf(webView()).getLastLoadedUrl());
    }

    private WebView webView() {
        return Robo.find(Robo.content(pay), WebView.class, view -> true);
    }

    /**
     * With no args it calls jsLoad(name), otherwise jsLoad(name, args[0]), and any further args
     * are ignored; reflection is needed because the bridge is only known as Object here.
     */
    private void page(String name, String... args) throws Exception {
        Object bridge = shadowOf(webView()).getJavascriptInterface("android");
        if (args.length == 0) {
            bridge.getClass().getMethod("jsLoad", String.class).invoke(bridge, name);
        } else {
            bridge.getClass().getMethod("jsLoad", String.class, String.class).invoke(bridge, name, args[0]);
        }
        Robo.idle();
    }

    /**
     * Toasts that follow a server round trip arrive late, so this polls the latest toast instead
     * of checking it once.
     */
    private void waitForToast(String text) {
        Robo.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unpaidOrderIsAFailure() throws Exception {
        // A vip_month order at fee 1800 with no pay result set ends in the failure toast, with the
        // page still open and membership off.
        page("pay", "{\"sku\":\"vip_month\",\"realFee\":1800}");
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertFalse(UserConfig.getInstance().isStarted());
    }

    @Test
    public void paidOrderMakesTheUserAMember() throws Exception {
        // The same order, with the next result set to 9000, ends in the success toast, closes the
        // page and turns membership on.
        PayTask.setNextResult("9000");
        page("pay", "{\"sku\":\"vip_month\",\"realFee\":1800}");
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertTrue(UserConfig.getInstance().isStarted());
    }

    @Test
    public void unknownProductIsAFailure() throws Exception {
        // An unknown sku fails with the same toast as an unpaid order, while text that is not JSON
        // gets 支付错误 straight away, with no wait.
        page("pay", "{\"sku\":\"vip_forever\",\"realFee\":100}");
        waitForToast("支付失败");
        page("pay", "not json");
        assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeTrialIsSignedInTheAlipayApp() throws Exception {
        page("pay", "{\"sku\":\"vip_week\",\"realFee\":0}");
        waitForToast("请先安装支付宝");

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(Robo.app().getPackageManager()).installPackage(alipay);
        page("pay", "{\"sku\":\"vip_week\",\"realFee\":0}");
        // Polls with peek so the intent is not popped before nextStarted reads it.
        Robo.waitFor("the Alipay app", () -> shadowOf(Robo.app()).peekNextStartedActivity() != null);
        assertTrue(Robo.nextStarted().getDataString().startsWith("alipays://platformapi/startapp"));
    }

    @Test
    public void alipayReturnLinkRefreshesMembership() throws Exception {
        PayTask.setNextResult("9000");
        // The order is signed by the server and its sign_params value is paid with the 9000
        // result, so a purchase exists before the return link arrives.
        com.zaldelix.api.models.Pay order = new com.zaldelix.api.models.Pay();
        order.userId = (int) UserConfig.getInstance().getUuid();
        order.sku = "vip_week";
        String signed = ApiService.api.createUnifiedOrder(order).execute().body().info;
        new PayTask(pay).payV2(Uri.parse(signed).getQueryParameter("sign_params"), true);

        // newIntent delivers the return link to the screen that is already open; with code 10000
        // after a paid order, it ends in the success toast and closes.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.torreza.app/pay?code=10000")));
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void failedReturnLinkShowsAlipaysMessage() {
        // Code 4000 shows sub_msg as the toast at once and keeps the screen open.
        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("activity://com.torreza.app/pay?code=4000&sub_msg=余额不足")));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void recoveringWithoutAPurchaseKeepsThePageOpen() throws Exception {
        // With nothing bought, recoverBuy answers through RecoverVipViewModel's LiveData, read
        // here from the view model scoped to the activity; the answer's msg is 未找到购买记录.
        page("recoverBuy");
        androidx.lifecycle.LiveData<com.zaldelix.api.models.RecoverVipRes> answer = new androidx.lifecycle.ViewModelProvider(pay)
                .get(com.torreza.app.viewmodel.RecoverVipViewModel.class).getRecoverResult();
        Robo.waitFor("the recovery answer", () -> answer.getValue() != null);
        assertEquals("未找到购买记录", answer.getValue().msg);
        assertFalse(pay.isFinishing());
        assertFalse(UserConfig.getInstance().isStarted());
    }

    @Test
    public void recoveringAPurchaseStartsMembership() throws Exception {
        // Paying a signed vip_month order first gives recovery a purchase to find, so recoverBuy
        // closes the screen and turns membership on.
        PayTask.setNextResult("9000");
        com.zaldelix.api.models.Pay order = new com.zaldelix.api.models.Pay();
        order.userId = (int) UserConfig.getInstance().getUuid();
        order.sku = "vip_month";
        new PayTask(pay).payV2(ApiService.api.createUnifiedOrder(order).execute().body().info, true);
        page("recoverBuy");
        Robo.waitFor("the recovery", pay::isFinishing);
        assertTrue(UserConfig.getInstance().isStarted());
    }

    @Test
    public void pageCanCloseAndReportItsEvents() throws Exception {
        // Analytics is initialised so page events reach ThinkingAnalyticsSDK, whose latest
        // instance records them for last() to read.
        app.analytics.Analytics.getInstance().init(Robo.app(), false, true, 1);
        page("pageShow", "{\"page_name\":\"订阅页\"}");
        cn.thinkingdata.android.ThinkingAnalyticsSDK.Event shown = last();
        assertEquals("page_show", shown.name);
        assertEquals("订阅页", shown.properties.getString("page_name"));
        // finish closes the page with RESULT_CANCELED and leaves the guide flag false.
        page("finish");
        assertTrue(pay.isFinishing());
        assertFalse(UserConfig.getInstance().isShowGuide());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    /**
     * Returns the most recently recorded event; an empty list would throw.
     */
    private static cn.thinkingdata.android.ThinkingAnalyticsSDK.Event last() {
        java.util.List<cn.thinkingdata.android.ThinkingAnalyticsSDK.Event> events =
                cn.thinkingdata.android.ThinkingAnalyticsSDK.latest().getEvents();
        return events.get(events.size() - 1);
    }
}
