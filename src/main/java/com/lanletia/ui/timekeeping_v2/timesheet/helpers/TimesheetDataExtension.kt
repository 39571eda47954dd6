/*
 * Maps timesheet status strings to display labels, background colors and text colors, and builds
 * the date-range label shown for a timesheet. Each status lookup resolves resources against the
 * application context from AppController. Any unrecognised status, including an empty one, falls
 * through to the draft look. The date label reads the first and last time cards' dates in the
 * company location's timezone.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.helpers

import android.content.Context
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.Commons
import com.lanletia.helpers.DateUtils
import com.lanletia.models.TimeSheetData

class TimesheetDataExtension {
    companion object {

        @JvmStatic
        fun getStatusLabel(status: String): String {
            val context = AppController.getInstance() as Context
            return when (status) {
                "approved" -> {
                    context.getString(R.string.approved)
                }
                "denied" -> {
                    context.getString(R.string.rejected)
                }
                "submitted" -> {
                    context.getString(R.string.submitted)
                }
                else -> {
                    context.getString(R.string.draft)
                }
            }
        }

        @JvmStatic
        fun getStatusColor(status: String): Int {
            val context = AppController.getInstance() as Context
            return when (status) {
                "approved" -> {
                    context.getColor(R.color.green_100)
                }
                "denied" -> {
                    context.getColor(R.color.red_100)
                }
                "submitted" -> {
                    context.getColor(R.color.light_blue_100)
                }
                else -> {
                    context.getColor(R.color.yellow_100)
                }
            }
        }

        @JvmStatic
        fun getStatusLabelColor(status: String): Int {
            val context = AppController.getInstance() as Context
            return when (status) {
                "approved" -> {
                    context.getColor(R.color.green)
                }
                "denied" -> {
                    context.getColor(R.color.red_200)
                }
                "submitted" -> {
                    context.getColor(R.color.light_blue_200)
                }
                else -> {
                    context.getColor(R.color.orange_100)
                }
            }

        }

        @JvmStatic
        fun getDateLabel(timesheet: TimeSheetData): String {
            // A null source keeps the manual tag. An empty source or "manually-generated" also
            // gives (M), and any other value gives (A).
            var source = "(M)"
            if (timesheet.source != null) {
                source = if (timesheet.source!!.isEmpty() || timesheet.source == "manually-generated") {
                    "(M)"
                } else {
                    "(A)"
                }
            }

            if (timesheet.timecards.isNotEmpty()) {
                val timezone =
                    timesheet.timeSheetCompanyLocationV2.timezone
                // Both dates share the timezone abbreviation taken from the first card's date. The
                // !! throws if the first or last card, or its date, is null.
                val timestampInMilliseconds = timesheet.timecards[0]?.date!!
                val timeZoneShortName =
                    Commons.getTimeZoneName(timestampInMilliseconds, timezone)
                // A single card yields one date plus the timezone with no source tag. Several
                // cards yield "start - end (zone) source", where the start uses the month-day
                // format and the end the month-day-year format.
                val label = if (timesheet.timecards.size == 1) {
                    DateUtils.formatMillisToDateMMMDDYYYY(timestampInMilliseconds, timezone) + " (" + timeZoneShortName + ") "
                } else {
                    val startDate = DateUtils.formatMillisToDateMMMdd(timestampInMilliseconds, timezone)

                    val endTimestampInMilliseconds = timesheet.timecards[timesheet.timecards.size - 1]?.date!!
                    val endDate = DateUtils.formatMillisToDateMMMDDYYYY(endTimestampInMilliseconds, timezone)
                    "$startDate - $endDate (" + timeZoneShortName + ") $source"
                }
                return label
            }
            return "No timesheet data"
        }
    }
}
