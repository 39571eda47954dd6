/*
 * Holds the per-timesheet settings that Gson decodes from the timesheetSettings object, mixing
 * camelCase and snake_case keys. Most members only hand back the decoded values. The two frequency
 * accessors are the only ones that interpret data: they read the autoSubmitFrequency string and
 * reduce it to a weekly-or-daily choice.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TimesheetSettings implements Serializable {


    @Expose
    @SerializedName("autoSubmitFrequency")
    private String autoSubmitFrequency;
    /**
     * A primitive boolean, so a missing key leaves it false; the same holds for the other three
     * submit and edit flags.
     */
    @Expose
    @SerializedName("enableVariableRates")
    private boolean isVariableRatesEnabled;
    @Expose
    @SerializedName("allow_timesheet_edit_before_submit")
    private boolean isEditAllowedBeforeSubmit;
    @Expose
    @SerializedName("allow_timesheet_comment_on_submit")
    private boolean isCommentAllowedOnSubmit;

    @Expose
    @SerializedName("require_timesheet_comment_on_submit")
    private boolean isCommentRequiredOnSubmit;


    @Expose
    @SerializedName("timesheetFormat")
    private String timesheetFormat;
    /**
     * startTime and endTime are primitive ints, so they read as 0 when the JSON leaves them out.
     */
    @Expose
    @SerializedName("startTime")
    private int startTime;
    @Expose
    @SerializedName("endTime")
    private int endTime;
    @Expose
    @SerializedName("lastDayOfTheWeek")
    private String lastDayOfTheWeek;

    @Expose
    @SerializedName("geofencing")
    private TimeSheetGeoFencing geoFencing;

    @Expose
    @SerializedName("clockIn")
    private ClockIn clockIn;
    @Expose
    @SerializedName("breaks")
    private Breaks breaks;
    @Expose
    @SerializedName("clockOut")
    private ClockOut clockOut;
    @Expose
    @SerializedName("variableRates")
    private List<VariableRates> variableRates;

    public boolean isWeekly() {
        // Calls equals on autoSubmitFrequency, so it needs that field non-null; only the exact
        // string "weekly" gives true.
        return autoSubmitFrequency.equals("weekly");
    }

    public FrequencyType getAutoSubmitFrequency() {
        // Anything other than exactly "weekly" maps to DAILY: "Weekly", "monthly" and an empty
        // string all become DAILY.
        return autoSubmitFrequency.equals("weekly") ? FrequencyType.WEEKLY : FrequencyType.DAILY;
    }

    public Breaks getBreaks() {
        return breaks;
    }

    public ClockIn getClockIn() {
        return clockIn;
    }

    public ClockOut getClockOut() {
        return clockOut;
    }

    public int getEndTime() {
        return endTime;
    }

    public TimeSheetGeoFencing getGeoFencing() {
        return geoFencing;
    }

    public String getLastDayOfTheWeek() {
        return lastDayOfTheWeek;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getTimesheetFormat() {
        return timesheetFormat;
    }

    public List<VariableRates> getVariableRates() {
        return variableRates;
    }

    public boolean isCommentAllowedOnSubmit() {
        return isCommentAllowedOnSubmit;
    }

    public boolean isCommentRequiredOnSubmit() {
        return isCommentRequiredOnSubmit;
    }

    public boolean isEditAllowedBeforeSubmit() {
        return isEditAllowedBeforeSubmit;
    }

    public boolean isVariableRatesEnabled() {
        return isVariableRatesEnabled;
    }

    public void setAutoSubmitFrequency(String autoSubmitFrequency) {
        this.autoSubmitFrequency = autoSubmitFrequency;
    }

    public void setBreaks(Breaks breaks) {
        this.breaks = breaks;
    }

    public void setClockIn(ClockIn clockIn) {
        this.clockIn = clockIn;
    }

    public void setClockOut(ClockOut clockOut) {
        this.clockOut = clockOut;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setGeoFencing(TimeSheetGeoFencing geoFencing) {
        this.geoFencing = geoFencing;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTimesheetFormat(String timesheetFormat) {
        this.timesheetFormat = timesheetFormat;
    }

    /**
     * Holds the two results of getAutoSubmitFrequency, which never yields any other value.
     */
    public enum FrequencyType {
        DAILY, WEEKLY
    }
}
