/*
 * Gson model for a timesheet list reply. It holds a success flag, a message, the list of
 * timesheets and per-status counts (total, submitted, approved, pending, rejected), each with a
 * plain getter and setter.
 */
package com.lanletia.ui.timesheet.presenter.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.TimeSheetData;

import java.util.List;

public class TimeSheetResponse {

    /**
     * A boxed Boolean, so it stays null when the key is absent, and callers must null-check it
     * before treating it as a primitive.
     */
    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts null and stays null when the reply has no data key, so callers must handle null as
     * well as an empty list.
     */
    @SerializedName("data")
    @Expose
    public List<TimeSheetData> data = null;

    /**
     * The counts are primitives, so a missing key reads as 0 rather than null.
     */
    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("submitted_count")
    @Expose
    private int submittedCount;

    @SerializedName("approved_count")
    @Expose
    private int approvedCount;

    @SerializedName("pending_count")
    @Expose
    private int pendingCount;

    @SerializedName("rejected_count")
    @Expose
    private int rejectedCount;

    public int getApprovedCount() {
        return approvedCount;
    }

    public List<TimeSheetData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public int getRejectedCount() {
        return rejectedCount;
    }

    public int getSubmittedCount() {
        return submittedCount;
    }

    public Boolean getSuccess() {
        return success;
    }

    public int getTotal() {
        return total;
    }

    public void setApprovedCount(int approvedCount) {
        this.approvedCount = approvedCount;
    }

    public void setData(List<TimeSheetData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setRejectedCount(int rejectedCount) {
        this.rejectedCount = rejectedCount;
    }

    public void setSubmittedCount(int submittedCount) {
        this.submittedCount = submittedCount;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
