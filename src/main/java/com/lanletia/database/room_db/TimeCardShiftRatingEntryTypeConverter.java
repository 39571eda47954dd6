/*
 * Gson writes a TimeSheetShiftRating to JSON and reads it back as that class, with a new Gson per
 * call; no TypeToken is needed because the type is not generic.
 */
package com.lanletia.database.room_db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.lanletia.models.TimeSheetShiftRating;

/**
 * Room type converter that stores the shift rating of a TimeCardShiftRatingEntry as JSON text.
 */
public class TimeCardShiftRatingEntryTypeConverter {

    @TypeConverter
    public static TimeSheetShiftRating toShiftRating(String value) {
        return new Gson().fromJson(value, TimeSheetShiftRating.class);
    }

    @TypeConverter
    public static String fromShiftRating(TimeSheetShiftRating shiftRating) {
        return new Gson().toJson(shiftRating);
    }
}
