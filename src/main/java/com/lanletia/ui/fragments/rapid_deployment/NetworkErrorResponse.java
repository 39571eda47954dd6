/*
 * Gson model of an error body. Each field is null when the body lacks the matching key.
 */
package com.lanletia.ui.fragments.rapid_deployment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body the servers send with a failed call: a message and an error code.
 */
public class NetworkErrorResponse {
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
