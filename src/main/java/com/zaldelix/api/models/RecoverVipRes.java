package com.zaldelix.api.models;

import json.JsonName;

/**
 * Reply of recoverMember. recoverStatus stays false when the key is absent.
 */
public class RecoverVipRes {
    @JsonName("recoverStatus")
    public boolean recoverStatus = false;
    @JsonName("msg")
    public String msg;
    @JsonName("appUserInfo")
    public AppUserInfo appUserInfo;

    /**
     * Keys are snake_case. For example, is_vip fills isVip.
     */
    public static class AppUserInfo {

        @JsonName("is_vip")
        public boolean isVip;
        @JsonName("show_ad")
        public boolean showAd;
        @JsonName("show_pay")
        public boolean showPay;
        @JsonName("show_splash")
        public boolean showSplash;
        @JsonName("max_times")
        public int maxTimes;
    }
}
