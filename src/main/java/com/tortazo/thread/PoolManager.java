package com.tortazo.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work and the main-thread handler for UI work.
 */
public final class PoolManager {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler UI = new Handler(Looper.getMainLooper());

    private PoolManager() {
    }

    public static void io(Runnable task) {
        IO.execute(task);
    }

    public static void runUiThread(Runnable task) {
        UI.post(task);
    }

    public static void runUiThread(Runnable task, long delayMillis) {
        UI.postDelayed(task, delayMillis);
    }

    /**
     * Drops every pending run of the task, whether posted with or without a delay.
     */
    public static void removeUi(Runnable task) {
        UI.removeCallbacks(task);
    }
}
