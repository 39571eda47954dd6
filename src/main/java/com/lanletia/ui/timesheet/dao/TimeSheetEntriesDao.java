package com.lanletia.ui.timesheet.dao;

import androidx.room.Dao;

/**
 * Room DAO for the timesheet tables, handed out by RoomDb.timeSheetEntriesDao(). No screen queries
 * them yet, so it declares no queries.
 */
@Dao
public interface TimeSheetEntriesDao {
}
