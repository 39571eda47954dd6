/*
 * Gson fills these fields from the JSON keys in @SerializedName. A missing has_latest_app reads as
 * false, and the missing strings read as null.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the app version check: whether this version is the latest, and where to get the new
 * one.
 */
public class ForceUpdateResponse {
    /**
     * This is a Boolean, not a boolean, so it is null when the key is missing, and unboxing it
     * would then throw.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("has_latest_app")
    @Expose
    private boolean hasLatestApp;

    @SerializedName("app_url")
    @Expose
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public boolean getHasLatestApp() {
        return hasLatestApp;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
