/*
 * Opens the essay effect through its route, fills the input from an example and submits it as each
 * kind of user. It then checks which screen follows and what description that screen receives.
 * openEssay waits for the asset's title; essayReadyToSubmit also waits for the examples and taps
 * one. startedResult takes the next started intent and insists that it targets the result screen.
 * Flags set on UserConfig, and initSdks, before the screen opens decide the path: straight on, a
 * rewarded ad first, or a reward dialog offering an ad or payment.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import app.settings.UserConfig;

import com.torreza.app.ui.activities.EffectActivity;
import com.torreza.app.ui.activities.EffectResultActivity;
import com.torreza.app.ui.dialogs.RewardDialog;
import com.zaldelix.base.Application;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Asking for a piece of writing: the effect screen's input, and each way on to the result.
 */
public class EffectTest extends AppTestCase {
    /**
     * The full prompt the screen builds from the example input. It is expected as the description
     * whenever the screen itself starts the result.
     */
    private static final String ESSAY = "请以“难忘的一天”为题，写一篇800字左右的作文。";

    private EffectActivity openEssay() {
        EffectActivity effect = Robo.route("effect?asset=effect_essay.json");
        // The title only appears once the asset is read, so waiting for it is the sign that the
        // effect has loaded.
        Robo.waitFor("the effect asset", () -> "写作文".equals(effect.titleText.get()));
        return effect;
    }

    private EffectActivity essayReadyToSubmit() {
        EffectActivity effect = openEssay();
        Robo.waitFor("the examples", () -> Robo.findText(Robo.content(effect), "难忘的一天") != null);
        Robo.tap(Robo.content(effect), "难忘的一天");
        return effect;
    }

    private Intent startedResult() {
        Intent next = Robo.nextStarted();
        assertEquals(EffectResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void examplesFillTheInputAndTheCounterFollows() {
        EffectActivity effect = essayReadyToSubmit();
        EditText input = Robo.find(Robo.content(effect), EditText.class, view -> true);
        assertEquals("难忘的一天", input.getText().toString());
        assertEquals("请输入作文题目，例如：我的妈妈", input.getHint().toString());
        // The counter shows the input length over the limit of 100, so the five-character example
        // gives 5/100.
        assertEquals("5/100", effect.counterText.get());

        input.setText("故乡");
        Robo.idle();
        // Text typed into the view reaches inputText, which shows the binding runs in both
        // directions.
        assertEquals("typing reaches the field", "故乡", effect.inputText.get());
        assertEquals("2/100", effect.counterText.get());

        Robo.find(Robo.content(effect), ImageView.class, view -> "清空".contentEquals(view.getContentDescription()))
                .performClick();
        Robo.idle();
        assertEquals("", input.getText().toString());
        assertEquals("0/100", effect.counterText.get());

        // An empty input is refused with a toast, and no screen is started.
        Robo.tap(Robo.content(effect), "开始生成");
        assertEquals("请先输入需求~", ShadowToast.getTextOfLatestToast());
        assertNull(Robo.nextStarted());
    }

    @Test
    public void generateWaitsForTheEffectToLoad() {
        // A missing asset leaves the effect unloaded, so even a non-empty input starts nothing.
        EffectActivity effect = Robo.route("effect?asset=missing.json");
        effect.inputText.set("故乡");
        Robo.tap(Robo.content(effect), "开始生成");
        assertNull(Robo.nextStarted());
    }

    @Test
    public void startedUserGoesStraightToTheResult() {
        // A started user skips the ads, and the screen finishes after starting the result.
        UserConfig.getInstance().setStarted(true);
        EffectActivity effect = essayReadyToSubmit();
        Robo.tap(Robo.content(effect), "开始生成");
        assertEquals(ESSAY, startedResult().getStringExtra("description"));
        assertTrue(effect.isFinishing());
    }

    @Test
    public void naturalUserWatchesARewardedAdFirst() {
        // With enabled set to false, a rewarded ad runs first; tipEnabled turning true shows that
        // a rewarded ad was used.
        UserConfig.getInstance().setEnabled(false);
        ((Application) Robo.app()).initSdks();
        EffectActivity effect = essayReadyToSubmit();
        Robo.tap(Robo.content(effect), "开始生成");
        Robo.waitFor("the ad to end", effect::isFinishing);
        assertTrue("a rewarded ad was shown", com.zaldelix.ad.AdLoaderProxy.tipEnabled);
        assertEquals(ESSAY, startedResult().getStringExtra("description"));
    }

    @Test
    public void promotedUserWithoutUsesWatchesAnAdAndTheWaitIsOver() {
        // A promoted user with no uses yet also watches an ad, and the waiting dialog shown
        // meanwhile must be dismissed by the end.
        UserConfig.getInstance().setNature(false);
        ((Application) Robo.app()).initSdks();
        EffectActivity effect = essayReadyToSubmit();
        Robo.tap(Robo.content(effect), "开始生成");
        Robo.waitFor("the ad to end", effect::isFinishing);
        assertEquals(ESSAY, startedResult().getStringExtra("description"));
        assertFalse("the waiting dialog is gone", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardDialogOffersAnAdOrPaying() {
        UserConfig.getInstance().setNature(false);
        // With one recorded use, the screen offers RewardDialog instead of going straight on.
        UserConfig.getInstance().setUseTimes(1);
        ((Application) Robo.app()).initSdks();
        EffectActivity effect = essayReadyToSubmit();
        Robo.tap(Robo.content(effect), "开始生成");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardDialog);

        Robo.tap(dialog.getWindow().getDecorView(), "观看视频解锁");
        assertFalse(dialog.isShowing());
        Robo.waitFor("the ad to end", () -> shadowOf(Robo.app()).peekNextStartedActivity() != null);
        assertEquals("the dialog hands on the raw input", "难忘的一天", startedResult().getStringExtra("description"));

        // The ad path hands on the raw input rather than the built prompt, and the payment path
        // below does the same.
        Robo.tap(Robo.content(effect), "开始生成");
        dialog = ShadowDialog.getLatestDialog();
        Robo.tap(dialog.getWindow().getDecorView(), "开通会员");
        Intent pay = Robo.nextStarted();
        assertEquals("activity://com.torreza.app/pay", pay.getDataString());
        // Feeds an OK result for the pay intent back to the screen, as if payment had succeeded,
        // which then starts the result.
        shadowOf(effect).receiveResult(pay, Activity.RESULT_OK, null);
        Robo.idle();
        assertEquals("难忘的一天", startedResult().getStringExtra("description"));
    }
}
