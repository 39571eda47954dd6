/*
 * Represents one timecard entry of a timesheet, mapped to JSON by Gson: IDs, time in and out,
 * date, breaks, comments, shift type and rating, and hours worked. The eight-argument constructor
 * fills the core fields but leaves hoursWorkedComment, shiftRating and workHours unset. Because it
 * is Serializable, Java serialization succeeds only if the TimeIn, TimeOut, Break and
 * TimeSheetShiftRating values are serializable as well.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TimeCard implements Serializable {
    /**
     * Public time text that other classes can reference through TimeCard.DEFAULT_TIME.
     */
    public static final String DEFAULT_TIME = "00:00 AM";


    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("timesheet_id")
    @Expose
    private String timesheetId;

    @SerializedName("time_in")
    @Expose
    private TimeIn timeIn;

    @SerializedName("time_out")
    @Expose
    private TimeOut timeOut;

    /**
     * Boxed Long, so it is null when the date key is absent; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("date")
    @Expose
    private Long date;


    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("hours_worked_comment")
    @Expose
    private String hoursWorkedComment;


    /**
     * Starts null, not empty, so callers must null-check before iterating when the JSON has no
     * breaks key or the no-argument constructor was used.
     */
    @SerializedName("breaks")
    @Expose
    private List<Break> breaks = null;

    @SerializedName("shift_type")
    @Expose
    private String shiftType;

    @SerializedName("shift_rating")
    @Expose
    private TimeSheetShiftRating shiftRating;

    /**
     * Primitive int, so a missing hours_worked key leaves 0, and Gson's int parsing rejects a
     * fractional value such as 7.5.
     */
    @SerializedName("hours_worked")
    @Expose
    private int workHours;

    public TimeCard(String id, String timesheetId, TimeIn timeIn, TimeOut timeOut,
                    Long date,
                    List<Break> breaks,
                    String comment, String shiftType) {
        this.id = id;
        this.timesheetId = timesheetId;
        this.timeIn = timeIn;
        this.timeOut = timeOut;
        this.date = date;
        this.breaks = breaks;
        this.comment = comment;
        this.shiftType = shiftType;
    }

    public TimeCard() {
    }

    public List<Break> getBreaks() {
        return breaks;
    }

    public String getComment() {
        return comment;
    }

    public Long getDate() {
        return date;
    }

    public String getHoursWorkedComment() {
        return hoursWorkedComment;
    }

    public String getId() {
        return id;
    }

    public TimeSheetShiftRating getShiftRating() {
        return shiftRating;
    }

    public String getShiftType() {
        return shiftType;
    }

    public TimeIn getTimeIn() {
        return timeIn;
    }

    public TimeOut getTimeOut() {
        return timeOut;
    }

    public String getTimesheetId() {
        return timesheetId;
    }

    public int getWorkHours() {
        return workHours;
    }

    public void setBreaks(List<Break> breaks) {
        this.breaks = breaks;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setHoursWorkedComment(String hoursWorkedComment) {
        this.hoursWorkedComment = hoursWorkedComment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShiftRating(TimeSheetShiftRating shiftRating) {
        this.shiftRating = shiftRating;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public void setTimeIn(TimeIn timeIn) {
        this.timeIn = timeIn;
    }

    public void setTimeOut(TimeOut timeOut) {
        this.timeOut = timeOut;
    }

    public void setTimesheetId(String timesheetId) {
        this.timesheetId = timesheetId;
    }

    public void setWorkHours(int workHours) {
        this.workHours = workHours;
    }
}
