/*
 * Stand-in for the ad service SDK (GroMore / CSJ; no ad network is reachable here): the "not interested" menu of an ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
