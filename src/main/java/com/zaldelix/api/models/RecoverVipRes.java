/*
 * Reply data of recoverMember. If the reply has no "recoverStatus", the field keeps its
 * initializer value false. The nested AppUserInfo maps the reply's snake_case keys onto camelCase
 * fields.
 */
package com.zaldelix.api.models;

import com.google.gson.annotations.SerializedName;

public class RecoverVipRes {
    @SerializedName("recoverStatus")
    public boolean recoverStatus = false;
    @SerializedName("msg")
    public String msg;
    @SerializedName("appUserInfo")
    public AppUserInfo appUserInfo;

    public static class AppUserInfo {

        @SerializedName("is_vip")
        public boolean isVip;
        @SerializedName("show_ad")
        public boolean showAd;
        @SerializedName("show_pay")
        public boolean showPay;
        @SerializedName("show_splash")
        public boolean showSplash;
        /**
         * Stays 0 when the key is absent; the boolean flags likewise default to false.
         */
        @SerializedName("max_times")
        public int maxTimes;
    }
}
