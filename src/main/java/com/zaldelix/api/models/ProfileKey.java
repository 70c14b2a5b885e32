/*
 * Config keys used by ConfigModel. The SerializedName annotations let Gson read and write the JSON
 * strings "refund_url" and "pay_url". getValue returns the same string for code that needs the key
 * as it appears in the JSON, outside Gson.
 */
package com.zaldelix.api.models;

import com.google.gson.annotations.SerializedName;

public enum ProfileKey {
    @SerializedName("refund_url")
    REFUND("refund_url"),
    @SerializedName("pay_url")
    PAY("pay_url");

    private final String value;

    ProfileKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
