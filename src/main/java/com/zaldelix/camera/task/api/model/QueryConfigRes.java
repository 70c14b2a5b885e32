package com.zaldelix.camera.task.api.model;

import json.FieldName;

/**
 * profileValue holds JSON object text keyed by "V" plus the version name.
 */
public class QueryConfigRes {
    @FieldName("profileKey")
    public String profileKey;
    @FieldName("profileValue")
    public String profileValue;
}
