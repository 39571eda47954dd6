/*
 * Room entity keyed by the timesheet id string. Plain fields map straight to columns, the time
 * card list goes through a TypeConverter, and the settings stay as raw text.
 */
package com.lanletia.database.room_db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lanletia.models.TimeCard;

import java.util.List;

/**
 * A timesheet kept on the device (table time_sheets); its time cards are stored as one JSON column
 * through Converter, its settings as JSON text.
 */
@Entity(tableName = RoomDb.TIME_SHEETS)
public class TimeSheetEntry {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String id = "";

    @ColumnInfo(name = "location_id")
    public String locationId;

    @ColumnInfo(name = "location")
    public String location;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "status")
    public String status;

    @ColumnInfo(name = "comments")
    public String comments;

    /**
     * Room writes the whole list through Converter as one JSON text, so a change to a single card
     * rewrites the entire column.
     */
    @ColumnInfo(name = "timecards")
    public List<TimeCard> timecards;

    @ColumnInfo(name = "source")
    public String source;

    /**
     * A boxed Long, so the column may be NULL; the same holds for updated_at.
     */
    @ColumnInfo(name = "created_at")
    public Long createdAt;

    @ColumnInfo(name = "updated_at")
    public Long updatedAt;

    @ColumnInfo(name = "timesheet_settings")
    public String timesheetSettings;
}
