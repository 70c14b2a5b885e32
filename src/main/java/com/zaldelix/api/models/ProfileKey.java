package com.zaldelix.api.models;

import json.JsonName;

/**
 * Each constant carries its wire string, returned by getValue. For example, PAY gives "pay_url".
 */
public enum ProfileKey {
    @JsonName("refund_url")
    REFUND("refund_url"),
    @JsonName("pay_url")
    PAY("pay_url");

    private final String value;

    ProfileKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
