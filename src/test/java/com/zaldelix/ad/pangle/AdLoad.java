package com.zaldelix.ad.pangle;

import android.app.Activity;
import android.content.Context;

import com.zaldelix.ad.AdLoadCallback;

/**
 * The optional ad module AdLoaderProxy looks up by this name: in tests, the GroMore loader,
 * whose loads fail while failLoads is set.
 */
public class AdLoad extends com.zaldelix.ad.gromore.AdLoad {
    public static boolean failLoads;

    public AdLoad(Context context, String appId, String appName) {
        super(context, appId, appName);
    }

    @Override
    public void loadIncentive(AdLoadCallback listener, Activity activity, String adId) {
        if (failLoads) {
            listener.onError();
            return;
        }
        super.loadIncentive(listener, activity, adId);
    }
}
