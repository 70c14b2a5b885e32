package com.zaldelix.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply data of createUser. The response converter saves userId as the UserConfig uuid. Each
 * SerializedName key equals its field name.
 */
public class AppConfig {

    @SerializedName("isBindPhone")
    public String isBindPhone;
    @SerializedName("userId")
    public int userId;
    @SerializedName("invalidTime")
    public String invalidTime;
    @SerializedName("userCode")
    public String userCode;
    @SerializedName("grade")
    public int grade;
    @SerializedName("headImg")
    public String headImg;
    @SerializedName("balance")
    public int balance;
    @SerializedName("userType")
    public String userType;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("isBindWeixin")
    public String isBindWeixin;
    @SerializedName("advertName")
    public String advertName;
    @SerializedName("name")
    public String name;
    @SerializedName("isMember")
    public String isMember;
}
