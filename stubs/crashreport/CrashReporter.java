/*
 * Stand-in for the crash reporting service (no service is reachable here): an uncaught exception
 * is logged as a report, then handed on to the handler that was there before.
 */
package crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    private static boolean installed;

    private CrashReporter() {
    }

    public static synchronized void init(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("CrashReporter", "crash in " + thread.getName(), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
