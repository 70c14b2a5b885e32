/*
 * Gson-mapped effect definition: a title, a hint, a format template and a list of example entries.
 */
package com.torreza.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EffectModel {
    @SerializedName("title")
    public String title;
    @SerializedName("hint")
    public String hint;
    @SerializedName("template")
    public String template;

    @SerializedName("examples")
    public List<EffectItemModel> examples;
}
