package com.zaldelix.api.models;

import json.JsonName;

/**
 * Request body of createUser, written as UTF-8 JSON by RequestConverter. Each JsonName key equals
 * its field name.
 */
public class AppInit {

    @JsonName("imei")
    public String imei;
    @JsonName("putChannel")
    public String putChannel;
    @JsonName("appCode")
    public String appCode;
    @JsonName("deviceId")
    public String deviceId;
    @JsonName("appVersions")
    public String appVersions;
    @JsonName("name")
    public String name;
    @JsonName("tencentPushToken")
    public String tencentPushToken;
    @JsonName("userType")
    public String userType;
    @JsonName("systemVersions")
    public String systemVersions;
    @JsonName("groupType")
    public String groupType;
    @JsonName("androidId")
    public String androidId;
    @JsonName("headImg")
    public String headImg;
    @JsonName("oaId")
    public String oaId;
    @JsonName("deviceBrand")
    public String deviceBrand;
    @JsonName("isMember")
    public String isMember;
}
