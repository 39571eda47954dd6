/*
 * Holds a submission answer; TimeSheetPresenter forwards data only when the boxed success flag is
 * exactly true, and otherwise shows message when present.
 */
package com.lanletia.ui.timesheet.presenter.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.TimeSheetSubmissionData;

/**
 * Answer of a timesheet submission.
 */
public class TimeSheetSubmissionResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private TimeSheetSubmissionData data;

    public TimeSheetSubmissionData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
