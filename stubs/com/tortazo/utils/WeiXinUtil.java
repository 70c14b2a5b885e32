/*
 * Stand-in for the maker's WeChat SDK wrapper (WeChat sign-in is not reachable here): it keeps the
 * app id it is registered with and reports that WeChat is not installed.
 */
package com.tortazo.utils;

import android.content.Context;

public final class WeiXinUtil {
    private static String appId;

    private WeiXinUtil() {
    }

    public static void init(Context context, String wechatAppId) {
        appId = wechatAppId;
    }

    public static boolean isWeChatInstalled() {
        return false;
    }
}
