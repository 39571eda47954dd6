/*
 * Turns epoch milliseconds into display text and back. Every method builds its formatter through
 * the private formatter(), which makes a fresh US-locale SimpleDateFormat and sets a zone only
 * when a non-blank zone id is given. Methods without a zone parameter therefore print in the
 * device's default zone. formatDateTimeToMillis reads text in the DATE_TIME_FORMAT pattern back to
 * milliseconds. addOneDay and roundOffToTheNearestSeconds adjust computed times, and timeZoneName
 * gives the short label of a zone id.
 */
package com.lanletia.helpers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers for timekeeping: formats epoch milliseconds for labels and bindings, in the
 * device's time zone or in a location's zone, and parses the edited clock times back.
 */
object DateUtils {
    private const val DATE_TIME_FORMAT = "dd-MM-yyyy hh:mm a"  // e.g. 05-03-2024 09:30 AM
    /**
     * Default pattern of getCurrentDateWithOptionalFormat when no pattern is passed.
     */
    private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"

    // Formats milliseconds with any pattern, in the device's time zone
    @JvmStatic
    fun formatMillisToDate(millis: Long, pattern: String): String {
        // Passing null as the zone leaves the formatter on the device's default zone.
        return formatter(pattern, null).format(Date(millis))
    }

    // Full day name, e.g. Tuesday
    @JvmStatic
    fun formatMillisToFullDay(millis: Long): String {
        return formatMillisToDate(millis, "EEEE")
    }

    // Month name and day, e.g. March 05
    @JvmStatic
    fun formatMillisToDateMMMMDD(millis: Long): String {
        return formatMillisToDate(millis, "MMMM dd")
    }

    // e.g. Mar 05, 2024, in the given zone
    @JvmStatic
    fun formatMillisToDateMMMDDYYYY(millis: Long, timeZone: String?): String {
        return formatter("MMM dd, yyyy", timeZone).format(Date(millis))
    }

    // e.g. Mar 05, in the given zone
    @JvmStatic
    fun formatMillisToDateMMMdd(millis: Long, timeZone: String?): String {
        return formatter("MMM dd", timeZone).format(Date(millis))
    }

    // e.g. Tue, March 05, 2024, in the given zone
    @JvmStatic
    fun formatMillisToDateEEEMMMMDDYYYYWithTimeZone(millis: Long, timeZone: String?): String {
        return formatter("EEE, MMMM dd, yyyy", timeZone).format(Date(millis))
    }

    /**
     * Parses "dd-MM-yyyy hh:mm a" in the device's time zone; text that does not parse gives 0.
     */
    @JvmStatic
    fun formatDateTimeToMillis(dateTime: String): Long {
        return try {
            // "hh" with "a" reads a 12-hour clock, so "05-03-2024 12:15 AM" becomes 00:15 that
            // day. A null result from parse maps to 0 as well. The formatter is lenient by
            // default, so "31-02-2024" rolls over into March instead of failing.
            formatter(DATE_TIME_FORMAT, null).parse(dateTime)?.time ?: 0L
        } catch (e: Exception) {
            // Any failure, not only ParseException, gives 0, so callers must treat 0 as "no time".
            0L
        }
    }

    // The same moment one calendar day later (a clock out after midnight)
    @JvmStatic
    fun addOneDay(millis: Long): Long {
        // The calendar is in the device's zone, so adding a day keeps the wall-clock time. Across
        // a daylight-saving change the elapsed gap is 23 or 25 hours, not always 24.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillis
    }

    /**
     * Rounds a duration in milliseconds to the nearest whole second, half a second rounding up.
     * An amount under one second has no seconds to round and comes back as it is; TimekeepingHelper
     * also passes the minutes part of an "HH:mm" total through here, which stays unchanged.
     */
    @JvmStatic
    fun roundOffToTheNearestSeconds(millis: Long): Long {
        if (millis < 1000) {
            return millis
        }
        // Dividing by 1000.0 keeps the fraction for Math.round: 1499 ms gives 1.499, which rounds
        // to 1000. 1500 ms gives 1.5, which rounds to 2000, and 2499 ms gives 2000.
        return Math.round(millis / 1000.0) * 1000
    }

    // Today in the device's time zone, e.g. 20240305 for "yyyyMMdd"
    @JvmStatic
    fun getCurrentDateWithOptionalFormat(pattern: String = DEFAULT_DATE_FORMAT): String {
        return formatMillisToDate(System.currentTimeMillis(), pattern)
    }

    /**
     * Short name of a zone id at the present time, e.g. "PST" or "PDT" for America/Los_Angeles.
     */
    @JvmStatic
    fun timeZoneName(timeZoneId: String): String {
        val zone = TimeZone.getTimeZone(timeZoneId)
        // Daylight time is tested for the current moment, so the label is for today's offset, not
        // for any date being shown.
        return zone.getDisplayName(zone.inDaylightTime(Date()), TimeZone.SHORT, Locale.US)
    }

    // A new SimpleDateFormat per call, since instances are not thread-safe. A null or blank zone
    // keeps the device's zone.
    private fun formatter(pattern: String, timeZone: String?): SimpleDateFormat {
        val sdf = SimpleDateFormat(pattern, Locale.US)
        // An unknown zone id makes TimeZone.getTimeZone fall back to GMT rather than failing.
        if (!timeZone.isNullOrBlank()) {
            sdf.timeZone = TimeZone.getTimeZone(timeZone)
        }
        return sdf
    }
}
