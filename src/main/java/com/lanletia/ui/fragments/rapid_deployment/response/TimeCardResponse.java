/*
 * Gson reads the timesheet reply here, putting the data object into a TimeSheetData beside success
 * and message; a missing data key leaves getTimeCard() returning null.
 */
package com.lanletia.ui.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.TimeSheetData;

/**
 * Answer of the timesheet call: the timesheet with its time cards.
 */
public class TimeCardResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private TimeSheetData timeCard;

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }

    public TimeSheetData getTimeCard() {
        return timeCard;
    }
}
