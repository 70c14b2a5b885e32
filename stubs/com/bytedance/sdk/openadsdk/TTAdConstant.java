/*
 * Stand-in for the ad service SDK (GroMore / CSJ; no ad network is reachable here): the constants the app passes.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int HORIZONTAL = 2;
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
