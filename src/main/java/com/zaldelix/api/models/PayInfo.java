package com.zaldelix.api.models;

import json.JsonName;

/**
 * Reply of createUnifiedOrder. The payStr key is annotated onto the field info.
 */
public class PayInfo {

    @JsonName("payStr")
    public String info;
    @JsonName("payOrderId")
    public long payOrderId;
}
