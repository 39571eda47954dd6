/*
 * Each count is an int parsed from its *_count key, so a missing key reads as 0. pendingCount and
 * approvedCount can also be changed after parsing through their setters; for example,
 * setPendingCount(getPendingCount() - 1) takes 3 to 2.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Number of a worker's timesheets in each state.
 */
public class TimeSheetCounters {
    @SerializedName("pending_count")
    @Expose
    private int pendingCount;

    @SerializedName("approved_count")
    @Expose
    private int approvedCount;

    @SerializedName("rejected_count")
    @Expose
    private int rejectedCount;

    @SerializedName("submitted_count")
    @Expose
    private int submittedCount;

    public int getApprovedCount() {
        return approvedCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setApprovedCount(int approvedCount) {
        this.approvedCount = approvedCount;
    }
}
