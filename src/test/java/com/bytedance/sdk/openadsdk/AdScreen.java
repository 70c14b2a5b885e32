package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * For tests: a screen of the ad SDK, as its full-screen ads open one.
 */
public class AdScreen extends Activity {
}
