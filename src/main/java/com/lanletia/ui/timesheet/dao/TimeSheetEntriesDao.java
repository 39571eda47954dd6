/*
 * Declares Room access to three tables. time_sheets is read and cleared by status.
 * timesheet_counters and timesheet_locations are each looked up by timesheet user id. Reads return
 * LiveData, so observers receive the new rows after each insert or delete on those tables.
 */
package com.lanletia.ui.timesheet.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanletia.database.room_db.TimeSheetCountersEntry;
import com.lanletia.database.room_db.TimeSheetEntry;
import com.lanletia.database.room_db.TimeSheetLocationEntry;

import java.util.List;

/**
 * Room DAO for the timesheet tables, handed out by RoomDb.timeSheetEntriesDao(): the legacy
 * timesheet screens keep the user's timesheets, their counters and the user's timesheet locations
 * here.
 */
@Dao
public interface TimeSheetEntriesDao {

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing, so inserting a
     * fetched list again updates the rows already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTimeSheets(List<TimeSheetEntry> timeSheets);

    /**
     * Rows are returned newest first by created_at, and the status must match exactly.
     */
    @Query("SELECT * FROM time_sheets WHERE status = :status ORDER BY created_at DESC")
    LiveData<List<TimeSheetEntry>> getTimeSheets(String status);

    /**
     * This clears one status only. For example, deleting all pending rows leaves the approved rows
     * intact.
     */
    @Query("DELETE FROM time_sheets WHERE status = :status")
    void deleteTimeSheets(String status);

    @Query("DELETE FROM time_sheets WHERE id = :id")
    void deleteTimeSheet(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTimeSheetCounters(TimeSheetCountersEntry counters);

    /**
     * These lookups return the row for one timesheet user; the LiveData holds null while no such
     * row exists.
     */
    @Query("SELECT * FROM timesheet_counters WHERE timesheet_user_id = :timesheetUserId")
    LiveData<TimeSheetCountersEntry> getTimeSheetCounters(String timesheetUserId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTimeSheetLocation(TimeSheetLocationEntry location);

    @Query("SELECT * FROM timesheet_locations WHERE timesheet_user_id = :timesheetUserId")
    LiveData<TimeSheetLocationEntry> getTimeSheetLocation(String timesheetUserId);
}
