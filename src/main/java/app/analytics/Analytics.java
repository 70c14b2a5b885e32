/*
 * Wraps the ThinkingData analytics SDK behind one shared instance. init builds super properties
 * from the device, the package and UserConfig, creates the SDK client in debug or normal mode, and
 * turns on automatic events. Each named track method builds a small JSONObject and hands it to
 * trackEvent, which picks the SDK track overload that fits the null arguments. Every method that
 * touches sdk returns quietly until init has set it, so calls made before init are dropped, not
 * queued. UserConfig must be loaded before init, since its channel, group, spread name and nature
 * flag are read there.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.settings.UserConfig;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.tortazo.utils.JsonUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics {
    /**
     * Null until init runs; each guard in this class checks it.
     */
    private ThinkingAnalyticsSDK sdk;
    /**
     * Private preferences file used here only for the is_first flag.
     */
    private SharedPreferences prefs;
    /**
     * True only during the first init on this install: it is read from is_first before that flag
     * is written false.
     */
    private boolean firstLaunch = false;

    /**
     * Returns an empty string before init, otherwise the SDK's current distinct id.
     */
    public String getDistinctId() {
        if (null == sdk) {
            return "";
        }
        return sdk.getDistinctId();
    }

    /**
     * Sends guide_click_1 with guide_step fixed at 1; time is null, so trackEvent uses the
     * two-argument track.
     */
    public void trackGuideClick1() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("guide_step", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("guide_click_1", properties, null);
    }

    public void trackGuideClick2() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("guide_page", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("guide_click_2", properties, null);
    }

    public void trackGuideComplete(int step) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("guide_step", step);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("guide_complete", properties, null);
    }

    /**
     * Created eagerly at class load; getInstance returns this object.
     */
    private static Analytics instance = new Analytics();


    /**
     * Call once at startup, after UserConfig.init. The is_nature property comes from the isNature
     * argument, while the user_source choice below follows UserConfig's own nature flag.
     */
    public void init(Context context, boolean isDebug, boolean isNature, int prdid) {
        prefs = context.getSharedPreferences("thinkingAnalytics", Context.MODE_PRIVATE);
        JSONObject superProperties = new JSONObject();
        try {
            superProperties.put("channel", AnalyticsConfig.BUILD_TEST);
            superProperties.put("prdid", prdid);
            superProperties.put("os_version", Build.VERSION.RELEASE);
            superProperties.put("os", "android");
            superProperties.put("app_name",PackageUtil.apkName(context));
            superProperties.put("app_version", PackageUtil.versionName(context));
            superProperties.put("version_code", PackageUtil.versionCode(context));
            superProperties.put("user_source_plan", UserConfig.getInstance().getSpreadName());
            // Natural users are attributed to the device maker, the others to their stored
            // channel.
            if (UserConfig.getInstance().isNature()) {
                superProperties.put("user_source", Build.MANUFACTURER);
            } else {
                superProperties.put("user_source", UserConfig.getInstance().getChannel());
            }
            superProperties.put("equipment_manufacturer", Build.MANUFACTURER);
            // The stored group is appended to a fixed text prefix, so group B is sent as that
            // prefix followed by B.
            superProperties.put("user_AB", "策略" + UserConfig.getInstance().getGroup());
            // Flags are encoded as 1 for true and 2 for false, and is_first below uses the same
            // encoding.
            superProperties.put("is_nature", isNature ? 1 : 2);
            // Defaults to true, so a fresh install with no stored flag counts as a first launch.
            firstLaunch = prefs.getBoolean("is_first", true);
            superProperties.put("is_first", firstLaunch ? 1 : 2);
            if (firstLaunch) {
                // commit writes synchronously, so every later init reads false and sends is_first
                // as 2.
                prefs.edit().putBoolean("is_first", false).commit();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Debug builds use a TDConfig in DEBUG mode and return early, so the normal client below
        // is not also created.
        if (isDebug) {
            ThinkingAnalyticsSDK.enableTrackLog(true);
            TDConfig config = TDConfig.getInstance(context.getApplicationContext(), AnalyticsConfig.APP_TOKEN, AnalyticsConfig.SERVER_URL);
            config.setMode(TDConfig.ModeEnum.DEBUG);
            sdk = ThinkingAnalyticsSDK.sharedInstance(config);
            sdk.setSuperProperties(superProperties);
            enableAutoTrack();
            return;
        }

        sdk = ThinkingAnalyticsSDK.sharedInstance(context.getApplicationContext(),
                AnalyticsConfig.APP_TOKEN, AnalyticsConfig.SERVER_URL);
        sdk.setSuperProperties(superProperties);
        enableAutoTrack();
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    /**
     * Sets the SDK distinct id; does nothing before init.
     */
    public void identify(String uuid) {
        if (sdk == null) {
            return;
        }
        sdk.identify(uuid);
    }

    /**
     * Logs the account id in, then stores username as a user property; a JSON failure skips only
     * the user property, and the login still stands.
     */
    public void login(String uuid, String username) {
        if (sdk == null) {
            return;
        }
        sdk.login(uuid);
        try {
            JSONObject user = new JSONObject();
            user.put("username", username);

            sdk.user_set(user);
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    public void trackOrderClick(int count) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("order_click", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("order_click", properties, null);
    }

    /**
     * Puts the count under the same order_click key as trackOrderClick; only the event name
     * differs.
     */
    public void trackOrderCloseClick(int count) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("order_click", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("order_close_click", properties, null);
    }

    /**
     * A null pageName or pageElement leaves that key out, because JSONObject.put with a null value
     * removes the mapping.
     */
    public void trackPageClick(String pageName, String pageElement) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_name", pageName);
            properties.put("page_click_element", pageElement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("page_click", properties, null);
    }

    public void trackPageShow(String pageName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page_name", pageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("page_show", properties, null);
    }

    public void trackPopClick(String popName, String pageElement) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("pop_name", popName);
            properties.put("pop_click_element", pageElement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("pop_click", properties, null);
    }

    /**
     * Copies the map entry by entry into a JSONObject; an entry whose put throws is skipped and
     * the rest are still sent. A null map sends the event with null properties. Unlike trackEvent,
     * time is passed to the SDK as given, even when null.
     */
    public void trackWithProperties(String eventName, Map<String, Object> properties, Date time) {
        if (ObjectUtil.isEmpty(sdk)) {
            return;
        }
        if (null != properties) {
            JSONObject jsonObject = new JSONObject();
            for (String key : properties.keySet()) {
                try {
                    jsonObject.put(key, properties.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            sdk.track(eventName, jsonObject, time);
        } else {
            sdk.track(eventName, null, time);
        }
    }

    /**
     * Chooses the SDK overload by which arguments are null. With no properties it sends the bare
     * event and drops any time. With properties but no time it uses the two-argument track. With
     * both present it passes the explicit time.
     */
    public void trackEvent(String eventName, JSONObject properties, Date time) {
        if (null == sdk) {
            return;
        }
        if (null == properties) {
            sdk.track(eventName);
            return;
        }
        if (null == time) {
            sdk.track(eventName, properties);
            return;
        }
        sdk.track(eventName, properties, time);
    }

    public void trackRecoverBuy(String recoverBuyName, String recoverBuyElement) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("recover_buy_name", recoverBuyName);
            properties.put("recover_buy_element", recoverBuyElement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent("recover_buy", properties, null);
    }

    /**
     * Registers install, start, end, screen view, click and crash auto-tracking; init calls this
     * after setting the super properties.
     */
    public void enableAutoTrack() {
        if (null == sdk) {
            return;
        }
        List<ThinkingAnalyticsSDK.AutoTrackEventType> autoTrackList = new ArrayList<>();
        autoTrackList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        autoTrackList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        autoTrackList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        autoTrackList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        autoTrackList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        autoTrackList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);

        sdk.enableAutoTrack(autoTrackList);
    }

    /**
     * Merges the given properties into the current super properties,
     * or sets them directly when there are none yet.
     */
    public void mergeSuperProperties(JSONObject superProperties) {
        if (null == sdk) {
            return;
        }
        if (ObjectUtil.isEmpty(superProperties)) {
            return;
        }
        // When super properties already exist, each key of the argument is written into them
        // through JsonUtil.put, and the combined object is set back on the SDK.
        JSONObject temp = sdk.getSuperProperties();
        if (ObjectUtil.isEmpty(temp)) {
            sdk.setSuperProperties(superProperties);
            return;
        }
        Iterator<String> it = superProperties.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object val = superProperties.opt(key);
            JsonUtil.put(temp, key, val);
        }
        sdk.setSuperProperties(temp);
    }

    public static Analytics getInstance() {
        return instance;
    }


}
