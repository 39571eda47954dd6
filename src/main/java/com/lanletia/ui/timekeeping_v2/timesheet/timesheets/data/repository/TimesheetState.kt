/*
 * Models a timesheet list request as loading, a success holding the entries, or an error with a
 * message.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheets.data.repository

import com.lanletia.models.TimeSheetData

sealed class TimesheetState {
    data object Loading : TimesheetState()
    data class Success(val data: List<TimeSheetData>) : TimesheetState()
    data class Error(val message: String) : TimesheetState()
}
