package com.zaldelix.api.models;

import json.JsonName;

/**
 * Request body of createUnifiedOrder, serialized as UTF-8 JSON.
 */
public class Pay {

    @JsonName("userId")
    public int userId;
    @JsonName("payChannel")
    public String payChannel;
    @JsonName("orderEntrance")
    public String orderEntrance;
    @JsonName("sku")
    public String sku;
}
