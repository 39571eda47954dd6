package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One analytics action and when it happened.
 */
public class AnalyticLogs {
    @SerializedName("timestamp")
    @Expose
    private long timeStamp;

    @SerializedName("action")
    @Expose
    private String action;

    public String getAction() {
        return action;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
