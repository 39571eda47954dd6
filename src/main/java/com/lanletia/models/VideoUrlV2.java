/*
 * Type and url are raw strings from the server; callers choose how to play the link by comparing
 * type, and either may be null when its key is missing.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Video attached to a job: a plain "video" URL or an "iframe" embed URL.
 */
public class VideoUrlV2 implements Serializable {
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("url")
    @Expose
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
