package com.torreza.app;

import app.settings.UserConfig;

import com.alipay.sdk.app.PayTask;
import com.zaldelix.ad.AdLoaderProxy;
import com.zaldelix.camera.task.TaskManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import server.StandInServer;
import trackingio.Attribution;

/**
 * Every test starts as a new process would: the server stand-in running and empty, and the
 * in-memory state the app keeps between screens at its defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @BeforeClass
    public static void startServer() throws IOException {
        StandInServer.start();
    }

    @Before
    public void newProcess() {
        StandInServer.reset();
        UserConfig.getInstance().setStarted(false);
        UserConfig.getInstance().setEnabled(true);
        UserConfig.getInstance().setAdShown(false);
        TaskManager.setEnabled(true);
        AdLoaderProxy.tipEnabled = false;
        com.zaldelix.ad.pangle.AdLoad.failLoads = false;
        PayTask.setNextResult(null);
        Attribution.set(null, null);
    }
}
