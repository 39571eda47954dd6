/*
 * Enabled is a string, not a boolean: initTimeSheetFormat in TimeSheetCompanyLocation copies it as
 * the timesheet format and falls back when it is null.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Work week setting of a timesheet location; "user-defined" lets the worker set the week.
 */
public class StrictWorkWeek implements Serializable {
    @SerializedName("enabled")
    @Expose
    private String enabled;

    public String getEnabled() {
        return enabled;
    }
}
