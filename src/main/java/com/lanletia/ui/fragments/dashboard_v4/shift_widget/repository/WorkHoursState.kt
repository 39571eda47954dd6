/*
 * Result states for work-hours edits, where Success carries the server message and whether a break
 * was removed.
 */
package com.lanletia.ui.fragments.dashboard_v4.shift_widget.repository

sealed class WorkHoursState {
    data object Loading : WorkHoursState()
    data class Success(val message: String, val isRemoveBreakTime: Boolean) : WorkHoursState()
    data class Error(val message: String) : WorkHoursState()
}
