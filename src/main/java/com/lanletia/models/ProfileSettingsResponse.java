/*
 * Wraps the question list with the usual success flag and message; data is null when its key is
 * missing, so check isSuccess and null before iterating the questions.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the profile settings call: the company's custom profile questions.
 */
public class ProfileSettingsResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<ProfileSettingsField> data;

    public List<ProfileSettingsField> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
