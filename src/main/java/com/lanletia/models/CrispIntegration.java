/*
 * A read-only Gson model. enabled reads as false when it is missing, and websiteId stays null when
 * website_id is absent, so callers check enabled before using the id.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Chat integration settings: whether chat is on and the website id it is configured with.
 */
public class CrispIntegration {
    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    @SerializedName("website_id")
    @Expose
    private String websiteId;

    public String getWebsiteId() {
        return websiteId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
