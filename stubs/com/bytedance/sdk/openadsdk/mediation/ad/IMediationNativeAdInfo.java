/*
 * Stand-in for the ad service SDK (GroMore / CSJ; no ad network is reachable here): a mediated native ad.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationNativeAdInfo {
}
