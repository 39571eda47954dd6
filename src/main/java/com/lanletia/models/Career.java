/*
 * A read-only Gson model: fields are filled from JSON and only exposed through getters.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A career resource (document, link or video) published by the company.
 */
public class Career {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * type is a free string, and this class does not limit it to any set of values.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("filename")
    @Expose
    private String filename;

    /**
     * created_at and updated_at keep the server's timestamp strings unparsed. Their getters keep
     * the snake_case names, so getCreated_at pairs with the created_at key.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public String getFilename() {
        return filename;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
