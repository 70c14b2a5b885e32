package com.zaldelix.camera.task.api.model;

import json.FieldName;

/**
 * Asks for the profile that TaskManager.loadRemoteConfig parses.
 */
public class QueryConfigReq {
    @FieldName("appCode")
    public String appCode = "067";
    @FieldName("profileKey")
    public String profileKey = "submit_audit_status";
}
