/*
 * Body of createUnifiedOrder. userId is sent as a JSON number and the other fields as strings.
 */
package com.zaldelix.api.models;

import com.google.gson.annotations.SerializedName;

public class Pay {

    @SerializedName("userId")
    public int userId;
    @SerializedName("payChannel")
    public String payChannel;
    @SerializedName("orderEntrance")
    public String orderEntrance;
    @SerializedName("sku")
    public String sku;
}
