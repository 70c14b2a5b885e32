package com.zaldelix.api.models;

/**
 * Body of queryConfig. It has no SerializedName annotations, so the keys are the field names.
 */
public class QueryConfigModel {
    public String appCode;
    public String profileKey;
}
