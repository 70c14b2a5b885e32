/*
 * Stand-in for the analytics service's SDK configuration.
 */
package cn.thinkingdata.android;

import android.content.Context;

public class TDConfig {
    public enum ModeEnum {
        NORMAL, DEBUG, DEBUG_ONLY
    }

    private TDConfig() {
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig();
    }

    /**
     * Discards the mode, so DEBUG changes nothing here, unlike the SDK, which applies it.
     */
    public void setMode(ModeEnum mode) {
    }
}
