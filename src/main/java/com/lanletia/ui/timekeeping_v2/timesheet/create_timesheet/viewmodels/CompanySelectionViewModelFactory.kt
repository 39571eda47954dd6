/*
 * Creates CompanySelectionViewModel with the given repository for ViewModelProvider; any other
 * class makes create throw IllegalStateException, and that check is what lets the unchecked cast
 * hold.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.data.CompanySelectionRepository

class CompanySelectionViewModelFactory(val repository: CompanySelectionRepository) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CompanySelectionViewModel::class.java)) {
            return CompanySelectionViewModel(repository) as T
        } else {
            error("Unsupported ViewModel class: ${modelClass.name}")
        }
    }
}
