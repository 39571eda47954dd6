/*
 * Gson model of the chat session response; fields marked @Expose take part when Gson is set to
 * honour that annotation. A missing success reads as false and a missing data as null.
 */
package com.lanletia.ui.fragments.dashboard_v4.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.CrispSession;

/**
 * Answer of the chat session check: the user's stored chat session, if any.
 */
public class CrispSessionResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private CrispSession data;

    public CrispSession getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
