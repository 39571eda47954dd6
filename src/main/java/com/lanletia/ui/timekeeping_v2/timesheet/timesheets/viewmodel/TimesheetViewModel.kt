/*
 * Supplies the timesheet paging flow to the screen and reports load failures through
 * timesheetState as TimesheetState.Error.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheets.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanletia.models.TimeSheetData
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.data.repository.TimesheetRepository
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.data.repository.TimesheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class TimesheetViewModel(
    private val repository: TimesheetRepository
) : ViewModel() {

    private val _timeSheetState = MutableLiveData<TimesheetState>()
    val timesheetState: LiveData<TimesheetState> get() = _timeSheetState

    private var currentPagingData: Flow<PagingData<TimeSheetData>>? = null

    /**
     * The first call builds the flow and stores it in currentPagingData, and later calls return
     * that same flow while ignoring their userId and status. cachedIn keeps loaded pages for the
     * life of viewModelScope.
     */
    fun getTimeSheet(userId: String, status: String): Flow<PagingData<TimeSheetData>> {
        return currentPagingData ?: repository.getTimeSheets(userId, status)
            .cachedIn(viewModelScope).catch { e ->
                e.message?.let {
                    _timeSheetState.value = TimesheetState.Error(it)
                }
            }
            .also {
                currentPagingData = it
            }
    }

}
