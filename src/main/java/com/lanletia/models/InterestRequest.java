/*
 * An immutable value set once through the constructor, with no setters. The rate and the times are
 * strings passed through unchanged, and nothing here parses or validates them.
 */
package com.lanletia.models;

/**
 * Conditions a worker attaches to an interest in a shift: desired rate, start and end time and a
 * comment.
 */
public class InterestRequest {
    /**
     * When isWithConditions is false the other fields may still hold values; this class neither
     * clears nor ignores them.
     */
    private boolean isWithConditions;
    private String desiredRate;
    private String startTime;
    private String endTime;
    private String comment;

    public InterestRequest(boolean isWithConditions, String desiredRate, String startTime, String endTime, String comment) {
        this.isWithConditions = isWithConditions;
        this.desiredRate = desiredRate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public String getDesiredRate() {
        return desiredRate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isWithConditions() {
        return isWithConditions;
    }
}
