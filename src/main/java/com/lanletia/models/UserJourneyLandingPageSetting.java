/*
 * Two strings parsed from "header" and "body" and only read back; either is null when the server
 * leaves its key out.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Header and body text of the journey's scheduler page.
 */
public class UserJourneyLandingPageSetting {
    @SerializedName("header")
    @Expose
    private String header;

    @SerializedName("body")
    @Expose
    private String body;

    public String getBody() {
        return body;
    }

    public String getHeader() {
        return header;
    }
}
