/*
 * Static wrappers over android.util.Log. The one-argument methods log under the fixed TAG, while
 * the pattern method uses the caller's tag.
 */
package com.tortazo.log;

import android.util.Log;

import java.text.MessageFormat;

/**
 * Log wrapper. Patterns use MessageFormat placeholders, e.g. e("TAG", "{0}:{1}", a, b).
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void e(String message) {
        // String.valueOf turns a null message into the text null.
        Log.e(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String tag, String pattern, Object... args) {
        Log.e(tag, format(pattern, args));
    }

    private static String format(String pattern, Object... args) {
        // With no arguments the pattern is logged as written, so "{0}" stays literal.
        if (args == null || args.length == 0) {
            return String.valueOf(pattern);
        }
        try {
            return MessageFormat.format(pattern, args);
        } catch (IllegalArgumentException e) {
            // A malformed pattern such as "{x}" makes MessageFormat throw; the raw pattern is
            // logged instead.
            return pattern;
        }
    }
}
