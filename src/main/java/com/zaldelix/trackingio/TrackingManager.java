package com.zaldelix.trackingio;

import android.app.Activity;

import app.settings.UserConfig;

import trackingio.Attribution;

/**
 * Asks the attribution service where this install came from, keyed by its OAID. An attributed
 * install is stored as a promoted (not natural) user with its channel and plan.
 */
public class TrackingManager {
    private static final TrackingManager INSTANCE = new TrackingManager();

    public static TrackingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calls back once, on the main thread, after any attribution is stored.
     */
    public void init(Activity activity, Runnable callback) {
        Attribution.query(UserConfig.getInstance().getOaid(), result -> {
            if (result != null) {
                UserConfig.getInstance().setChannel(result.channel);
                UserConfig.getInstance().setSpreadName(result.plan);
                UserConfig.getInstance().setAscribe(true);
                UserConfig.getInstance().setNature(false);
            }
            callback.run();
        });
    }
}
