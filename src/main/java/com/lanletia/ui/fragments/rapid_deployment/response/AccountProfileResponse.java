/*
 * Gson fills this class from the account reply: the JSON keys success, message and data land in
 * the three fields, and callers only read them back through the getters. A key the JSON lacks
 * leaves false or null.
 */
package com.lanletia.ui.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;

/**
 * Answer of the account calls: the worker's profile.
 */
public class AccountProfileResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Profile profile;

    public String getMessage() {
        return message;
    }

    public Profile getProfile() {
        return profile;
    }

    public boolean isSuccess() {
        return success;
    }
}
