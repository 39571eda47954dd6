/*
 * Room entity keyed by the time card id, so a card deleted twice still has one row. Room requires
 * the NonNull annotation on this non-generated String key.
 */
package com.lanletia.database.room_db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A time card deleted on the device and not yet synced to the server (table
 * deleted_time_card_table).
 */
@Entity(tableName = RoomDb.DELETED_TIME_CARD_TABLE)
public class DeletedTimeCardEntry {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "time_card_id")
    public String timeCardId = "";

    @ColumnInfo(name = "time_sheet_id")
    public String timeSheetId;
}
