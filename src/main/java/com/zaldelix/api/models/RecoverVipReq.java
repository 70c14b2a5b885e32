/*
 * Body of recoverMember. payOrderId is a String here, while PayInfo holds it as a long, so it must
 * be converted to text before it is sent.
 */
package com.zaldelix.api.models;

import com.google.gson.annotations.SerializedName;

public class RecoverVipReq {

    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("appCode")
    public String appCode;
    @SerializedName("payOrderId")
    public String payOrderId;
}
