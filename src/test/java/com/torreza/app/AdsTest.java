/*
 * Drives one loader built by AdLoaderBuilder through whole rewarded-ad runs. It checks the
 * callbacks a caller receives, in order, and the analytics events that get recorded. Every
 * callback writes a label into calls, so the assertions test sequence and counts rather than
 * timing. Load failures are forced through AdLoad.failLoads, and the main looper is advanced by
 * hand so that retry delays pass in simulated time.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.analytics.Analytics;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.zaldelix.ad.AdItem;
import com.zaldelix.ad.AdLoadCallback;
import com.zaldelix.ad.AdLoader;
import com.zaldelix.ad.AdLoaderProxy;
import com.zaldelix.ad.InteractionListener;
import com.zaldelix.ad.pangle.AdLoad;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ad chain: AdLoaderBuilder's proxy, its retries and fallback, the GroMore loader and the
 * analytics it reports.
 */
public class AdsTest extends AppTestCase {
    /**
     * Holds the labels in arrival order from both the load callback and the show listener. It
     * starts empty in each test because JUnit builds a new instance per test.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private AdLoader loader;

    @Before
    public void setUp() {
        Analytics.getInstance().init(Robo.app(), false, true, 1);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test gets a fresh loader; only the context, the app id and the app key are set.
        loader = new AdLoader.AdLoaderBuilder().setContext(Robo.app()).setAppId("app").setAppKey("key").build();
    }

    /**
     * Shows each loaded ad at once and records its type, so a fallback ad can be told apart by its
     * type label.
     */
    private AdLoadCallback showing() {
        return new AdLoadCallback() {
            @Override
            public void onAdLoaded(AdItem ad) {
                calls.add("loaded " + ad.getType());
                ad.show(new InteractionListener() {
                    @Override
                    public void onAdComplete() {
                        calls.add("complete");
                    }

                    @Override
                    public void onSuccess() {
                        calls.add("shown");
                    }

                    @Override
                    public void onError() {
                        calls.add("error");
                    }

                    @Override
                    public void onClose() {
                        calls.add("closed");
                    }

                    // Clicks are not recorded, so they cannot disturb the order assertions.
                    @Override
                    public void onClick() {
                    }
                });
            }

            @Override
            public void onError() {
                calls.add("load error");
            }
        };
    }

    /**
     * Collects the names of the events held by the latest analytics SDK instance, in the order it
     * returns them.
     */
    private List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (ThinkingAnalyticsSDK.Event event : ThinkingAnalyticsSDK.latest().getEvents()) {
            names.add(event.name);
        }
        return names;
    }

    @Test
    public void rewardedAdCompletesThenCloses() {
        loader.loadIncentiveAuto(showing(), activity);
        Robo.waitFor("the ad to close", () -> calls.contains("closed"));
        assertEquals("shown", calls.get(1));
        assertTrue(calls.indexOf("complete") < calls.indexOf("closed"));
        assertEquals("one reward per view", 1, Collections.frequency(calls, "complete"));
        assertEquals("loaded incentive", calls.get(0));
        assertTrue("a rewarded ad turns the overlay tip on", AdLoaderProxy.tipEnabled);
        assertTrue(eventNames().containsAll(List.of("ad_request", "ad_success", "ad_show", "onClose")));
    }

    @Test
    public void rewardedAdScreenGetsTheTip() {
        // The tip follows this static flag at the time the ad screen is built, so each screen is
        // created after the flag is set.
        AdLoaderProxy.tipEnabled = true;
        Activity ad = Robolectric.buildActivity(com.bytedance.sdk.openadsdk.AdScreen.class).setup().get();
        assertNotNull(Robo.findText(ad.getWindow().getDecorView(), "观看完视频即可使用写作功能"));
        AdLoaderProxy.tipEnabled = false;
        Activity other = Robolectric.buildActivity(com.bytedance.sdk.openadsdk.AdScreen.class).setup().get();
        assertEquals(null, Robo.findText(other.getWindow().getDecorView(), "观看完视频即可使用写作功能"));
    }

    @Test
    public void failingLoaderIsRetriedThenHandsOverTheFallbackAd() {
        AdLoad.failLoads = true;
        loader.loadIncentiveAuto(showing(), activity);
        // Advances the main looper one simulated second at a time so delayed retries can run. It
        // stops at the first recorded callback or after 40 seconds.
        for (int second = 0; second < 40 && calls.isEmpty(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(List.of("loaded NatureErrorAd incentive", "shown", "closed"), calls);
        ThinkingAnalyticsSDK.Event fill = null;
        // Keeps the last ad_fill event when several are reported.
        for (ThinkingAnalyticsSDK.Event event : ThinkingAnalyticsSDK.latest().getEvents()) {
            if (event.name.equals("ad_fill")) {
                fill = event;
            }
        }
        assertNotNull(fill);
        assertTrue("retried two seconds apart until a limit",
                fill.properties.optInt("fill_retry_times") >= 4);
    }

    @Test
    public void finishingActivityGetsTheErrorInsteadOfTheFallback() {
        AdLoad.failLoads = true;
        // Because the activity finishes first, no fallback ad is handed over, and the test expects
        // only the load error within three seconds.
        activity.finish();
        loader.loadIncentiveAuto(showing(), activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("load error"), calls);
    }
}
