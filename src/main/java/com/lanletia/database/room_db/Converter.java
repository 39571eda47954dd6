/*
 * Serialises a List<TimeCard> to JSON with a new Gson on each call and parses it back through a
 * TypeToken, which keeps the element type that erasure would otherwise lose.
 */
package com.lanletia.database.room_db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanletia.models.TimeCard;

import java.util.List;

/**
 * Room type converter that stores a timesheet's time cards as one JSON text column.
 */
public class Converter {

    @TypeConverter
    public static List<TimeCard> toTimeCards(String value) {
        return new Gson().fromJson(value, new TypeToken<List<TimeCard>>() {}.getType());
    }

    @TypeConverter
    public static String fromTimeCards(List<TimeCard> timeCards) {
        return new Gson().toJson(timeCards);
    }
}
