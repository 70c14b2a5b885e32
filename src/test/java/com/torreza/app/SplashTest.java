/*
 * Launches the splash through the package's launch intent, as the launcher would, and follows it
 * from the agreement dialog to the home it routes to. The @Before step stores a fixed Android id,
 * which the first run copies into the oaid before registering with the server.
 * acceptAndWaitForTheRoute taps accept in the dialog's window, polls until a start intent appears,
 * and checks that the splash finishes. A plain first run lands on natureMain. A user who is
 * attributed and has already paid lands on main.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.settings.UserConfig;

import com.alipay.sdk.app.PayTask;
import com.torreza.app.ui.activities.Splash;
import com.torreza.app.ui.dialogs.AgreementDialog;
import com.torreza.app.viewmodel.AppInitViewModel;
import com.tortazo.databinding.ui.AppViewModels;
import com.zaldelix.api.ApiService;
import com.zaldelix.api.models.AppInit;
import com.zaldelix.api.models.Pay;
import com.zaldelix.base.Application;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import trackingio.Attribution;

/**
 * The launch: the agreement on first run, then set-up against the servers and the route to a
 * home.
 */
public class SplashTest extends AppTestCase {
    private static final String DEVICE = "device-7f3a";

    @Before
    public void device() {
        Settings.Secure.putString(Robo.app().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    private Splash launch() {
        // getLaunchIntentForPackage resolves the entry activity declared in the manifest, which
        // launch then casts to Splash.
        return Robo.launch(Robo.app().getPackageManager().getLaunchIntentForPackage(Robo.app().getPackageName()));
    }

    private Dialog agreement() {
        // Reads the latest dialog, so it only works once the splash has shown the agreement.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private Intent acceptAndWaitForTheRoute(Splash splash) {
        Robo.tap(agreement().getWindow().getDecorView(), "同意并继续");
        // A one-slot array lets the lambda keep the intent it popped, because nextStarted consumes
        // it and a second call would miss it.
        Intent[] route = new Intent[1];
        Robo.waitFor("the route to a home", () -> (route[0] = Robo.nextStarted()) != null);
        assertTrue(splash.isFinishing());
        return route[0];
    }

    @Test
    public void firstRunAcceptedSetsUpAndOpensTheNaturalHome() {
        Splash splash = launch();
        // The loading view stays hidden while the agreement is waiting.
        assertEquals(View.GONE, splash.loadingVisibility.get());
        Intent route = acceptAndWaitForTheRoute(splash);

        assertEquals("activity://com.torreza.app/natureMain", route.getDataString());
        UserConfig config = UserConfig.getInstance();
        assertFalse(config.isShowAgreement());
        assertEquals(DEVICE, config.getOaid());
        assertTrue("registered with the server", config.getUuid() > 0);
        // The server puts the user in group A or B, and the pay url has to end in the matching
        // page, URL-encoded so the slash reads %2F.
        assertTrue(config.getGroup().equals("A") || config.getGroup().equals("B"));
        String page = config.getGroup().equals("A") ? "pay_a.html" : "pay_b.html";
        assertTrue(config.getPayUrl(), config.getPayUrl().endsWith("page%2F" + page));
        assertEquals(Boolean.FALSE, AppViewModels.get(Robo.app(), AppInitViewModel.class).getIsVip().getValue());
        assertFalse("the natural home skips the guide", config.isShowGuide());
    }

    @Test
    public void attributedMemberOpensTheMainHome() throws Exception {
        // The user is created and paid for before the splash runs, using a server-signed order
        // paid with result 9000, and attribution is set as well, so the launch finds an attributed
        // member.
        AppInit device = new AppInit();
        device.deviceId = DEVICE;
        Pay order = new Pay();
        order.userId = ApiService.api.createUser(device).execute().body().userId;
        order.sku = "vip_month";
        String orderString = ApiService.api.createUnifiedOrder(order).execute().body().info;
        PayTask.setNextResult("9000");
        new PayTask(Robolectric.buildActivity(Activity.class).get()).payV2(orderString, true);
        Attribution.set("douyin", "plan-7");

        Intent route = acceptAndWaitForTheRoute(launch());
        assertEquals("activity://com.torreza.app/main", route.getDataString());
        assertTrue(UserConfig.getInstance().isStarted());
        assertEquals(Boolean.TRUE, AppViewModels.get(Robo.app(), AppInitViewModel.class).getIsVip().getValue());
        assertFalse("a member skips the guide", UserConfig.getInstance().isShowGuide());
    }

    @Test
    public void refusingTheAgreementCloses() {
        Splash splash = launch();
        // Refusing closes the splash, keeps the agreement pending for the next run, and starts
        // nothing.
        Robo.tap(agreement().getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        assertTrue(UserConfig.getInstance().isShowAgreement());
        assertNull(Robo.nextStarted());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        launch();
        // Picks the TextView whose text carries clickable spans; it holds exactly two links,
        // service terms first and privacy policy second.
        TextView text = Robo.find(agreement().getWindow().getDecorView(), TextView.class,
                view -> view.getText() instanceof Spanned
                        && ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class).length > 0);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《服务协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        assertTrue("links react to taps", text.getMovementMethod() != null);
        // Calling the second span's onClick directly starts the web route with the privacy page's
        // url and title as raw query values.
        links[1].onClick(text);
        assertEquals("activity://com.torreza.app/web?url=https://app.example/隐私政策.html&title=隐私政策",
                Robo.nextStarted().getDataString());
    }

    @Test
    public void relaunchWithShowAdShowsTheSplashAdAndCloses() {
        // The agreement is already accepted and the SDKs are initialised by hand, as on a later
        // launch, so the showAd extra goes straight to the ad; the splash then finishes on its own
        // and starts no home.
        UserConfig.getInstance().setShowAgreement(false);
        ((Application) Robo.app()).initSdks();
        Intent intent = new Intent(Robo.app(), Splash.class).putExtra("showAd", true);
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        Robo.waitFor("the ad to close", splash::isFinishing);
        assertNull("no home is opened", Robo.nextStarted());
    }
}
