/*
 * Holds one timesheet for a detail screen and exposes its total hours and the results of add,
 * delete and submit operations as LiveData. timeSheet is lateinit, so it must be assigned before
 * any member that reads it is used. Add, delete and submit all go through
 * launchAddTimeCardLoadingState. That method first publishes Loading and then posts the
 * repository's result from an IO coroutine. addTimeCard stores addedDate, and setAddedTimeCard
 * later copies that value into the locally built card, so the two are meant to be called in that
 * order.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanletia.AppController
import com.lanletia.helpers.DateUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.TimeCard
import com.lanletia.models.TimeSheetData
import com.lanletia.ui.timekeeping_v2.timesheet.helpers.TimekeepingHelper
import com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.data.TimesheetDetailRepository
import com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.data.TimesheetDetailRepository.TimesheetDetailState

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimesheetDetailViewModel(val repository: TimesheetDetailRepository):ViewModel() {
    lateinit var timeSheet: TimeSheetData
    private val context: AppController = AppController.getInstance()
    private val preferences: PreferenceHelper = PreferenceHelper.getInstance(context as Context?)

    private val _totalHoursLiveData = MutableLiveData<String>()
      val totalHoursLiveData : LiveData<String> = _totalHoursLiveData

    private val _timeSheetDetailState = MutableLiveData<TimesheetDetailState>()
    val timeSheetDetailState :LiveData<TimesheetDetailState> = _timeSheetDetailState

    /**
     * Stays zero until addTimeCard runs; it holds the picked date already shifted to the device
     * time zone.
     */
    var addedDate: Long = 0

    /**
     * With no last day of the week in the settings, only the not-approved-or-submitted check
     * decides. Otherwise, today's date formatted as yyyyMMdd must also equal lastDayOfTheWeek
     * exactly.
     */
    val shouldShowSubmitButton : Boolean
        get(){
            val lastDayOfTheWeek = timeSheet.timesheetSettings.lastDayOfTheWeek
            var isLastDayOfTheWeek = false
            if(lastDayOfTheWeek != null &&
                DateUtils.getCurrentDateWithOptionalFormat("yyyyMMdd") == lastDayOfTheWeek) {
                isLastDayOfTheWeek = true
            }
            val isNotApprovedOrSubmitted = !timeSheet.isApprovedOrSubmitted()
            return if(lastDayOfTheWeek == null){
                isNotApprovedOrSubmitted
            }else {
                isLastDayOfTheWeek && isNotApprovedOrSubmitted
            }
        }

    /**
     * Replacing in place keeps the card's position. If no card has the same id, or timecards is
     * null, nothing changes.
     */
    fun setUpdatedTimeCardToTimeSheet(timeCard: TimeCard){
        // Find the index of the time card with the same ID
        val index = timeSheet.timecards?.indexOfFirst { it.id == timeCard.id } ?: -1

        // Replace the object at the found index
        if (index != -1) {
            timeSheet.timecards?.set(index, timeCard)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread. Nothing is published when timecards
     * is null.
     */
    fun getTotalHours(){
        timeSheet.timecards?.let {
            _totalHoursLiveData.value = TimekeepingHelper.processAllTimeCardToWorkHours(it)
        }
    }

    fun addTimeCard(date : Long){
        launchAddTimeCardLoadingState(TimesheetDetailRepository.RepositoryFunction.ADD_TIME_CARD){
            // Read the picked date as UTC wall-clock time and place it in the device time zone
            val localDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(date), ZoneOffset.UTC)
            // Example: a date picked as midnight UTC, on a device at UTC+2, becomes local
            // midnight, which is 22:00 UTC the previous day, so addedDate is two hours smaller
            // than date.
            val zonedDateTime = ZonedDateTime.of(localDateTime, ZoneId.systemDefault())
            addedDate = zonedDateTime.toInstant().toEpochMilli()
            repository.addTimeCard(timeSheet.id, addedDate)
        }
    }

    fun deleteTimeCard(timeCardId: String){
        launchAddTimeCardLoadingState(TimesheetDetailRepository.RepositoryFunction.DELETE_TIME_CARD){
            repository.deleteTimeCard(timeCardId)
        }
    }

    fun submitTimesheet(comment: String){
        launchAddTimeCardLoadingState(TimesheetDetailRepository.RepositoryFunction.SUBMIT_TIMESHEET){
            repository.submitTimesheet(timeSheet,comment)
        }
    }

    /**
     * Builds the local copy of a card the repository has added, dated with addedDate from the last
     * addTimeCard call. It then keeps the list in ascending date order.
     */
    fun setAddedTimeCard(timeCardId: String): TimeCard{
        val addedTimeCard = TimeCard()
        addedTimeCard.timesheetId = timeSheet.id
        addedTimeCard.id = timeCardId
        addedTimeCard.date = addedDate
        addedTimeCard.breaks = ArrayList()
        timeSheet.timecards?.add(addedTimeCard)
        if(timeSheet.timecards.size > 1) {
            timeSheet.timecards.sortWith(compareBy { it.date })
        }
        return addedTimeCard
    }

    /**
     * Sorts in place and returns the timesheet's own list, so callers that change it change the
     * timesheet.
     */
    fun getSortedTimeCards(): MutableList<TimeCard>{
        if(timeSheet.timecards.size > 1) {
            timeSheet.timecards.sortWith(compareBy { it.date })
        }
        return timeSheet.timecards
    }

    /**
     * Returns an empty string when comments is null or empty, or when the last entry has no
     * comment text.
     */
    fun getComment(): String{
        timeSheet.comments?.let {
            return it.lastOrNull()?.comment ?: ""
        }
        return ""
    }

    /**
     * Gives false when timecards is null and true for an empty list. A card missing either timeIn
     * or timeOut makes it false.
     */
    fun isValidTimesheet(): Boolean{
        timeSheet.timecards?.let {
            for (timeCard in it){
                if(timeCard.timeIn == null || timeCard.timeOut == null){
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Loading is set with setValue, so callers must be on the main thread. The result uses
     * postValue because it arrives on an IO thread. If the ViewModel is cleared first, the
     * coroutine is cancelled and no result is posted.
     */
    private fun launchAddTimeCardLoadingState(repositoryFunction: TimesheetDetailRepository.RepositoryFunction, operation: suspend (TimesheetDetailRepository.RepositoryFunction)-> TimesheetDetailState){
        _timeSheetDetailState.value = TimesheetDetailState.Loading(repositoryFunction)
        viewModelScope.launch(Dispatchers.IO) {
            _timeSheetDetailState.postValue(operation.invoke(repositoryFunction))
        }
    }

    fun isEnableTimeCardEdit(): Boolean{
        val isAllowEditTimesheet = preferences.getBoolean("is_allow_edit_timesheet_before_submit")
        val isDisableEditTimeCard = timeSheet.isDisableEditTimeCard()
        Log.d("TimesheetDetailViewMode","isDisableEditTimeCard:${!isDisableEditTimeCard} AND isAllowEditTimesheet:${isAllowEditTimesheet}")
        // An approved or submitted timesheet is never editable. Otherwise, the preference flag can
        // allow editing even when the timesheet disables card edits.
        return !timeSheet.isApprovedOrSubmitted() && (!isDisableEditTimeCard || isAllowEditTimesheet)
    }

    companion object {
        private const val TAG = "TimesheetDetailViewMode"
    }

}
