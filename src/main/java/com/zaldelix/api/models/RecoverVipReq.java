package com.zaldelix.api.models;

import json.JsonName;

/**
 * Body of recoverMember. Here payOrderId is a String, while PayInfo holds it as a long.
 */
public class RecoverVipReq {

    @JsonName("deviceId")
    public String deviceId;
    @JsonName("appCode")
    public String appCode;
    @JsonName("payOrderId")
    public String payOrderId;
}
