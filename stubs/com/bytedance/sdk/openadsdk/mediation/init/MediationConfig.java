/*
 * Stand-in for the ad service SDK (GroMore / CSJ; no ad network is reachable here): mediation settings of the SDK.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

import com.bytedance.sdk.openadsdk.Media;

public class MediationConfig {
    public static class Builder {
        public Builder setMediationConfigUserInfoForSegment(Media userInfo) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
