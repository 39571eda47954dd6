/*
 * A Gson envelope whose data list holds one JobCountUnread per keyword. When data is absent,
 * getData returns null rather than an empty list, and success reads as false when its key is
 * missing.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the job alert match count call: per saved alert keyword, how many jobs match it and
 * how many of them are unread.
 */
public class MatchCount {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<JobCountUnread> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<JobCountUnread> getData() {
        return data;
    }
}
