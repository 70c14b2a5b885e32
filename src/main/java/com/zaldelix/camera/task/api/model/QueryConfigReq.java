/*
 * Request body for queryConfig: Gson sends appCode "067" and profileKey "submit_audit_status".
 */
package com.zaldelix.camera.task.api.model;

import com.google.gson.annotations.SerializedName;

public class QueryConfigReq {
    @SerializedName("appCode")
    public String appCode = "067";
    @SerializedName("profileKey")
    public String profileKey = "submit_audit_status";
}
