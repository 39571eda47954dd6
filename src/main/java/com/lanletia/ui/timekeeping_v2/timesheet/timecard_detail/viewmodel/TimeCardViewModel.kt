/*
 * Holds one time card while it is shown and edited: it keeps the card as received plus a deep
 * copy, mirrors clock-in, clock-out and first-break times as display strings, and republishes
 * total work and break hours through LiveData after each change. Callers assign timeCard (and
 * timeSheetData for isEnableTimeCardEdit), then call setOriginalData and initTimeCardData, and
 * route edits through updateTimeCard. validateTimeCard checks the required times, builds one
 * request entry per time and submits through the repository off the main thread, reporting Loading
 * and then the repository's result on timeCardState.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.lanletia.AppController
import com.lanletia.helpers.DateUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.TimeUtils
import com.lanletia.models.Break
import com.lanletia.models.BreakIn
import com.lanletia.models.BreakOut
import com.lanletia.models.TimeCard
import com.lanletia.models.TimeIn
import com.lanletia.models.TimeOut
import com.lanletia.models.TimeSheetData
import com.lanletia.ui.timekeeping_v2.timesheet.helpers.TimekeepingHelper
import com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.data.TimeCardRepository
import com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.data.TimeCardRepository.TimeCardDetailState
import com.lanletia.ui.timesheet.presenter.request_bodies.BodyUpdateTimeCard
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncTimeCardsBody

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeCardViewModel(
  val repository: TimeCardRepository,
) : ViewModel() {

  /**
   * Must be assigned before any method here runs; reading a lateinit property early throws
   * UninitializedPropertyAccessException.
   */
  lateinit var timeCard: TimeCard
  private val preferences = PreferenceHelper.getInstance(AppController.getInstance())

  lateinit var originalData: TimeCard

  /**
   * These display strings are what gets submitted: each is joined to the card's dd-MM-yyyy date
   * and parsed back to millis, so a null here means that time is reported missing by
   * validateTimeCard.
   */
  var clockIn: String? = null
  var clockOut: String? = null
  var startBreak: String? = null
  var endBreak: String? = null
  /**
   * Only initTimeCardData sets this, from whether the card had breaks; updateTimeCard leaves it
   * alone, so adding a break through an edit does not by itself cause break times to be validated
   * or sent.
   */
  var hasBreakTime: Boolean = false

  private val _totalWorkHours = MutableLiveData<String>()
  val totalWorkHours: LiveData<String> get() = _totalWorkHours

  private val _totalBreakHours = MutableLiveData<String>()
  val totalBreakHours: LiveData<String> get() = _totalBreakHours

  private val _timeCardState = MutableLiveData<TimeCardDetailState>()
  val timeCardState: LiveData<TimeCardDetailState>
    get() = _timeCardState

  /**
   * Only read by isEnableTimeCardEdit, which throws if it was never assigned.
   */
  lateinit var timeSheetData: TimeSheetData

  fun setToOriginalData() {
    // Goes back to the card as received, which the edits on the copy never touched. It is then the
    // same instance as originalData, so call setOriginalData again before editing further.
    this.timeCard = originalData
  }

  fun setOriginalData() {
    // The card as received is kept as originalData and timeCard becomes a deep copy, so the
    // times and breaks updateTimeCard changes reach neither originalData nor the caller's list.
    this.originalData = timeCard
    this.timeCard = Gson().fromJson(Gson().toJson(timeCard), TimeCard::class.java)
  }

  fun initTimeCardData() {
    clockIn = timeCard.timeIn?.time?.let { TimeUtils.formatTimeAMPM(it) }
    clockOut = timeCard.timeOut?.time?.let { TimeUtils.formatTimeAMPM(it) }
    val breaks = timeCard.breaks
    hasBreakTime = breaks.isNotEmpty()
    // Only the first break is shown and edited; any later breaks are ignored by this screen.
    val firstBreak = breaks.firstOrNull()
    startBreak = firstBreak?.breakOut?.time?.let { TimeUtils.formatTimeAMPM(it) }
    endBreak = firstBreak?.breakIn?.time?.let { TimeUtils.formatTimeAMPM(it) }

    calculateTotalWorkHours()
    calculateTotalBreakHours()
  }

  /**
   * Checks run in a fixed order and the first failure posts its Error and returns with nothing
   * sent: with both clock times and a full break set but an empty shift type, four entries are
   * built and then discarded with "Please select shift type".
   */
  fun validateTimeCard(shiftType: String, comment: String?) {
    val bodies = mutableListOf<BodyUpdateTimeCard>()

    clockIn?.let { bodies.add(createTimeCardBody(TIME_IN, it)) }
      ?: run {
        _timeCardState.value = TimeCardDetailState.Error("Clock in time is required")
        return
      }

    clockOut?.let { bodies.add(createTimeCardBody(TIME_OUT, it)) }
      ?: run {
        _timeCardState.value = TimeCardDetailState.Error("Clock out time is required")
        return
      }

    if (hasBreakTime) {
      startBreak?.let { bodies.add(createTimeCardBody(START_BREAK, it)) }
        ?: run {
          _timeCardState.value = TimeCardDetailState.Error("Start break time is required")
          return
        }

      endBreak?.let { bodies.add(createTimeCardBody(END_BREAK, it)) }
        ?: run {
          _timeCardState.value = TimeCardDetailState.Error("End break time is required")
          return
        }
    }

    if (shiftType.isEmpty()) {
      _timeCardState.value = TimeCardDetailState.Error("Please select shift type")
      return
    }

    val body = SyncTimeCardsBody().apply {
      this.comment = comment
      this.shiftType = shiftType
      this.body = bodies
    }
    // The copy gets the shift type and comment only after every check passed, before the
    // repository reports whether the submit worked.
    timeCard.shiftType = shiftType
    timeCard.comment = comment
    submitTimeCard(body)
  }

  private fun submitTimeCard(body: SyncTimeCardsBody) {
    launchSubmitTimeCardLoadingState {
      repository.submitTimeCard(body)
    }
  }

  private fun createTimeCardBody(timeType: String, time: String): BodyUpdateTimeCard {
    return BodyUpdateTimeCard(
      timeCard.id,
      timeType,
      0,
      convertTimeToDateTime(time), // Pass time as a valid datetime
      null
    )
  }

  private fun launchSubmitTimeCardLoadingState(operation: suspend () -> TimeCardDetailState) {
    // Set synchronously so observers see Loading at once; setValue requires the main thread, while
    // the result is posted because the operation runs on the IO dispatcher and is cancelled if the
    // ViewModel is cleared.
    _timeCardState.value = TimeCardDetailState.Loading
    viewModelScope.launch(Dispatchers.IO) {
      val result = operation()
      _timeCardState.postValue(result)
    }
  }

  /**
   * Converts time to datetime by combining the timeCard's date with the provided time.
   * @param time The time of day to combine with the date
   */
  private fun convertTimeToDateTime(time: String): Long {
    // The card's date supplies the day and the display string the time of day, so an edit can
    // never move a time to another day.
    val date = DateUtils.formatMillisToDate(timeCard.date, "dd-MM-yyyy")
    val dateTime = "$date $time"
    return DateUtils.formatDateTimeToMillis(dateTime)
  }

  companion object {
    private const val TAG = "TimeCardViewModel"
    /**
     * These strings are both the keys updateTimeCard switches on and the time types sent in each
     * request entry; a break start maps to break_out and its end to break_in.
     */
    const val TIME_IN = "time_in"
    const val TIME_OUT = "time_out"
    const val START_BREAK = "break_out"
    const val END_BREAK = "break_in"
  }

  /**
   * Stores the display string, writes the matching millis into the copy (creating the missing
   * object when needed) and refreshes both totals.
   */
  fun updateTimeCard(type: String, time: String) {
    when (type) {
      TIME_IN -> {
        this.clockIn = time
        // Reuses the existing TimeIn object when there is one; it belongs to the copy made in
        // setOriginalData, so originalData keeps the old time.
        timeCard.timeIn?.let { it.time = convertTimeToDateTime(time) }
          ?: run { timeCard.timeIn = TimeIn().apply { this.time = convertTimeToDateTime(time) } }
      }

      START_BREAK -> {
        this.startBreak = time
        val breaks = timeCard.breaks
        // With no breaks a new list is made holding one Break with only this side set; setting the
        // other side later then fills breaks[0] of that list.
        if (!breaks.isNullOrEmpty()) {
          breaks[0].breakOut?.let { it.time = convertTimeToDateTime(time) }
            ?: run { breaks[0].breakOut = BreakOut().apply { this.time = convertTimeToDateTime(time) } }
        } else {
          val newBreak = BreakOut().apply { this.time = convertTimeToDateTime(time) }
          timeCard.breaks = arrayListOf(Break().apply { this.breakOut = newBreak })
        }
      }

      END_BREAK -> {
        this.endBreak = time
        val breaks = timeCard.breaks
        if (!breaks.isNullOrEmpty()) {
          breaks[0].breakIn?.let { it.time = convertTimeToDateTime(time) }
            ?: run { breaks[0].breakIn = BreakIn().apply { this.time = convertTimeToDateTime(time) } }
        } else {
          val newBreak = BreakIn().apply { this.time = convertTimeToDateTime(time) }
          timeCard.breaks = arrayListOf(Break().apply { this.breakIn = newBreak })
        }
      }

      // Any other type updates the clock-out time
      else -> {
        this.clockOut = time
        timeCard.timeOut?.let { it.time = convertTimeToDateTime(time) }
          ?: run { timeCard.timeOut = TimeOut().apply { this.time = convertTimeToDateTime(time) } }
      }
    }
    // Update total work and break hours
    calculateTotalWorkHours()
    calculateTotalBreakHours()

  }

  private fun calculateTotalBreakHours() {
    _totalBreakHours.value = "${formatBreakTime()} hrs"
  }

  private fun calculateTotalWorkHours() {
    // An empty result from the helper is shown as "00:00 hrs".
    val workHours = TimekeepingHelper.processTotalWorkHours(timeCard).ifEmpty { "00:00" }
    _totalWorkHours.value = "$workHours hrs"
  }

  private fun formatBreakTime(): String {
    val breaks = timeCard.breaks
    // The break total stays "00:00" unless the first break has both a start and an end time.
    val firstBreak = breaks.firstOrNull() ?: return "00:00"
    val breakStartTime = firstBreak.breakOut?.time ?: return "00:00"
    val breakEndTime = firstBreak.breakIn?.time ?: return "00:00"

    val breakDuration = TimekeepingHelper.processBreakHours(
      breakStartTime,
      breakEndTime
    )
    Log.d(TAG, "breakDuration: $breakDuration")
    // Example: a duration of 5,400,000 ms gives 1 hour and 90 - 60 = 30 minutes, formatted as
    // "01:30".
    val hours = TimeUnit.MILLISECONDS.toHours(breakDuration)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(breakDuration) - TimeUnit.HOURS.toMinutes(hours)

    return String.format(
      Locale.getDefault(),
      "%02d:%02d",
      hours,
      minutes
    ) // Ensure leading zeros
  }


  /**
   * Example: a timesheet that is neither approved nor submitted, with isDisableEditTimeCard true
   * and the preference false, returns false; a submitted or approved timesheet always returns
   * false.
   */
  fun isEnableTimeCardEdit(): Boolean {
    val isEnableEditBeforeTimesheetSubmit =
      preferences.getBoolean("is_allow_edit_timesheet_before_submit")
    val isDisEnableEditBeforeApproved = !timeSheetData.isDisableEditTimeCard

    Log.d(
      "TimeCardViewModel",
      "isDisableEditTimeCard:$isDisEnableEditBeforeApproved AND isAllowEditTimesheet:$isEnableEditBeforeTimesheetSubmit"
    )

    return timeSheetData.isApprovedOrSubmitted.not() && (isDisEnableEditBeforeApproved || isEnableEditBeforeTimesheetSubmit)
  }
}
