package com.torreza.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part in tests: runs the main looper while background work finishes, starts the
 * activity an intent resolves to through the manifest, and finds views by their text.
 */
final class Robo {
    private Robo() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * What the splash leaves behind before it opens a home: the server's answer on membership.
     */
    static void membershipKnown(boolean vip) {
        com.tortazo.databinding.ui.AppViewModels.get(app(), com.torreza.app.viewmodel.AppInitViewModel.class)
                .getIsVip().setValue(vip);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds of real time.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * The next activity the app asked to start, or null.
     */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Creates, starts and resumes the activity the intent resolves to, as Android would.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        try {
            Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static TextView findText(View root, String text) {
        return find(root, TextView.class, view -> text.contentEquals(view.getText()));
    }

    /**
     * Starts the activity behind an in-app link, e.g. route("push") for activity://pkg/push.
     */
    static <T extends Activity> T route(String path) {
        return launch(new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("activity://" + app().getPackageName() + "/" + path)));
    }

    static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    static <V extends View> V find(View root, Class<V> type, java.util.function.Predicate<V> match) {
        List<V> found = findAll(root, type, match);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The matching views of the tree, in layout order.
     */
    static <V extends View> List<V> findAll(View root, Class<V> type, java.util.function.Predicate<V> match) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root) && match.test(type.cast(root))) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(findAll(group.getChildAt(i), type, match));
            }
        }
        return found;
    }

    /**
     * The resource an ImageView shows.
     */
    static int imageRes(android.widget.ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Taps the first clickable view that shows the text, or the row or tab that holds it.
     */
    static void tap(View root, String text) {
        for (View view : findAll(root, TextView.class, shown -> text.contentEquals(shown.getText()))) {
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                view.performClick();
                idle();
                return;
            }
        }
        fail("nothing to tap shows " + text);
    }
}
