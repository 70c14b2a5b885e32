package com.torreza.app.model;

import java.util.List;

import json.JsonField;

/**
 * template is passed to String.format with the user's text as its only argument.
 */
public class EffectModel {
    @JsonField("title")
    public String title;
    @JsonField("hint")
    public String hint;
    @JsonField("template")
    public String template;

    @JsonField("examples")
    public List<EffectItemModel> examples;
}
