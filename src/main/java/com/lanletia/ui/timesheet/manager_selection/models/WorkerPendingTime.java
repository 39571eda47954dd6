/*
 * Holds one worker time entry that waits for a manager's signature, as Gson reads it from the
 * pending-signatures answer. It carries the timesheet and time card ids, the signature type, the
 * worker's name, a time zone string, and a date and a time as plain longs. @SerializedName maps
 * each field from its snake_case JSON key. Because the class is Serializable, a whole entry can be
 * put into an Intent or a Bundle.
 */
package com.lanletia.ui.timesheet.manager_selection.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A worker's time entry waiting for a manager's signature.
 */
public class WorkerPendingTime implements Serializable {
    @SerializedName("timesheet_id")
    @Expose
    private String timeSheetId;

    @SerializedName("timecard_id")
    @Expose
    private String timeCardId;

    @SerializedName("signature_type")
    @Expose
    private String signatureType;

    @SerializedName("worker_name")
    @Expose
    private String workerName;

    @SerializedName("timezone")
    @Expose
    private String timeZone;

    /**
     * The date and the time stay raw numbers, and nothing here converts them, so timeZone travels
     * beside them for whatever code formats them.
     */
    @SerializedName("date")
    @Expose
    private long date;

    @SerializedName("time")
    @Expose
    private long time;

    public void setDate(long date) {
        this.date = date;
    }

    public void setSignatureType(String signatureType) {
        this.signatureType = signatureType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeCardId(String timeCardId) {
        this.timeCardId = timeCardId;
    }

    public void setTimeSheetId(String timeSheetId) {
        this.timeSheetId = timeSheetId;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public String getTimeCardId() {
        return timeCardId;
    }

    public String getSignatureType() {
        return signatureType;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public long getTime() {
        return time;
    }
}
