/*
 * Adds exposure and completion callbacks to AdListener. Exposure does nothing by default.
 */
package com.zaldelix.ad;

public interface InteractionListener extends AdListener {
    default void onAdExposure() {

    }

    void onAdComplete();
}
