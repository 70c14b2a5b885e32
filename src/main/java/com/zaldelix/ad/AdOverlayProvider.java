/*
 * Base class for concrete loaders that overlays a white text tip on third-party ad screens. Its
 * constructor registers an activity lifecycle callback on the application. On each resume, the
 * callback checks the shared AdLoaderProxy.tipEnabled flag and the activity's package prefix
 * before adding a TextView to the window's decor view. Loaders built on it still implement the
 * AdLoader load methods themselves.
 */
package com.zaldelix.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortazo.screen.ScreenManager;

public abstract class AdOverlayProvider implements AdLoader {
    private static final String TIP_TAG = "watermarkTip";

    /**
     * The context's application context is cast to Application to register the callback, so a null
     * context throws here. appId and appKey are not used.
     */
    public AdOverlayProvider(Context c, String appId, String appKey) {

        ((Application) c.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Runs on every resume; a screen that already shows the tip keeps its one view.
                showWatermarkTip(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Returns early unless tipEnabled is set and the activity's class name matches an ad package.
     * The tag lookup keeps repeated resumes from stacking a second tip.
     */
    private void showWatermarkTip(Activity activity) {
        String name = activity.getClass().getName();
        if (!AdLoaderProxy.tipEnabled) return;
        if (!isAdActivity(name)) return;



        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        if (rootView.findViewWithTag(TIP_TAG) != null) return;
        TextView textView = new TextView(activity);
        textView.setTag(TIP_TAG);
        textView.setTextSize(16);
        textView.setTextColor(Color.WHITE);
        textView.setText("观看完视频即可使用写作功能");
        // Margins are converted from dp by ScreenManager, asking for 16 dp from the left and 100
        // dp from the top of the decor view.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenManager.dip2px(16);
        params.topMargin = ScreenManager.dip2px(100);
        rootView.addView(textView, params);
    }


    /**
     * Matches the activity's class name against four fixed SDK package prefixes.
     */
    private boolean isAdActivity(String name) {
        if(name.startsWith("com.bytedance.sdk.openadsdk")) return true;
        if(name.startsWith("com.qq.e.ads")) return true;
        if(name.startsWith("com.kwad.sdk")) return true;
        if(name.startsWith("com.baidu.mobads")) return true;
        return false;
    }
}
