/*
 * A plain Gson model whose fields map one-to-one onto snake_case JSON keys. The setters let code
 * build an entry before serializing it, and the getters read back a parsed one.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A time range the worker is (or is not) available, as kept in the profile's availability lists.
 */
public class Availability implements Serializable {
    /**
     * This list is held by reference. setDays stores the caller's list and getDays hands the same
     * list back, so later changes to it show up here.
     */
    @SerializedName("days")
    @Expose
    private List<String> days;

    /**
     * Dates and times are kept as the strings the JSON carries, and nothing in this class parses
     * them or checks their format.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    /**
     * This is a primitive, so a missing all_day key leaves it false rather than null.
     */
    @SerializedName("all_day")
    @Expose
    private boolean allDay;

    /**
     * repeat, repeatEvery, repeatEnd and repeatEndDate describe the recurrence. repeat and
     * repeatEvery have setters but no getters here; Gson reads and writes the fields directly, so
     * both still travel in the JSON.
     */
    @SerializedName("repeat")
    @Expose
    private boolean repeat;

    @SerializedName("repeat_every")
    @Expose
    private String repeatEvery;

    @SerializedName("repeat_end")
    @Expose
    private String repeatEnd;

    @SerializedName("repeat_end_date")
    @Expose
    private String repeatEndDate;

    /**
     * Free text stored as given; it stays null when the key is absent.
     */
    @SerializedName("notes")
    @Expose
    private String notes;

    public boolean isAllDay() {
        return allDay;
    }

    public List<String> getDays() {
        return days;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getRepeatEnd() {
        return repeatEnd;
    }

    public String getRepeatEndDate() {
        return repeatEndDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setRepeatEnd(String repeatEnd) {
        this.repeatEnd = repeatEnd;
    }

    public void setRepeatEndDate(String repeatEndDate) {
        this.repeatEndDate = repeatEndDate;
    }

    public void setRepeatEvery(String repeatEvery) {
        this.repeatEvery = repeatEvery;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
