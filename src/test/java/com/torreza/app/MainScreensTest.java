package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.settings.UserConfig;

import com.torreza.app.ui.activities.About;
import com.torreza.app.ui.activities.EffectActivity;
import com.torreza.app.ui.activities.MainActivity;
import com.torreza.app.ui.activities.Web;
import com.tortazo.databinding.widget.ViewPager;

import org.junit.Test;

/**
 * The promoted user's home: tabs, the effect list, the "my" page, About and web pages.
 */
public class MainScreensTest extends AppTestCase {
    /**
     * Everything is set before route() creates the activity, because launch runs it straight
     * through to resumed.
     */
    private MainActivity openMain() {
        Robo.membershipKnown(false);
        UserConfig.getInstance().setNature(false);
        UserConfig.getInstance().setShowGuide(false);
        return Robo.route("main");
    }

    @Test
    public void firstResumeWithTheGuideOpensThePayPage() {
        Robo.membershipKnown(false);
        UserConfig.getInstance().setNature(false);
        Robo.route("main");
        // getNextStartedActivity pops the intent, so a second call would see the following one or
        // null.
        Intent next = Robo.nextStarted();
        assertEquals("activity://com.torreza.app/pay", next.getDataString());
        assertTrue("the guide shows once", !UserConfig.getInstance().isShowGuide());
    }

    @Test
    public void tabsSelectPagesAndBackWalksThem() {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.container);
        assertEquals("home, the task page and my", 3, pager.getAdapter().getCount());
        // The pager opens on the middle page, index 1 of 0..2, and the parent of the 任务 label is
        // visible, so the task tab is shown.
        assertEquals(1, main.currentPage.get());
        assertEquals(View.VISIBLE, ((View) Robo.findText(Robo.content(main), "任务").getParent()).getVisibility());

        Robo.tap(Robo.content(main), "我的");
        assertEquals(2, pager.getCurrentItem());
        // The icon is matched by the resource it was created from, so this checks that selecting
        // the tab swapped in tab_my_on, not just that some image is present.
        assertEquals(R.mipmap.tab_my_on, Robo.imageRes(Robo.find(Robo.content(main), android.widget.ImageView.class,
                view -> view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == R.mipmap.tab_my_on)));

        // Each back press moves the pager one page left: 2 to 1 here, then 1 to 0 on the next
        // press, and the third press on page 0 finishes the activity.
        main.onBackPressed();
        Robo.idle();
        assertEquals(1, pager.getCurrentItem());
        main.onBackPressed();
        main.onBackPressed();
        Robo.idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue("back on the first page leaves", main.isFinishing());
    }

    @Test
    public void homeItemOpensItsEffect() {
        MainActivity main = openMain();
        Robo.tap(Robo.content(main), "首页");
        // The home list fills after launch, so the test waits for the row first; tapping earlier
        // would make Robo.tap fail.
        Robo.waitFor("the home list", () -> Robo.findText(Robo.content(main), "写周报") != null);
        Robo.tap(Robo.content(main), "写周报");
        Intent next = Robo.nextStarted();
        // The effect is named by an asset file in the link's query, and launching that same intent
        // resolves through the manifest to EffectActivity.
        assertEquals("activity://com.torreza.app/effect?asset=effect_report.json", next.getDataString());
        EffectActivity effect = Robo.launch(next);
        Robo.waitFor("the effect", () -> "写周报".equals(effect.titleText.get()));
        assertNotNull(Robo.findText(Robo.content(effect), "写周报"));
    }

    @Test
    public void myMenuOpensItsLinksAndThePayPage() {
        MainActivity main = openMain();
        Robo.tap(Robo.content(main), "我的");
        Robo.waitFor("the menu", () -> Robo.findText(Robo.content(main), "推送设置") != null);
        Robo.tap(Robo.content(main), "推送设置");
        assertEquals("activity://com.torreza.app/push", Robo.nextStarted().getDataString());
        // Each tap's intent is popped by its own nextStarted call, so the push link cannot be
        // mistaken for the pay link.
        Robo.tap(Robo.content(main), "开通会员");
        assertEquals("activity://com.torreza.app/pay", Robo.nextStarted().getDataString());
    }

    @Test
    public void aboutClosesOnTap() {
        About about = Robo.route("about");
        Robo.tap(Robo.content(about), "返回");
        assertTrue(about.isFinishing());
    }

    @Test
    public void closingTheRefundPageRefreshesMembership() {
        // Membership is set to false before the refund page opens; the test only passes once a
        // positive uuid appears after the page is torn down.
        Robo.membershipKnown(false);
        // Built by hand rather than routed, so the test holds the controller and drives pause,
        // stop and destroy itself; the url points at the refund page under the API base url.
        org.robolectric.android.controller.ActivityController<Web> web = org.robolectric.Robolectric.buildActivity(Web.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("activity://com.torreza.app/web?url="
                        + com.zaldelix.api.BuildConfig.BASE_URL + "page/apprefund.html&title=退款"))).setup();
        web.pause().stop().destroy();
        Robo.waitFor("the user to be registered again", () -> UserConfig.getInstance().getUuid() > 0);
    }

    @Test
    public void webPageShowsItsTitleAndClosesFromScript() throws Exception {
        // The url and title are raw query values of the link: the title becomes visible text and
        // the url is what the WebView loads.
        Web web = Robo.route("web?url=https://app.example/a.html&title=用户协议");
        assertNotNull(Robo.findText(Robo.content(web), "用户协议"));
        android.webkit.WebView view = Robo.find(Robo.content(web), android.webkit.WebView.class, v -> true);
        assertEquals("https://app.example/a.html", shadowOf(view).getLastLoadedUrl());
        // The page bridge is registered under the name android; invoking its jsLoad by reflection
        // with finish makes the same call the page's script would.
        Object bridge = shadowOf(view).getJavascriptInterface("android");
        bridge.getClass().getMethod("jsLoad", String.class).invoke(bridge, "finish");
        Robo.idle();
        assertTrue(web.isFinishing());
    }
}
