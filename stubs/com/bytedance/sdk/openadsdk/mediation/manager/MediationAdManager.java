/*
 * Stand-in for the ad service SDK (GroMore / CSJ; no ad network is reachable here): the price information of a shown ad; no price is ever known here.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdManager {
    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo();
    }

    public static class MediationAdEcpmInfo {
        public String getEcpm() {
            return "0";
        }
    }
}
