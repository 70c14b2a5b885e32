/*
 * Loader whose every load method reports onError to a non-null listener immediately and whose
 * source is "default". Through its superclass it still registers the overlay-tip lifecycle
 * callback.
 */
package com.zaldelix.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class NoOpAdLoader extends AdOverlayProvider {

    /**
     * Passing the context up to AdOverlayProvider is what registers the lifecycle callback. appId
     * and appKey go unused.
     */
    public NoOpAdLoader(Context c, String appId, String appKey) {
        super(c, appId, appKey);
    }

    @Override
    public void loadBanner(AdLoadCallback listener, ViewGroup container, String id, int width, int height, long expressViewAcceptedHeight) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void loadIncentive(AdLoadCallback listener, Activity activity, String adId) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void loadInteraction(AdLoadCallback listener, Activity activity, String adId) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void loadNative(AdLoadCallback listener, Activity activity, String adId, int width, int height) {
        if (listener != null) {
            listener.onError();
        }
    }

    /**
     * Under FallbackAdLoader, this onError starts BaseLoader's retry loop, so the request is
     * repeated until the limits are reached and then ends as a NatureErrorAd or an onError.
     */
    @Override
    public void loadSplash(AdLoadCallback listener, Activity activity, String adId) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public String getSource() {
        return "default";
    }
}
