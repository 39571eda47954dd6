package com.lanletia.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    private const val TWELVE_HOUR_FORMAT_AM_PM = "hh:mm a"  // 12-hour format with AM/PM
    private const val TWENTY_FOUR_HOUR_FORMAT = "HH:mm"  // 24-hour format
    private const val TWELVE_HOUR_FORMAT = "hh:mm"  // 12-hour format without AM/PM
    private const val AM_PM_FORMAT = "a"       // AM/PM part of the time
    /**
     * Passed as the language tag to Locale, so AM/PM markers come out as "AM"/"PM" whatever the
     * device locale is.
     */
    private const val DEFAULT_LOCALE = "US"       // Default locale for formatting

    // Formats milliseconds into a 12-hour format string (e.g., 10:30)
    @JvmStatic
    fun formatTo12HourTime(millis: Long): String {
        return formatMillis(millis, TWELVE_HOUR_FORMAT)
    }

    // Formats milliseconds into a string with time in AM/PM format
    @JvmStatic
    fun formatTimeAMPM(millis: Long): String {
        return formatMillis(millis, TWELVE_HOUR_FORMAT_AM_PM)
    }

    // Formats milliseconds into a string with only AM/PM part (e.g., AM or PM)
    @JvmStatic
    fun formatToAmPm(millis: Long): String {
        return formatMillis(millis, AM_PM_FORMAT)
    }

    // Helper function to format milliseconds into a specific pattern
    private fun formatMillis(millis: Long, pattern: String): String {
        // A new SimpleDateFormat per call, since instances are not thread-safe. The formatter uses
        // the device's default time zone.
        val sdf = SimpleDateFormat(pattern, Locale(DEFAULT_LOCALE))
        return sdf.format(Date(millis))
    }

    fun formatTime24Hrsto12Hrs(time: String): String {
        val hours = convertTimeToMillis(time)
        // Input that cannot be parsed becomes epoch zero and is formatted as midnight UTC in local
        // time, not as an error.
        return formatMillis(hours ?: 0L, TWELVE_HOUR_FORMAT_AM_PM)
    }

    // List of possible time formats to handle different inputs (12-hour and 24-hour)
    private val TIME_FORMATS = listOf(
        "hh:mm:ss a",    // 12-hour with seconds and AM/PM
        "HH:mm:ss",      // 24-hour with seconds
        "hh:mm a",       // 12-hour format with AM/PM
        "HH:mm"          // 24-hour format
    )

    // Converts a time string into milliseconds since the Unix epoch, trying multiple formats
    fun convertTimeToMillis(timeStr: String): Long? {
        // The order matters because the first pattern that parses wins. Lenient parsing means
        // "HH:mm" may also accept 12-hour input without the marker.
        TIME_FORMATS.forEach { format ->
            val sdf = SimpleDateFormat(format, Locale(DEFAULT_LOCALE))
            try {
                // Parsing a bare time gives a date of 1 Jan 1970, so "10:30" yields 10.5 hours in
                // millis, shifted by the default time zone's offset.
                sdf.parse(timeStr)?.let { return it.time } // Successfully parse the time string
            } catch (_: Exception) {
                // If parsing fails, try the next format
            }
        }
        // Returns null only when every pattern throws or returns null.
        return null  // Return null if none of the formats match
    }
}
