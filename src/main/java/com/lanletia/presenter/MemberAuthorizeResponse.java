/*
 * Gson fills these fields from the JSON keys in @SerializedName. Missing keys leave success false,
 * expiredAt 0 and the strings null.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the member token calls: the token and its lifetime in seconds.
 */
public class MemberAuthorizeResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * This is a primitive long, so a missing or null key reads as 0, never null.
     */
    @SerializedName("expired_at")
    @Expose
    private long expiredAt;

    public long getExpiredAt() {
        return expiredAt;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }
}
