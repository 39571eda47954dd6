/*
 * Keeps the company-selection screen's state. getCompanyList publishes Loading, fetches the user's
 * companies from the repository on the IO dispatcher, and posts the returned state to
 * companySelectionState. getCompanies and getLocations turn model lists into display names.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.data.CompanySelectionRepository
import com.lanletia.ui.timekeeping_v2.timesheet.models.CompanyLocation
import com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompanySelectionViewModel(
    val repository: CompanySelectionRepository
) : ViewModel() {
    private val _companySelectionState =
        MutableLiveData<CompanySelectionRepository.CompanySelectionState>()
    val companySelectionState: LiveData<CompanySelectionRepository.CompanySelectionState>
        get() = _companySelectionState

    /**
     * Returns null only for a null input, so callers can tell "no data" from an empty list, which
     * yields an empty result.
     */
    fun getCompanies(companies: List<TimeSheetCompany>?): MutableList<String>? {
        val companyNames = mutableListOf<String>()
        companies?.forEach { company ->
            companyNames.add(company.name)
        } ?: return null
        return companyNames
    }

    fun getLocations(locations: MutableList<CompanyLocation>?): MutableList<String> {
        val locationNames = mutableListOf<String>()
        if (locations != null) {
            for (location in locations) {
                // Locations with a null name are skipped, so result indexes can differ from input
                // indexes; a null input gives an empty list.
                location.name?.let { locationNames.add(it) }
            }
        }
        return locationNames
    }

    fun getCompanyList(userId: String) {
        launchLoadingState {
            repository.getCompanyList(userId)
        }
    }

    private fun launchLoadingState(operation: suspend () -> CompanySelectionRepository.CompanySelectionState) {
        // Loading is assigned synchronously, so the call must come from the main thread; observers
        // see it before the result posted later.
        _companySelectionState.value = CompanySelectionRepository.CompanySelectionState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            _companySelectionState.postValue(operation())
        }
    }
}
