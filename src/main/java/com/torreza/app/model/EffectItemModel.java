package com.torreza.app.model;

import json.JsonField;

/**
 * One example entry. Tapping it copies description into the input field of EffectActivity.
 */
public class EffectItemModel {
    @JsonField("type")
    public String type;
    @JsonField("description")
    public String description;
}
