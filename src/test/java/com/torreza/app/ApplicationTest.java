/*
 * Checks what happens when the app returns from the background. An activity is created and sent to
 * the background, the system clock is advanced, and restarting it either launches the splash
 * screen with showAd set or starts nothing. The boundary lies between the 12 and the 16 seconds
 * the two tests use.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.settings.UserConfig;

import com.torreza.app.ui.activities.About;
import com.torreza.app.ui.activities.Splash;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Coming back to the app after a while away shows the splash ad again.
 */
public class ApplicationTest extends AppTestCase {
    private ActivityController<About> inFront;

    @Before
    public void agreedAndGuided() {
        UserConfig.getInstance().setShowAgreement(false);
        UserConfig.getInstance().setShowGuide(false);
        inFront = Robolectric.buildActivity(About.class).setup();
        // Pausing and stopping puts the app in the background, so the advanced clock counts as
        // time away.
        inFront.pause().stop();
    }

    @Test
    public void returningAfterFifteenSecondsRelaunchesTheSplashWithAnAd() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        inFront.start();
        Intent relaunch = Robo.nextStarted();
        assertEquals(Splash.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("showAd", false));
    }

    @Test
    public void shortAbsenceRelaunchesNothing() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(12));
        inFront.start();
        assertNull(Robo.nextStarted());
    }
}
