package com.torreza.app.model;

import json.JsonField;

/**
 * One home list entry. image goes to SplashActivity.setImageByName when it is bound.
 */
public class HomeItem {
    @JsonField("image")
    public String image;
    @JsonField("title")
    public String title;
    @JsonField("des")
    public String des;
    @JsonField("action")
    public String action;
}
