/*
 * Gson target for the queryConfig data; TaskManager parses profileValue as a JSON object.
 */
package com.zaldelix.camera.task.api.model;

import com.google.gson.annotations.SerializedName;

public class QueryConfigRes {
    @SerializedName("profileKey")
    public String profileKey;
    @SerializedName("profileValue")
    public String profileValue;
}
