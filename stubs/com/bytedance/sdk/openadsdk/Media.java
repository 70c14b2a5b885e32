/*
 * Stand-in for the ad service SDK (GroMore / CSJ; no ad network is reachable here): information about the app's users for mediation segments; none is known here.
 */
package com.bytedance.sdk.openadsdk;

public class Media {
}
