/*
 * Edits live in four nullable millisecond fields, seeded from the shift's saved card in
 * onViewCreated. Every picker result writes one of them and calls showTimes, which rebuilds a
 * fresh TimeCard through editedTimeCard and hands it to data binding. Save and break removal both
 * go through run. run makes the repository call on the IO dispatcher and, only on success, writes
 * the card into the shift and publishes it with the recalculated hours.
 */
package com.lanletia.ui.fragments.dashboard_v4.shift_widget

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanletia.R
import com.lanletia.databinding.FragmentEditWorkHoursBottomSheetBinding
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.Commons
import com.lanletia.helpers.TimeUtils
import com.lanletia.models.Break
import com.lanletia.models.BreakIn
import com.lanletia.models.BreakOut
import com.lanletia.models.TimeCard
import com.lanletia.models.TimeIn
import com.lanletia.models.TimeOut
import com.lanletia.ui.fragments.dashboard_v4.shift_widget.repository.EditWorkHoursBottomSheetRepository
import com.lanletia.ui.fragments.dashboard_v4.shift_widget.repository.WorkHoursState
import com.lanletia.ui.fragments.dashboard_v4.viewmodels.ShiftTimesheetSharedViewModel
import com.lanletia.ui.fragments.rapid_deployment.model.Shift
import com.lanletia.ui.timesheet.presenter.request_bodies.BodyUpdateTimeCard
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncDeletedTimeCardsBody
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncTimeCardsBody
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets the worker correct today's time card before the shift timesheet is submitted: clock in,
 * clock out and the first break, each set with a time picker. Save sends every punch to the time
 * card, removing a saved break resets it on the server; the saved card and the new total hours go
 * back to the timesheet screen through ShiftTimesheetSharedViewModel.
 */
class EditWorkHoursBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val SHIFT = "shift"

        @JvmStatic
        fun newInstance(shift: Shift): EditWorkHoursBottomSheet {
            return EditWorkHoursBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(SHIFT, shift) }
            }
        }
    }

    private lateinit var binding: FragmentEditWorkHoursBottomSheetBinding
    private lateinit var shift: Shift
    private lateinit var sharedViewModel: ShiftTimesheetSharedViewModel
    private val repository = EditWorkHoursBottomSheetRepository()

    // the times being edited, epoch millis; the shift's card is only changed once saved
    private var timeIn: Long? = null
    private var timeOut: Long? = null
    private var breakOut: Long? = null
    private var breakIn: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditWorkHoursBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, not this sheet, so the timesheet screen in the same activity
        // still receives what run posts after the sheet is gone.
        sharedViewModel = ViewModelProvider(requireActivity())[ShiftTimesheetSharedViewModel::class.java]
        shift = requireArguments().getSerializable(SHIFT) as Shift
        val timeCard = shift.todayTimeCard
        timeIn = timeCard.timeIn?.time
        timeOut = timeCard.timeOut?.time
        // Only the first saved break is edited; any further breaks are not carried into
        // editedTimeCard.
        timeCard.breaks?.firstOrNull()?.let {
            breakOut = it.breakOut?.time
            breakIn = it.breakIn?.time
        }
        binding.shift = shift
        showTimes()

        binding.llClockIn.setOnClickListener { pickTime(timeIn) { timeIn = it; showTimes() } }
        binding.llClockOut.setOnClickListener { pickTime(timeOut) { timeOut = it; showTimes() } }
        binding.llStartBreak.setOnClickListener { pickTime(breakOut) { breakOut = it; showTimes() } }
        binding.llEndBreak.setOnClickListener { pickTime(breakIn) { breakIn = it; showTimes() } }
        // a new break: its start, then its end
        binding.btnAddBreakTime.setOnClickListener {
            // The start picker opens at clock in, and the end picker then opens at the chosen
            // start. Nothing changes unless both are picked, so cancelling the second dialog keeps
            // the old break.
            pickTime(timeIn) { start ->
                pickTime(start) { end ->
                    breakOut = start
                    breakIn = end
                    showTimes()
                }
            }
        }
        binding.btnRemoveBreakTime.setOnClickListener { removeBreak() }
        binding.btnSave.setOnClickListener { save() }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    private fun editedTimeCard(): TimeCard {
        val saved = shift.todayTimeCard
        val breaks = ArrayList<Break>()
        // A break counts only with both ends set; with one end missing the card carries no break,
        // so the remove button hides and save sends no break punches.
        if (breakOut != null && breakIn != null) {
            breaks.add(Break().apply {
                this.breakOut = BreakOut().apply { time = this@EditWorkHoursBottomSheet.breakOut }
                this.breakIn = BreakIn().apply { time = this@EditWorkHoursBottomSheet.breakIn }
            })
        }
        // Id, timesheet id, date, comment and shift type come from the saved card; only the times
        // reflect the edits.
        return TimeCard(saved.id, saved.timesheetId, TimeIn().apply { time = timeIn }, TimeOut().apply { time = timeOut },
            saved.date, breaks, saved.comment, saved.shiftType)
    }

    private fun showTimes() {
        val timeCard = editedTimeCard()
        binding.timeCard = timeCard
        binding.isShowRemoveBreakTime = timeCard.breaks.isNotEmpty()
        breakOut?.let {
            binding.tvStartBreakValue.text = TimeUtils.formatTo12HourTime(it)
            binding.tvStartBreakAmPmValue.text = TimeUtils.formatToAmPm(it)
        }
        breakIn?.let {
            binding.tvEndBreakValue.text = TimeUtils.formatTo12HourTime(it)
            binding.tvEndBreakAmPmValue.text = TimeUtils.formatToAmPm(it)
        }
    }

    /** Opens a time picker at the given time (or clock in's) and answers the same day at the time picked. */
    private fun pickTime(current: Long?, onPicked: (Long) -> Unit) {
        val calendar = Calendar.getInstance()
        // The seed is the field being edited, then clock in, then now. Only hour and minute
        // change, so the result keeps the seed's date. With clock in at 21:00 on one day, picking
        // 01:30 for clock out gives 01:30 of that same day, not the next.
        calendar.timeInMillis = current ?: timeIn ?: System.currentTimeMillis()
        TimePickerDialog(requireContext(), { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            onPicked(calendar.timeInMillis)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
    }

    private fun save() {
        val timeCard = editedTimeCard()
        // Clock in and out are sent on every save; the break pair is added only when
        // editedTimeCard kept a break.
        val punches = arrayListOf(
            BodyUpdateTimeCard(timeCard.id, "time_in", 0, timeIn),
            BodyUpdateTimeCard(timeCard.id, "time_out", 0, timeOut)
        )
        if (timeCard.breaks.isNotEmpty()) {
            punches.add(BodyUpdateTimeCard(timeCard.id, "break_out", 0, breakOut))
            punches.add(BodyUpdateTimeCard(timeCard.id, "break_in", 0, breakIn))
        }
        val body = SyncTimeCardsBody().apply { this.body = punches }
        run({ repository.updateTimeCard(body) }, timeCard)
    }

    /** A break only added here is dropped; a saved one is reset on the server first. */
    private fun removeBreak() {
        val saved = shift.todayTimeCard
        // Example: a break added in this sheet but never saved leaves the saved card without
        // breaks, so it is only cleared locally and nothing is sent.
        if (saved.breaks.isNullOrEmpty()) {
            breakOut = null
            breakIn = null
            showTimes()
            return
        }
        val body = SyncDeletedTimeCardsBody().apply {
            setBody(listOf(
                BodyUpdateTimeCard(saved.id, "break_out", 0, null),
                BodyUpdateTimeCard(saved.id, "break_in", 0, null)
            ))
        }
        // This card keeps the saved clock in and out, not the edited ones. After success the
        // shift's card has no break and the saved times, while unsaved clock edits stay in the
        // fields.
        val timeCard = TimeCard(saved.id, saved.timesheetId, saved.timeIn, saved.timeOut, saved.date, ArrayList(), saved.comment, saved.shiftType)
        run({ repository.removeBreakTime(body) }, timeCard)
    }

    /** Runs the blocking request off the main thread; on success the card becomes the shift's. */
    private fun run(request: () -> WorkHoursState, timeCard: TimeCard) {
        Commons.showProgressDialog(requireContext(), getString(R.string.please_wait))
        // Launched on the view's lifecycle, so the coroutine is cancelled if the view is destroyed
        // while the request runs.
        viewLifecycleOwner.lifecycleScope.launch {
            val state = withContext(Dispatchers.IO) { request() }
            // Hidden before the state is read, so the progress dialog closes on success and on
            // error alike.
            Commons.hideProgressDialog()
            // On error a long toast shows and the sheet stays open with every edit kept, so the
            // user can retry; loading needs no action.
            when (state) {
                is WorkHoursState.Success -> {
                    // The card and its recalculated total are stored on the shift before posting,
                    // so a later editedTimeCard starts from what was saved.
                    shift.setTimeCardToday(timeCard)
                    val totalHours = BasicUtils.totalHoursCalculator(timeCard)
                    shift.shiftTotalHours = totalHours
                    // Setting value directly works here because the coroutine resumes on the main
                    // thread.
                    sharedViewModel.timeCard.value = timeCard
                    sharedViewModel.shiftTotalHours.value = totalHours
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                    // Break removal keeps the sheet open with the break cleared, while a save
                    // closes it.
                    if (state.isRemoveBreakTime) {
                        breakOut = null
                        breakIn = null
                        showTimes()
                    } else dismiss()
                }
                is WorkHoursState.Error -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                WorkHoursState.Loading -> Unit
            }
        }
    }
}
