/*
 * Parsed from JSON, then finished by initTimeSheetFormat, which walks strict, then
 * strict_work_week, then enabled, and stores the result in timeSheetFormat. Run it once after
 * deserializing and before getTimeSheetFormat. The adhoc manager flags come from the server but
 * can be overwritten through their setters.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A company location a worker keeps timesheets at, with its timesheet rules.
 */
public class TimeSheetCompanyLocation implements Serializable {
    /**
     * Format of a location whose work week the worker sets.
     */
    public static final String USER_DEFINED = "user-defined";

    @SerializedName("location_id")
    @Expose
    private String locationId;

    @SerializedName("adhoc_manager_clock_in")
    @Expose
    private boolean adhocManagerClockIn;

    @SerializedName("adhoc_manager_clock_out")
    @Expose
    private boolean adhocManagerClockOut;

    @SerializedName("strict")
    @Expose
    private Strict strict;
    private String timeSheetFormat;

    public String getLocationId() {
        return locationId;
    }

    public Strict getStrict() {
        return strict;
    }

    public String getTimeSheetFormat() {
        return timeSheetFormat;
    }

    /**
     * The timesheet format follows the location's strict work week; without one it is
     * user-defined.
     */
    public void initTimeSheetFormat() {
        // Any link may be missing. Example: strict present without strict_work_week gives null
        // here, so the next line falls back to USER_DEFINED; an enabled value that is present is
        // stored unchanged.
        StrictWorkWeek strictWorkWeek = strict != null ? strict.getStrictWorkWeek() : null;
        timeSheetFormat = strictWorkWeek != null && strictWorkWeek.getEnabled() != null
                ? strictWorkWeek.getEnabled() : USER_DEFINED;
    }

    public void setAdhocManagerClockIn(boolean adhocManagerClockIn) {
        this.adhocManagerClockIn = adhocManagerClockIn;
    }

    public void setAdhocManagerClockOut(boolean adhocManagerClockOut) {
        this.adhocManagerClockOut = adhocManagerClockOut;
    }

    /**
     * Strict rules of the location.
     */
    public static class Strict implements Serializable {
        @SerializedName("strict_work_week")
        @Expose
        private StrictWorkWeek strictWorkWeek;

        public StrictWorkWeek getStrictWorkWeek() {
            return strictWorkWeek;
        }
    }
}
