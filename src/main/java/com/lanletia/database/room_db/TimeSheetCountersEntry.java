/*
 * Room entity keyed by the timesheet user id, so each user has one row of counters that is
 * overwritten rather than added to.
 */
package com.lanletia.database.room_db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached timesheet counts per status for one timesheet user, with the page last loaded (table
 * timesheet_counters).
 */
@Entity(tableName = RoomDb.TIME_SHEETS_COUNTERS)
public class TimeSheetCountersEntry {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "timesheet_user_id")
    public String timesheetUserId = "";

    @ColumnInfo(name = "pending_count")
    public int pendingCount;

    @ColumnInfo(name = "approved_count")
    public int approvedCount;

    @ColumnInfo(name = "rejected_count")
    public int rejectedCount;

    @ColumnInfo(name = "submitted_count")
    public int submittedCount;

    /**
     * Stored as its own column rather than summed from the four counts, so it holds whatever value
     * was saved.
     */
    @ColumnInfo(name = "total")
    public int total;

    /**
     * The page number of the last load, kept beside the counts so that loading can resume from it.
     */
    @ColumnInfo(name = "page")
    public int page;
}
