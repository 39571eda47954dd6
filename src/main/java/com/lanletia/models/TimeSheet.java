/*
 * Gson fills the location list from "timesheet_user_at" and the flag from "is_user";
 * setTimeSheetUserAt replaces the list after parsing. Each location still needs
 * initTimeSheetFormat before its format is read.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Timesheet user record: the locations the user keeps timesheets at.
 */
public class TimeSheet implements Serializable {
    @SerializedName("timesheet_user_at")
    @Expose
    private List<TimeSheetCompanyLocation> timeSheetUserAt;

    @SerializedName("is_user")
    @Expose
    private boolean isUser;

    public List<TimeSheetCompanyLocation> getTimeSheetUserAt() {
        return timeSheetUserAt;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setTimeSheetUserAt(List<TimeSheetCompanyLocation> timeSheetUserAt) {
        this.timeSheetUserAt = timeSheetUserAt;
    }
}
