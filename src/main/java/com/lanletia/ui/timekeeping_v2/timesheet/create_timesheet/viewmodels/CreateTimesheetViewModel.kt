/*
 * Drives timesheet creation: the screen sets the company, location and date range, then calls
 * validateCreateTimesheet, which posts an Error for the first missing input or resolves locationId
 * and starts creation. Creation publishes Loading, sends a CreateTimeSheetBody to the repository
 * on the IO dispatcher and posts the resulting state. getSelectedDates needs setSelectedDates to
 * have stored at least one day.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.viewmodels

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanletia.helpers.DateUtils
import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.data.CreateTimesheetRepository
import com.lanletia.ui.timekeeping_v2.timesheet.models.CompanyLocation
import com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany
import com.lanletia.ui.timesheet.presenter.request_bodies.CreateTimeSheetBody

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateTimesheetViewModel(
    val repository: CreateTimesheetRepository
) : ViewModel() {
    private val _createTimesheetState =
        MutableLiveData<CreateTimesheetRepository.CreateTimesheetState>()
    val createTimesheetState: MutableLiveData<CreateTimesheetRepository.CreateTimesheetState>
        get() = _createTimesheetState

    var selectedCompany: TimeSheetCompany? = null
    var selectedLocation: CompanyLocation? = null

    private var locationId: String? = null
    /**
     * Epoch milliseconds, one per selected day in ascending order; cleared and rebuilt on every
     * setSelectedDates call.
     */
    private var selectedDates = mutableListOf<Long>()

    fun validateCreateTimesheet() {
        val selectedCompany = this.selectedCompany
        if (selectedCompany == null) {
            _createTimesheetState.value =
                CreateTimesheetRepository.CreateTimesheetState.Error("Please select a company")
            return
        }

        selectedCompany?.let {
            // A location is required only when the company has some.
            if (it.locations.isNotEmpty()
                && selectedLocation == null
            ) {
                _createTimesheetState.value =
                    CreateTimesheetRepository.CreateTimesheetState.Error("Please select a location")
                return
            }
            // Falls back to the company id when no location is chosen or the chosen one has a null
            // id.
            locationId = selectedLocation?.id ?: it.id
        } ?: run {
            locationId = this.selectedCompany?.id
        }

        if (selectedDates.isEmpty()) {
            _createTimesheetState.value =
                CreateTimesheetRepository.CreateTimesheetState.Error("Please select a date")
            return
        }

        createTimesheet()
    }

    private fun createTimesheet() {
        // The body is built inside the coroutine, so locationId and selectedDates are read when it
        // runs, not at validation time.
        launchLoadingState {
            val body = CreateTimeSheetBody()
            body.locationId = locationId
            body.date = selectedDates
            repository.createTimesheet(body)
        }
    }

    private fun launchLoadingState(operation: suspend () -> CreateTimesheetRepository.CreateTimesheetState) {
        // Set directly, so this must run on the main thread; the repository result replaces it
        // through postValue.
        _createTimesheetState.value = CreateTimesheetRepository.CreateTimesheetState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            _createTimesheetState.postValue(operation())
        }
    }

    companion object {
        private const val TAG = "CreateTimesheetViewModel"
    }

    // Reads the given UTC dates as wall-clock times in the device zone and stores one entry per day
    fun setSelectedDates(
        _startDate: Long,
        _endDate: Long
    ) {
        selectedDates.clear()
        val localDateTimeStartDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(
                _startDate
            ), ZoneOffset.UTC
        )

        val localDateTimeEndDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(
                _endDate
            ), ZoneOffset.UTC
        )

        // Re-attaching the UTC wall-clock time to the device zone keeps each picked calendar day:
        // a picker value of day D at 00:00 UTC becomes day D at 00:00 local.
        val startDate = ZonedDateTime.of(localDateTimeStartDate, ZoneId.systemDefault())

        val endDate = ZonedDateTime.of(localDateTimeEndDate, ZoneId.systemDefault())


        var currentDate: ZonedDateTime = startDate
        // Inclusive at both ends: a start at 00:00 and an end two days later at 00:00 give three
        // entries, and an end before the start gives none. plusDays keeps the local time across
        // offset changes.
        while (!currentDate.isAfter(endDate)) {
            Log.d(TAG, "initDateRangePicker: $selectedDates")
            selectedDates.add(currentDate.toInstant().toEpochMilli())
            currentDate = currentDate.plusDays(1)
        }
    }

    fun getSelectedDates(): String {
        // first() and last() throw on an empty list.
        val startDate = selectedDates.first()
        val endDate = selectedDates.last()

        // A single day is shown with its year; a range shows the start without a year and the end
        // with it.
        return if (startDate == endDate) {
            DateUtils.formatMillisToDate(startDate, "MMMM dd, yyyy")
        } else {
            "${DateUtils.formatMillisToDate(startDate, "MMM dd")} - ${
                DateUtils.formatMillisToDate(
                    endDate,
                    "MMMM dd, yyyy"
                )
            }"
        }
    }
}
