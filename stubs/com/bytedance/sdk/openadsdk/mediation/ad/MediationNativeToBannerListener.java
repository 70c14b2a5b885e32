/*
 * Stand-in for the ad service SDK (GroMore / CSJ; no ad network is reachable here): builds a banner view from a mediated native ad.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationNativeToBannerListener {
    View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo nativeAdInfo);
}
