/*
 * An immutable pair set in the constructor. With no annotations, Gson by default uses the field
 * names count and dateTime as the JSON keys.
 */
package com.lanletia.models;

/**
 * Count and time of a local notification, kept as JSON in the preferences.
 */
public class LocalNotification {
    private int count;
    private long dateTime;

    public LocalNotification(int count, long dateTime) {
        this.count = count;
        this.dateTime = dateTime;
    }

    public int getCount() {
        return count;
    }

    public long getDateTime() {
        return dateTime;
    }
}
