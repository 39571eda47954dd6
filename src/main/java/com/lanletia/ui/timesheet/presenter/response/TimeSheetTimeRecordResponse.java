/*
 * Holds the timesheet user answer for Gson; success is primitive so an absent flag reads false,
 * and TimeSheetPresenter passes on only data, never message.
 */
package com.lanletia.ui.timesheet.presenter.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.TimeSheet;

/**
 * Answer of the timesheet user call: the user's timesheet record with the locations they keep
 * timesheets at.
 */
public class TimeSheetTimeRecordResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private TimeSheet data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public TimeSheet getData() {
        return data;
    }
}
