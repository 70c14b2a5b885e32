/*
 * Checks UserConfig through the object getInstance returns: values set on it, including the use
 * count, must still read back after init runs again on the application, and getPayUrl must pick
 * the A or B address by group. The first test also pins the first-run defaults, so it expects a
 * store with nothing saved in it yet.
 */
package com.torreza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.settings.UserConfig;

import org.junit.Test;

public class UserConfigTest extends AppTestCase {
    /**
     * Runs init again on the instance getInstance gives, so the assertions that follow check
     * values that have come back through init, not only the ones just set.
     */
    private UserConfig reloaded() {
        UserConfig config = UserConfig.getInstance();
        config.init(Robo.app());
        return config;
    }

    @Test
    public void settingsSurviveAReload() {
        UserConfig config = UserConfig.getInstance();
        assertTrue("first run shows the agreement", config.isShowAgreement());
        assertTrue("installs start natural", config.isNature());
        config.setShowAgreement(false);
        config.setGroup("B");
        config.setOaid("device-1");
        config.setChannel("douyin");
        config.setNature(false);
        config.setOpenPush(true);
        // setUseTimes writes without commit, which the store keeps all the same
        config.setUseTimes(3);

        UserConfig after = reloaded();
        assertFalse(after.isShowAgreement());
        assertEquals("B", after.getGroup());
        assertEquals("device-1", after.getOaid());
        assertEquals("douyin", after.getChannel());
        assertFalse(after.isNature());
        assertTrue(after.isOpenPush());
        assertEquals(3, after.getUseTimes());
        assertTrue("installed today", after.isInitToday());
    }

    @Test
    public void payUrlFollowsTheGroupAndWrapsWebAddresses() {
        UserConfig config = UserConfig.getInstance();
        assertEquals("activity://com.torreza.app/pay", config.getPayUrl());
        config.setPayUrlA("http://pay.example/a.html");
        config.setPayUrlB("activity://com.torreza.app/web?url=b");
        config.setGroup("A");
        assertEquals("activity://com.torreza.app/pay?url=http%3A%2F%2Fpay.example%2Fa.html", config.getPayUrl());
        config.setGroup("B");
        assertEquals("activity://com.torreza.app/web?url=b", config.getPayUrl());
        config.setPayUrlB("");
        assertEquals("an empty url keeps the stored one", "activity://com.torreza.app/web?url=b", reloaded().getPayUrl());
    }
}
