package com.torreza.app.model;

import json.JsonField;

/**
 * ModelItemBinding shows ico as the image and name as the label.
 */
public class MyModel {
    @JsonField("ico")
    public String ico;
    @JsonField("action")
    public String action;
    @JsonField("name")
    public String name;
}
