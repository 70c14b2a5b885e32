/*
 * Gson-mapped entry; ModelItemBinding shows its ico and name, and action is also carried.
 */
package com.torreza.app.model;

import com.google.gson.annotations.SerializedName;

public class MyModel {
    @SerializedName("ico")
    public String ico;
    @SerializedName("action")
    public String action;
    @SerializedName("name")
    public String name;
}
