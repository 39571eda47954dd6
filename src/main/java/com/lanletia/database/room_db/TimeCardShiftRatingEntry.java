/*
 * Room entity keyed by the time card id, so saving another rating for the same card targets the
 * same row.
 */
package com.lanletia.database.room_db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lanletia.models.TimeSheetShiftRating;

/**
 * The shift rating given on one time card, kept until it is sent (table time_card_shift_rating);
 * the rating is stored as JSON through TimeCardShiftRatingEntryTypeConverter.
 */
@Entity(tableName = RoomDb.TIME_CARD_SHIFT_RATING)
public class TimeCardShiftRatingEntry {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "time_card_id")
    public String timeCardId = "";

    /**
     * Room has no column type for this model, so it needs a TypeConverter that turns it to and
     * from text.
     */
    @ColumnInfo(name = "shift_rating")
    public TimeSheetShiftRating shiftRating;

    @ColumnInfo(name = "time_sheet_id")
    public String timeSheetId;

    @ColumnInfo(name = "company_id")
    public String companyId;
}
