/*
 * Listener for native ads that adds onViewShown with the shown view and makes onSuccess do nothing
 * by default.
 */
package com.zaldelix.ad;

import android.view.View;

public interface NativeAdListener extends AdListener {
    void onViewShown(View view);

    @Override
    default void onSuccess() {
    }
}
