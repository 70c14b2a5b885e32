package com.zaldelix.api.models;

import json.JsonName;

/**
 * Reply data of queryConfig. The profile key is a ProfileKey constant and its value is a String.
 */
public class ConfigModel {

    @JsonName("profileValue")
    public String profileValue;
    @JsonName("profileKey")
    public ProfileKey profileKey;

    public static class ProfileValue {
        @JsonName("natural_url_b")
        public String natural_url_b;
        @JsonName("natural_url_a")
        public String natural_url_a;
        @JsonName("url_a")
        public String url_a;
        @JsonName("url_b")
        public String url_b;
    }
}
