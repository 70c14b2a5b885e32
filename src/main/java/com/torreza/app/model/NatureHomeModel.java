/*
 * Gson-mapped pair of a name and a selected flag.
 */
package com.torreza.app.model;

import com.google.gson.annotations.SerializedName;

public class NatureHomeModel {
    @SerializedName("select")
    public boolean select;
    @SerializedName("name")
    public String name;
}
