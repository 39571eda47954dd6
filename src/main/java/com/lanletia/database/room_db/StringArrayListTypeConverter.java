/*
 * Turns an ArrayList<String> into JSON text with Gson and parses it back, using a TypeToken so
 * Gson yields a list of strings; Room calls the pair when storing and loading such a column.
 */
package com.lanletia.database.room_db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Room type converter that stores a list of strings as one JSON text column.
 */
public class StringArrayListTypeConverter {

    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<String>>() {}.getType());
    }

    @TypeConverter
    public static String fromArrayList(ArrayList<String> list) {
        return new Gson().toJson(list);
    }
}
