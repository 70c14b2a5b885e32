package com.torreza.app.model;

import json.JsonField;

/**
 * The fields map one-to-one onto the JSON keys "select" and "name".
 */
public class NatureHomeModel {
    @JsonField("select")
    public boolean select;
    @JsonField("name")
    public String name;
}
