/*
 * Three values parsed by Gson: a primitive success that reads false when absent, a message and an
 * error code.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain answer of the calls that only report whether they worked, with a message and, on failure,
 * an error code.
 */
public class SuccessResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Kept as a string, so compare codes as text; null when the key is absent.
     */
    @SerializedName("error_code")
    @Expose
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
