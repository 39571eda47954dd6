/*
 * Gson fills these fields from the JSON keys in @SerializedName. success is a Boolean, so it is
 * null when its key is missing, and unboxing it would then throw.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a referral sent by email or text.
 */
public class ReferAFriendResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private ReferAFriendData data;

    public ReferAFriendData getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
