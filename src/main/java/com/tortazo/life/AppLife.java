/*
 * A single lifecycle callback that finds the Application through ActivityThread.currentApplication
 * by reflection. It does so lazily, on each getApplication or registerAppLifeListener call, and
 * registers itself with that Application. It counts started minus stopped activities and notifies
 * listeners only when that count crosses between 0 and 1.
 */
package com.tortazo.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Knows the process's Application from the moment it exists, before Application.onCreate runs,
 * and tells its listeners when the whole app goes to or returns from the background.
 */
public class AppLife implements Application.ActivityLifecycleCallbacks {
    private static final AppLife LIFE = new AppLife();
    /**
     * Copy-on-write, so a listener added during a notification loop does not break the iteration.
     */
    private final List<AppLifeListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    /**
     * Activities started and not yet stopped; the stop check keeps it from going below 0.
     */
    private int startedCount;

    public static AppLife getLife() {
        return LIFE;
    }

    private synchronized void attach() {
        Application current;
        try {
            // Any reflection failure becomes an unchecked IllegalStateException. A null result,
            // before any Application exists, leaves all state as it was.
            current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (current == null || current == application) {
            return;
        }
        // A new Application means a new process: nothing from the previous one carries over.
        application = current;
        listeners.clear();
        startedCount = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        attach();
        return application;
    }

    public void registerAppLifeListener(AppLifeListener listener) {
        attach();
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: the first activity starting takes the count from 0 to 1 and resumes listeners;
        // a second one takes it to 2 and notifies nobody.
        if (++startedCount == 1) {
            for (AppLifeListener listener : listeners) {
                listener.onAppResume();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Ignores a stop with no counted start, such as one for an activity started before this
        // was registered.
        if (startedCount > 0 && --startedCount == 0) {
            for (AppLifeListener listener : listeners) {
                listener.onAppPause();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
