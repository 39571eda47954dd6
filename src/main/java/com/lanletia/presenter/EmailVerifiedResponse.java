/*
 * Gson fills these fields from the JSON keys in @SerializedName. Missing keys leave success false
 * and the other fields null.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.EmailVerified;

/**
 * Answer of the email verification check.
 */
public class EmailVerifiedResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * ProfileInfoPresenter counts the check as answered whenever this is non-null, whatever
     * success says.
     */
    @SerializedName("data")
    @Expose
    private EmailVerified data;

    public EmailVerified getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
