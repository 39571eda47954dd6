/*
 * Holds one question as parsed from JSON, plus the answer the UI writes back through the setters;
 * type picks the input kind and list supplies the choices for list questions.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A custom profile question set up by the company (text, list, date and so on) and the worker's
 * answer; list answers are joined with "|".
 */
public class ProfileSettingsField {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Kept as a string exactly as the server sends it, not as a boolean, so test its text rather
     * than treat it as a flag.
     */
    @SerializedName("required")
    @Expose
    private String required;

    /**
     * Choices for list-type questions; null when the server omits the key, so check before
     * iterating.
     */
    @SerializedName("list")
    @Expose
    private List<String> list;

    @SerializedName("answer")
    @Expose
    private String answer;

    private boolean removeFocus;

    public String getAnswer() {
        return answer;
    }

    public List<String> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getRequired() {
        return required;
    }

    public String getSlug() {
        return slug;
    }

    public String getType() {
        return type;
    }

    /**
     * Replaces the whole answer; for a list question the caller passes the already joined string.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemoveFocus(boolean removeFocus) {
        this.removeFocus = removeFocus;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setType(String type) {
        this.type = type;
    }
}
