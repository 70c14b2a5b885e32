package com.zaldelix.api.models;

import json.JsonName;

/**
 * Reply data of createUser. The response converter saves userId as the UserConfig uuid. Each
 * JsonName key equals its field name.
 */
public class AppConfig {

    @JsonName("isBindPhone")
    public String isBindPhone;
    @JsonName("userId")
    public int userId;
    @JsonName("invalidTime")
    public String invalidTime;
    @JsonName("userCode")
    public String userCode;
    @JsonName("grade")
    public int grade;
    @JsonName("headImg")
    public String headImg;
    @JsonName("balance")
    public int balance;
    @JsonName("userType")
    public String userType;
    @JsonName("channelName")
    public String channelName;
    @JsonName("isBindWeixin")
    public String isBindWeixin;
    @JsonName("advertName")
    public String advertName;
    @JsonName("name")
    public String name;
    @JsonName("isMember")
    public String isMember;
}
