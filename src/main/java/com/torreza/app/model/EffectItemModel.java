/*
 * Gson-mapped example entry holding a type and a description.
 */
package com.torreza.app.model;

import com.google.gson.annotations.SerializedName;

public class EffectItemModel {
    @SerializedName("type")
    public String type;
    @SerializedName("description")
    public String description;
}
