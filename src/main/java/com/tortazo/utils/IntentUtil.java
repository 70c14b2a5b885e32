package com.tortazo.utils;

import android.content.Context;
import android.content.Intent;

public final class IntentUtil {
    private IntentUtil() {
    }

    /**
     * The launcher intent of the package, or null when it has no launcher activity.
     */
    public static Intent run(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
