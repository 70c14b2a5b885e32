package com.zaldelix.camera.task.api.model;

import json.FieldName;
import app.settings.UserConfig;

/**
 * userId is read from UserConfig once, when the request is constructed.
 */
public class QueryUserSignReq {
    @FieldName("appCode")
    public String appCode = "067";
    @FieldName("userId")
    public String userId = String.valueOf(UserConfig.getInstance().getUuid());
}
