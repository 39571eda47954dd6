/*
 * Builds TimesheetViewModel with the given repository for a ViewModelProvider, and any other
 * requested class throws IllegalArgumentException.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheets.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.data.repository.TimesheetRepository

class TimesheetViewModelFactory(
    private val repository: TimesheetRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel itself or any supertype of TimesheetViewModel as
        // the requested class.
        if (modelClass.isAssignableFrom(TimesheetViewModel::class.java)) {
            return TimesheetViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
