/*
 * Serializable like Shift, which holds a list of these, so a whole shift can travel in a Bundle.
 * There are no setters, so only Gson fills the fields, and each stays null when its key is absent.
 */
package com.lanletia.ui.fragments.rapid_deployment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A document attached to a shift: its title, description, MIME type and download URL.
 */
public class Documents implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("fileType")
    @Expose
    private String fileType;

    @SerializedName("url")
    @Expose
    private String url;

    public String getDescription() {
        return description;
    }

    public String getFileType() {
        return fileType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
