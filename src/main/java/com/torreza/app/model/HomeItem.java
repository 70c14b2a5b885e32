/*
 * Gson-mapped home entry; HomeItemBindingImpl shows image, title and des, and does not read
 * action.
 */
package com.torreza.app.model;

import com.google.gson.annotations.SerializedName;

public class HomeItem {
    @SerializedName("image")
    public String image;
    @SerializedName("title")
    public String title;
    @SerializedName("des")
    public String des;
    @SerializedName("action")
    public String action;
}
