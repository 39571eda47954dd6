/*
 * Supplies ViewModelProvider with a TimesheetDetailViewModel built around the repository given to
 * this factory.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.data.TimesheetDetailRepository

class TimesheetDetailViewModelFactory(val repository: TimesheetDetailRepository) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes when modelClass is TimesheetDetailViewModel or one of its supertypes. Any
        // other class throws IllegalStateException.
        return if (modelClass.isAssignableFrom(TimesheetDetailViewModel::class.java)) {
            TimesheetDetailViewModel(repository) as T
        } else {
            throw IllegalStateException("Unsupported ViewModel class: ${modelClass.name}")
        }
    }
}
