/*
 * Reads pixel sizes from the system-wide display metrics and resources, not from any activity's
 * own configuration. It also sets up an activity's window from the marker interfaces that activity
 * implements. apply gathers the system UI flags into one value and writes it once, then adds the
 * secure window flag separately.
 */
package com.tortazo.screen;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tortazo.screen.inter.FullScreen;
import com.tortazo.screen.inter.NotScreenShot;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;

/**
 * Screen sizes in pixels, and the window setup an activity asks for through the inter interfaces.
 */
public final class ScreenManager {
    private ScreenManager() {
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10 dp is
        // 27.5 px, which becomes 28 rather than 27.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // When the platform dimen cannot be found the id is 0, and the reported height is 0 rather
        // than an exception.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Applies FullScreen, NotScreenShot, StatusBarColor and StatusBarTextColorBlack to the window.
     */
    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        // Starting from the current flags keeps any bits already set on the decor view, so this
        // method only ever adds flags.
        int flags = window.getDecorView().getSystemUiVisibility();
        if (activity instanceof FullScreen) {
            window.setStatusBarColor(0);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // This check runs after the FullScreen branch, so an activity implementing both ends with
        // its own colour rather than a transparent bar.
        if (activity instanceof StatusBarColor) {
            window.setStatusBarColor(((StatusBarColor) activity).statusBarColor());
        }
        if (activity instanceof StatusBarTextColorBlack) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (activity instanceof NotScreenShot) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
