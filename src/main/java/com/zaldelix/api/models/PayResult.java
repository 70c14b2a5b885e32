package com.zaldelix.api.models;

import json.JsonName;

/**
 * Reply data of queryUser. It has the same keys as AppConfig, but only AppConfig replies update
 * the UserConfig uuid.
 */
public class PayResult {
    @JsonName("userType")
    public String userType;
    @JsonName("channelName")
    public String channelName;
    @JsonName("advertName")
    public String advertName;
    @JsonName("isBindWeixin")
    public String isBindWeixin;
    @JsonName("name")
    public String name;
    @JsonName("isBindPhone")
    public String isBindPhone;
    @JsonName("invalidTime")
    public String invalidTime;
    @JsonName("userId")
    public int userId;
    @JsonName("userCode")
    public String userCode;
    @JsonName("isMember")
    public String isMember;
    @JsonName("grade")
    public int grade;
    @JsonName("headImg")
    public String headImg;
    @JsonName("balance")
    public int balance;
}
