/*
 * Room entity keyed by the timesheet user id, so each user has one row of location settings.
 */
package com.lanletia.database.room_db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * Cached timesheet location settings of one timesheet user: the weekly timeslip text, the
 * locations where the user records time (each as JSON) and where the user manages timesheets, and
 * the shift rating setting as JSON (table timesheet_locations).
 */
@Entity(tableName = RoomDb.TIME_SHEET_LOCATIONS)
public class TimeSheetLocationEntry {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "timesheet_user_id")
    public String timesheetUserId = "";

    @ColumnInfo(name = "weekly_timeslip_text")
    public String weeklyTimeslipText;

    /**
     * Room stores an ArrayList only through a TypeConverter; StringArrayListTypeConverter turns
     * such a list into a single JSON array text.
     */
    @ColumnInfo(name = "timesheet_user_at")
    public ArrayList<String> timesheetUserAt;

    @ColumnInfo(name = "timesheet_manager_at")
    public ArrayList<String> timesheetManagerAt;

    /**
     * Kept as plain text, so the JSON is parsed outside Room.
     */
    @ColumnInfo(name = "shift_rating_setting")
    public String shiftRatingSetting;
}
