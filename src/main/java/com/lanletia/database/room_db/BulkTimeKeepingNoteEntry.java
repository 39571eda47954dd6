/*
 * Room entity whose public fields map to the column names in their ColumnInfo annotations; the
 * table name constant comes from RoomDb.
 */
package com.lanletia.database.room_db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A note written for a time card in bulk timekeeping, kept locally until it is sent (table
 * bulk_time_keeping_note).
 */
@Entity(tableName = RoomDb.BULK_TIME_KEEPING_NOTE_TABLE)
public class BulkTimeKeepingNoteEntry {

    /**
     * Room generates the id on insert when it is 0, and time_card_id is not unique, so one card
     * can have several notes.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "time_sheet_id")
    public String timeSheetId;

    @ColumnInfo(name = "note")
    public String note;

    @ColumnInfo(name = "time_card_id")
    public String timeCardId;
}
