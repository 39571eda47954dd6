/*
 * Gson fills both strings from the JSON keys in @SerializedName. Either one is null when its key
 * is missing, so check them before use.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the server returns for a referral: the message to share and the phone it is for.
 */
public class ReferAFriendData {
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("phone")
    @Expose
    private String phone;

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }
}
