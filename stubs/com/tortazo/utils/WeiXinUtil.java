/*
 * Stand-in for the maker's WeChat SDK wrapper (WeChat sign-in is not reachable here): WeChat is
 * not installed on this device.
 */
package com.tortazo.utils;

import android.content.Context;

public final class WeiXinUtil {
    private WeiXinUtil() {
    }

    public static void init(Context context, String wechatAppId) {
    }

    public static boolean isWeChatInstalled() {
        return false;
    }
}
