/*
 * Holds what comes back after a timesheet is created: its timesheet id and a list of TimeCardId
 * entries. Because it implements Serializable, the list elements must also be serializable for
 * Java serialization to succeed.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreatedTimesheetData implements Serializable {


    @SerializedName("timecards")
    @Expose
    private List<TimeCardId> timecards = null;
    @SerializedName("timesheet_id")
    @Expose
    private String timesheetId;

    public List<TimeCardId> getTimecards() {
        return timecards;
    }

    public String getTimesheetId() {
        return timesheetId;
    }

    public void setTimecards(List<TimeCardId> timecards) {
        this.timecards = timecards;
    }

    public void setTimesheetId(String timesheetId) {
        this.timesheetId = timesheetId;
    }


}
