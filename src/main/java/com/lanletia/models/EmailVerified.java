/*
 * A read-only Gson model with one primitive flag, so a missing verified key reads as false rather
 * than null.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the worker's email address is verified.
 */
public class EmailVerified {
    @SerializedName("verified")
    @Expose
    private boolean verified;

    public boolean getVerified() {
        return verified;
    }
}
