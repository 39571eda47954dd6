/*
 * Outer holder for a nested Room entity; because TimeCardEntry is static, Room can create it
 * without an outer instance.
 */
package com.lanletia.database.room_db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Work schedule data kept on the device. Its TimeCardEntry is the Room row of one day's worked
 * hours (table working_hour_table).
 */
public class WorkScheduleResponse {

    /**
     * Hours worked on one time card, with its comment and status.
     */
    @Entity(tableName = RoomDb.WORKING_HOUR_TABLE)
    public static class TimeCardEntry {

        /**
         * Keyed by the time card id, so storing the same card again targets one row.
         */
        @PrimaryKey
        @NonNull
        @ColumnInfo(name = "time_card_id")
        public String timeCardId = "";

        @ColumnInfo(name = "time_sheet_id")
        public String timeSheetId;

        @ColumnInfo(name = "comment")
        public String comment;

        /**
         * A boxed Long, so a row may have no date.
         */
        @ColumnInfo(name = "date")
        public Long date;

        /**
         * An int, so fractional hours cannot be stored here.
         */
        @ColumnInfo(name = "hours_worked")
        public int hoursWorked;

        @ColumnInfo(name = "status")
        public String status;
    }
}
