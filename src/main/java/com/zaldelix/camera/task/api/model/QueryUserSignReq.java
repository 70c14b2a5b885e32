/*
 * Request body for queryUserSign: it sends app code "067" and the UserConfig uuid as text, read
 * when the object is constructed.
 */
package com.zaldelix.camera.task.api.model;

import com.google.gson.annotations.SerializedName;
import app.settings.UserConfig;

public class QueryUserSignReq {
    @SerializedName("appCode")
    public String appCode = "067";
    @SerializedName("userId")
    public String userId = String.valueOf(UserConfig.getInstance().getUuid());
}
