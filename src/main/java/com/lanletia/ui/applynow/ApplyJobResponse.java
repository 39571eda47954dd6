/*
 * Gson fills both fields from the JSON keys in @SerializedName. success is a Boolean, so a missing
 * key leaves it null, and unboxing it would then throw.
 */
package com.lanletia.ui.applynow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a job application sent by email, with or without a resume.
 */
public class ApplyJobResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
