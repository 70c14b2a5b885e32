/*
 * Reply data of createUnifiedOrder; the JSON key "payStr" is read into the field info.
 */
package com.zaldelix.api.models;

import com.google.gson.annotations.SerializedName;

public class PayInfo {

    @SerializedName("payStr")
    public String info;
    @SerializedName("payOrderId")
    public long payOrderId;
}
