/*
 * Describes one loaded ad: its type and source labels, how to show it to a listener, and an id and
 * eCPM that default to an empty string and zero.
 */
package com.zaldelix.ad;

/**
 * 三方广告item
 */
public interface AdItem {
    default String getId() {
        return "";
    }

    /**
     * 广告类型，例如：{@link BannerAd}、{@link NativeAd}、{@link InteractionAd}
     */
    String getType();

    /**
     * 广告平台
     */
    String getSource();

    void show(AdListener listener);

    default double getEcpm() {
        return 0;
    }
}
