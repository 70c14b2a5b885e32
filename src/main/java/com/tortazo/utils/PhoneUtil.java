package com.tortazo.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class PhoneUtil {
    private PhoneUtil() {
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Apps may no longer read the IMEI, so this is always empty.
     */
    public static String getIMEI(Context context) {
        return "";
    }

    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }
}
