/*
 * Read-only holder of one analytics action and its time.
 */
package com.lanletia.models;

/**
 * One analytics action and when it happened.
 */
public class AnalyticLogs {
    private long timeStamp;
    private String action;

    public String getAction() {
        return action;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
