/*
 * Stand-in for the install attribution service behind TrackingManager (no service is reachable
 * here): it answers "no attribution" for every install, unless a run sets one through the system
 * properties tracking.channel and tracking.plan, or a test through set().
 */
package trackingio;

import android.os.Handler;
import android.os.Looper;

public final class Attribution {
    private static String channel;
    private static String plan;

    private Attribution() {
    }

    /**
     * The ad channel and campaign plan an install came from.
     */
    public static class Result {
        public final String channel;
        public final String plan;

        Result(String channel, String plan) {
            this.channel = channel;
            this.plan = plan;
        }
    }

    public interface Callback {
        void onResult(Result result);
    }

    /**
     * For tests: the attribution the next queries answer with; null channel means none.
     */
    public static synchronized void set(String newChannel, String newPlan) {
        channel = newChannel;
        plan = newPlan;
    }

    /**
     * Answers on the main thread with the install's attribution, or null when it has none.
     */
    public static void query(String deviceId, Callback callback) {
        Result result;
        synchronized (Attribution.class) {
            String attributed = channel != null ? channel : System.getProperty("tracking.channel");
            String attributedPlan = channel != null ? plan : System.getProperty("tracking.plan", "");
            result = attributed == null || attributed.isEmpty() ? null : new Result(attributed, attributedPlan);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
