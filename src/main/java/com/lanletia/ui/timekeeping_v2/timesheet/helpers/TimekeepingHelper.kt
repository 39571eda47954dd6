/*
 * Turns time card clock-in, clock-out and break timestamps into durations formatted as two-digit
 * hours and minutes. Both totals subtract millisecond timestamps, and when the end comes before
 * the start they treat the end as falling on the next day by shifting it through
 * DateUtils.addOneDay before subtracting. The single-card total deducts one break computed by
 * processBreakHours. The multi-card total sums raw clock spans with no break deduction and appends
 * an hours suffix. Nothing is stored between calls.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.helpers

import android.util.Log
import com.lanletia.helpers.DateUtils
import com.lanletia.models.Break
import com.lanletia.models.TimeCard
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimekeepingHelper {

    private const val TAG = "TimekeepingHelper"


    /**
     * Returns "00:00" when either clock time is missing. For example, in at 22:00 and out at 06:00
     * on the same date gives a negative span, so clock-out moves to the next day and the span
     * becomes 8 hours before any break is taken off.
     */
    fun processTotalWorkHours(timeCard: TimeCard): String {
        val clockIn = timeCard.timeIn?.time ?: return "00:00"
        val clockOut = timeCard.timeOut?.time ?: return "00:00"

        Log.d(
            TAG,
            "Clock In: ${DateUtils.formatMillisToDate(clockIn, "dd-MM-yyyy hh:mm a")} and Clock Out:${
                DateUtils.formatMillisToDate(
                    clockOut,
                    "dd-MM-yyyy hh:mm a"
                )
            }"
        )
        var hoursDuration: Long = (clockOut - clockIn)
        Log.d(TAG, "hoursDuration: $hoursDuration")
        if (hoursDuration < 0) { // clockOut next day.
            Log.d(TAG, "Adding 1 day to clockOut")

            // milliseconds
            val timestampNextDay: Long =
                DateUtils.addOneDay(clockOut) // add 1 day to clockOut milliseconds
            hoursDuration = (timestampNextDay - clockIn)
            Log.d(TAG, "Added 1 day to hoursDuration: $hoursDuration")
        }


        // Only the first break is deducted, and a break missing either end is ignored. The !!
        // calls throw if a break that is present lacks its millisecond time.
        if (timeCard.breaks?.isNotEmpty() == true) {
            val breakModel: Break = timeCard.breaks?.get(0)!!
            val breakIn = breakModel.breakIn
            val breakOut = breakModel.breakOut

            if (breakIn != null && breakOut != null) {
                val breakHours: Long =
                    processBreakHours(breakOut.time!!, breakIn.time!!)

                hoursDuration -= breakHours
                Log.d(TAG, "Deduct break to hoursDuration: $hoursDuration")
            }
        }

        val hours = TimeUnit.MILLISECONDS.toHours(hoursDuration)

        // Minutes are the remainder after whole hours: 9,000,000 ms gives 2 hours and 150 total
        // minutes, so 30 minutes remain before rounding.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(hoursDuration) - TimeUnit.HOURS.toMinutes(hours)

        val totalHours = String.format(
            Locale.getDefault(),
            "%02d:%02d",
            hours,
            DateUtils.roundOffToTheNearestSeconds(minutes)
        )

        return totalHours
    }


    fun processAllTimeCardToWorkHours(timeCards: List<TimeCard>): String {

        var hoursDuration: Long = 0L

        // Cards lacking either clock time are skipped instead of failing the whole total.
        timeCards.forEach { timeCard ->
            val clockOut = timeCard.timeOut ?: return@forEach
            val clockIn = timeCard.timeIn ?: return@forEach
            var duration: Long = (clockOut.time!! - clockIn.time!!)

            if (duration < 0) { // clockOut next day.
                // milliseconds
                val timestampNextDay: Long =
                    DateUtils.addOneDay(clockOut.time!!) // add 1 day to clockOut milliseconds
                duration = (timestampNextDay - clockIn.time!!)

            }
            hoursDuration += duration

        }

        val hours = TimeUnit.MILLISECONDS.toHours(hoursDuration)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(hoursDuration) - TimeUnit.HOURS.toMinutes(hours)

        val totalHours = String.format(
            Locale.getDefault(),
            "%02d:%02d",
            hours,
            DateUtils.roundOffToTheNearestSeconds(minutes)
        )
        return "${totalHours} hrs"
    }


    /**
     * @param breakOutTime Milliseconds
     * @param breakInTime Milliseconds
     */
    fun processBreakHours(
        breakOutTime: Long,
        breakInTime: Long
    ): Long {

        Log.d(
            TAG,
            "breakout millis: $breakOutTime and breakin millis: $breakInTime"
        )
        Log.d(
            TAG,
            "Break Out: ${
                DateUtils.formatMillisToDate(
                    breakOutTime,
                    "dd-MM-yyyy hh:mm a"
                )
            } and Break In:${
                DateUtils.formatMillisToDate(
                    breakInTime,
                    "dd-MM-yyyy hh:mm a"
                )
            }"
        )
        // Break out marks the start and break in the end, so the span is in minus out. A negative
        // span means the break ended on the next day.
        var breakDuration: Long = (breakInTime - breakOutTime)
        Log.d(TAG, "breakDuration: $breakDuration")
        if (breakDuration < 0) { // breakIn next day.

            // milliseconds
            val timestampNextDay: Long =
                DateUtils.addOneDay(breakInTime) // add 1 day to breakIn milliseconds
            breakDuration = (timestampNextDay - breakOutTime)

            Log.d(TAG, "new breakDuration: $breakDuration")
        }
        return DateUtils.roundOffToTheNearestSeconds(breakDuration)
    }

}
