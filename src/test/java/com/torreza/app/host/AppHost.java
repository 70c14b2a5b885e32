/*
 * Runs the app under Robolectric as one test method. run starts StandInServer and the launcher
 * screen, then loops in real time; each round idles the main looper by the time that passed and
 * calls step. It stops when step has changed nothing for QUIET_MILLIS with no task queued, or when
 * LIMIT_MILLIS runs out. The stack list mirrors the back stack with the top last; open and close
 * drive each activity's controller through pause, stop, restart, resume and destroy, and route
 * results back to callers still on the stack. dialogsSeen makes each dialog print once, and
 * printTexts shows what a screen or dialog displays.
 */
package com.torreza.app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer;

/**
 * The start command's host (not part of the test run): Android's part and no more. Robolectric
 * creates the Application from the manifest; this starts the launcher activity, runs the main
 * looper in app time, opens each activity the app starts by resolving its intent through the
 * manifest, hands results back to callers that asked for one, and prints each screen and dialog
 * as it opens, until the app waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /** How long nothing may happen before the app counts as waiting for the user. */
    private static final long QUIET_MILLIS = 1500;
    /**
     * Upper bound on the whole run in real time, two minutes; run stops looping then even if the
     * app is still busy.
     */
    private static final long LIMIT_MILLIS = 120000;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Open screens in start order, the top last. top() reads the last entry and fails on an empty
     * list, so every caller checks isEmpty first.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * An identity set, so dialogs are told apart by object and not by any equals they define; a
     * dialog stays here once seen, so one dismissed and shown again is not printed again.
     */
    private final Set<Dialog> dialogsSeen = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * One opened activity, with the activity that was on top when it opened and, when it was
     * started for a result, the request intent close needs to send the result back.
     */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent requestIntent;

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent requestIntent) {
            this.controller = controller;
            this.caller = caller;
            this.requestIntent = requestIntent;
        }

        Activity activity() {
            return controller.get();
        }
    }

    @Test
    public void run() throws Exception {
        StandInServer.start();
        print("Application " + app.getClass().getName() + " created");
        // The launcher intent opens with no caller and no request, so the first screen never hands
        // a result to anyone.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, null);

        long start = System.currentTimeMillis();
        long lastTick = start;
        long lastChange = start;
        while (System.currentTimeMillis() - start < LIMIT_MILLIS) {
            long now = System.currentTimeMillis();
            // App time moves with real time, so delays in the app last as long as on a device.
            ShadowLooper.idleMainLooper(now - lastTick, java.util.concurrent.TimeUnit.MILLISECONDS);
            // lastTick moves every round, so each idle advances app time only by the gap since the
            // previous round, about the 10 ms sleep plus the work done.
            lastTick = now;
            // Both conditions are needed to stop: a task queued for later, for example one posted
            // five seconds ahead, keeps the host running through its delay even when nothing has
            // changed meanwhile.
            if (step()) {
                lastChange = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - lastChange > QUIET_MILLIS
                    && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().equals(Duration.ZERO)) {
                // nothing changed for a while and nothing is scheduled: the app waits for the user
                break;
            }
            // Lets real time pass between rounds; the next idle then covers that gap.
            Thread.sleep(10);
        }
        // An empty stack means every screen finished and step closed it.
        if (stack.isEmpty()) {
            print("The app has closed.");
        } else {
            Dialog dialog = showingDialog();
            print("Waiting for the user on " + (dialog != null ? "dialog " + dialog.getClass().getSimpleName()
                    : "screen " + top().activity().getClass().getSimpleName()));
        }
    }

    /** One round of the host's work; true when something changed. */
    private boolean step() {
        boolean changed = false;
        Intent started;
        // Drains every activity the app started since the last round. Each one opens over the
        // current top, which becomes its caller, so if one round finds A and then B, B's caller is
        // A's new screen.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            Intent request = forResult(started);
            open(started, stack.isEmpty() ? null : top().activity(), request);
            changed = true;
        }
        // Iterates over a copy because close removes from stack; a finishing screen anywhere in
        // the stack is closed, not only the top.
        for (Screen screen : new ArrayList<>(stack)) {
            if (screen.activity().isFinishing()) {
                close(screen);
                changed = true;
            }
        }
        // getShownDialogs keeps dialogs after they are dismissed, so isShowing filters those out,
        // and dialogsSeen stops repeats.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialogsSeen.add(dialog)) {
                print("Dialog " + dialog.getClass().getSimpleName() + " opens");
                printTexts(dialog.getWindow().getDecorView());
                changed = true;
            }
        }
        return changed;
    }

    /** The intent the app started, when it asked for a result. */
    private Intent forResult(Intent started) {
        if (stack.isEmpty()) {
            return null;
        }
        // Only the top activity's next request is checked, and it matches only when it is the very
        // Intent object taken from the application's queue.
        ShadowActivity caller = shadowOf(top().activity());
        ShadowActivity.IntentForResult request = caller.peekNextStartedActivityForResult();
        if (request != null && request.intent == started) {
            // Removing the request keeps this queue in step with the application's queue for the
            // next started activity.
            caller.getNextStartedActivityForResult();
            return started;
        }
        return null;
    }

    private void open(Intent intent, Activity caller, Intent requestIntent) {
        // resolveActivity goes through the manifest; an intent that no activity of this package
        // takes is reported and dropped, and nothing is stacked for it.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            print("No screen here handles " + intent + ("; it is left unanswered."));
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // A singleTop activity already on top gets the intent through newIntent instead of a
            // second instance; other launch modes and intent flags are not looked at, so they
            // always stack a new screen.
            if (!stack.isEmpty() && top().activity().getClass() == type
                    && info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                print("Screen " + type.getSimpleName() + " receives " + intent.getDataString());
                top().controller.newIntent(intent);
                return;
            }
            if (!stack.isEmpty()) {
                // The steps run in device order: the old top pauses, setup creates and resumes the
                // new activity, and only then does the old top stop; an old top already finishing
                // is not stopped here but left for close.
                top().controller.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (!stack.isEmpty() && !top().activity().isFinishing()) {
                top().controller.stop();
            }
            stack.add(new Screen(controller, caller, requestIntent));
            // Runs what the new screen posted during setup before its texts are printed.
            shadowOf(Looper.getMainLooper()).idle();
            print("Screen " + type.getSimpleName() + " opens" + (intent.getData() != null ? " (" + intent.getDataString() + ")" : ""));
            printTexts(controller.get().getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            // A manifest activity whose class is not on the classpath ends the run.
            throw new IllegalStateException(e);
        }
    }

    private void close(Screen screen) {
        // Only the top screen is still resumed, so only it is paused and stopped here; a screen
        // below the top was paused, and stopped unless already finishing, when another opened over
        // it.
        boolean wasTop = screen == top();
        stack.remove(screen);
        if (wasTop) {
            screen.controller.pause().stop();
        }
        screen.controller.destroy();
        print("Screen " + screen.activity().getClass().getSimpleName() + " closes");
        // The result goes back only while the caller is still on the stack. Its code and data are
        // read from the finished activity's shadow, for example RESULT_OK with the intent given to
        // setResult.
        if (screen.requestIntent != null && stack.stream().anyMatch(s -> s.activity() == screen.caller)) {
            shadowOf(screen.caller).receiveResult(screen.requestIntent, shadowOf(screen.activity()).getResultCode(),
                    shadowOf(screen.activity()).getResultIntent());
        }
        // The screen now on top comes back through restart and resume, unless it is finishing too;
        // in that case it is left for step's finishing check.
        if (wasTop && !stack.isEmpty() && !top().activity().isFinishing()) {
            top().controller.restart().resume();
            print("Back on screen " + top().activity().getClass().getSimpleName());
        }
    }

    /**
     * Throws IndexOutOfBoundsException on an empty stack.
     */
    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    private Dialog showingDialog() {
        // Only the most recent dialog is checked; an older dialog still showing beneath it is not
        // reported.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() ? latest : null;
    }

    private static void printTexts(View root) {
        // An insertion-ordered set, so texts print in view-tree order and a text that repeats on
        // one screen prints once.
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        for (String text : texts) {
            // Texts over several lines keep the indented bar on each line.
            print("    | " + text.replace("\n", "\n    | "));
        }
    }

    private static void collect(View view, Set<String> texts) {
        // A view that is not visible hides its whole subtree, since its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text comes before hint: a hint shows in parentheses only when the text is empty. A view
        // that is not a TextView shows its content description in brackets, so an image button
        // described as Back prints as [Back].
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("(" + hint + ")");
            }
        } else if (view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void print(String line) {
        System.out.println(line);
    }
}
