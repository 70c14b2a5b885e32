/*
 * Reply data of queryUser. It has the same keys as AppConfig, but the response converter takes no
 * action for this type. Its userId is therefore not stored in UserConfig, and callers must read it
 * from here.
 */
package com.zaldelix.api.models;

import com.google.gson.annotations.SerializedName;

public class PayResult {
    @SerializedName("userType")
    public String userType;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("advertName")
    public String advertName;
    @SerializedName("isBindWeixin")
    public String isBindWeixin;
    @SerializedName("name")
    public String name;
    @SerializedName("isBindPhone")
    public String isBindPhone;
    @SerializedName("invalidTime")
    public String invalidTime;
    /**
     * Stays 0 when the reply has no userId key.
     */
    @SerializedName("userId")
    public int userId;
    @SerializedName("userCode")
    public String userCode;
    @SerializedName("isMember")
    public String isMember;
    @SerializedName("grade")
    public int grade;
    @SerializedName("headImg")
    public String headImg;
    @SerializedName("balance")
    public int balance;
}
