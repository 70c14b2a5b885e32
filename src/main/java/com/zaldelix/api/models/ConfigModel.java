/*
 * Reply data of queryConfig. profileValue arrives as a raw string. profileKey is mapped onto
 * ProfileKey through its SerializedName values, so a key that is not "refund_url" or "pay_url"
 * becomes null.
 */
package com.zaldelix.api.models;

import com.google.gson.annotations.SerializedName;

public class ConfigModel {

    @SerializedName("profileValue")
    public String profileValue;
    @SerializedName("profileKey")
    public ProfileKey profileKey;

    /**
     * A separate type with four URL string keys.
     */
    public static class ProfileValue {
        @SerializedName("natural_url_b")
        public String natural_url_b;
        @SerializedName("natural_url_a")
        public String natural_url_a;
        @SerializedName("url_a")
        public String url_a;
        @SerializedName("url_b")
        public String url_b;
    }
}
