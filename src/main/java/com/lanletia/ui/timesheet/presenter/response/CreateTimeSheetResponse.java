/*
 * Carries the create-timesheet answer as Gson reads it; success is a boxed Boolean that is null
 * when absent, and data holds the created timesheet, likewise null when its key is missing.
 */
package com.lanletia.ui.timesheet.presenter.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.CreatedTimesheetData;

/**
 * Answer of the create timesheet call: the new timesheet and its cards.
 */
public class CreateTimeSheetResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private CreatedTimesheetData data;

    public CreatedTimesheetData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
