/*
 * Stand-in for the analytics service's SDK (no service is reachable here): it keeps, in order,
 * every event it is given, each with its properties merged over the super properties, and the user
 * properties, instead of sending them.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private static boolean trackLog;
    private static ThinkingAnalyticsSDK latest;

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH
    }

    /**
     * One tracked event.
     */
    public static class Event {
        public final String name;
        public final JSONObject properties;
        public final Date time;
        public final String accountId;

        Event(String name, JSONObject properties, Date time, String accountId) {
            this.name = name;
            this.properties = properties;
            this.time = time;
            this.accountId = accountId;
        }
    }

    private final String distinctId = UUID.randomUUID().toString();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final JSONObject userProperties = new JSONObject();
    private JSONObject superProperties = new JSONObject();
    private String identity;
    private String accountId;

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    /**
     * Builds a new instance on every call and ignores the config, unlike the SDK, which hands back
     * the same instance for the same app id.
     */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        latest = new ThinkingAnalyticsSDK();
        return latest;
    }

    /**
     * The instance created last, which is the one the app is sending to.
     */
    public static synchronized ThinkingAnalyticsSDK latest() {
        return latest;
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        return sharedInstance(TDConfig.getInstance(context, appId, serverUrl));
    }

    public String getDistinctId() {
        return identity != null ? identity : distinctId;
    }

    public void identify(String identity) {
        this.identity = identity;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void user_set(JSONObject properties) {
        merge(userProperties, properties);
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        JSONObject copy = new JSONObject();
        merge(copy, properties);
        superProperties = copy;
    }

    public synchronized JSONObject getSuperProperties() {
        JSONObject copy = new JSONObject();
        merge(copy, superProperties);
        return copy;
    }

    /**
     * Ignores the types, so no automatic event such as an app start is ever recorded, while the
     * SDK would track those itself.
     */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
    }

    public void track(String eventName) {
        track(eventName, null, null);
    }

    public void track(String eventName, JSONObject properties) {
        track(eventName, properties, null);
    }

    public void track(String eventName, JSONObject properties, Date time) {
        JSONObject merged = getSuperProperties();
        merge(merged, properties);
        Event event = new Event(eventName, merged, time == null ? new Date() : time, accountId);
        events.add(event);
        if (trackLog) {
            Log.i(TAG, eventName + " " + merged);
        }
    }

    /**
     * The events tracked so far, oldest first.
     */
    public List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
