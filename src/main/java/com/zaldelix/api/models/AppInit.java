/*
 * Holds the device and app values sent once as the createUser body. Every field is a String, so
 * values such as the version numbers are sent as JSON text.
 */
package com.zaldelix.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of createUser, written as UTF-8 JSON by RequestConverter. Each SerializedName key
 * equals its field name.
 */
public class AppInit {

    /**
     * Gson with default settings skips null fields, so any field left unset is left out of the
     * request JSON.
     */
    @SerializedName("imei")
    public String imei;
    @SerializedName("putChannel")
    public String putChannel;
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("appVersions")
    public String appVersions;
    @SerializedName("name")
    public String name;
    @SerializedName("tencentPushToken")
    public String tencentPushToken;
    @SerializedName("userType")
    public String userType;
    @SerializedName("systemVersions")
    public String systemVersions;
    @SerializedName("groupType")
    public String groupType;
    @SerializedName("androidId")
    public String androidId;
    @SerializedName("headImg")
    public String headImg;
    @SerializedName("oaId")
    public String oaId;
    @SerializedName("deviceBrand")
    public String deviceBrand;
    @SerializedName("isMember")
    public String isMember;
}
