/*
 * Gson body of the states request; the presenter forwards getData only for HTTP 200 with success
 * true, and it replaces the unread message with its own text.
 */
package com.lanletia.ui.profile.personal_info.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the states call.
 */
public class StateResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<State> data;

    public List<State> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
