/*
 * Shows and edits one time card from a timesheet passed in the fragment arguments. onViewCreated
 * reads both objects and hands them to TimeCardViewModel. It then binds them to the layout, wires
 * the time pickers and buttons, and observes the view model's submit state and hour totals. Each
 * picked time goes to the view model as a 12-hour string keyed by field name, and Save sends the
 * shift type and comment for validation. On success the edited card goes back to the previous
 * screen as a fragment result under TIMECARD, and the fragment pops itself.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.lanletia.AppController
import com.lanletia.databinding.FragmentTkTimecardDetailBinding
import com.lanletia.helpers.DateUtils
import com.lanletia.helpers.Extensions
import com.lanletia.helpers.TimeUtils
import com.lanletia.models.TimeCard
import com.lanletia.models.TimeSheetData
import com.lanletia.ui.timekeeping_v2.Injection
import com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.data.TimeCardRepository
import com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.viewmodel.TimeCardViewModel

class TimeCardDetailFragment : Fragment() {

    private lateinit var binding: FragmentTkTimecardDetailBinding
    private lateinit var navController: NavController

    /**
     * Built by the Injection factory and scoped to this fragment, so it holds the edited card
     * while this fragment stays alive.
     */
    private val viewModel: TimeCardViewModel by viewModels { Injection.provideTimeCardViewModelFactory() }

    /**
     * Assigned only when the timesheet argument is present; initShiftType and the save flow read
     * it, so they run only on that path.
     */
    private lateinit var timeCard: TimeCard
    private var timeSheet: TimeSheetData? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTkTimecardDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be found before initData, because initData pops the back stack at once when the
        // timesheet argument is missing.
        navController = Navigation.findNavController(view)
        // initData runs first so the view model holds the timesheet and card before its LiveData
        // is observed.
        initData()
        observeTimeCardDetailState()
    }

    private fun observeTimeCardDetailState() {
        // Success returns the card and leaves; Error restores the buttons so the user can retry;
        // Loading hides them to block repeated submits.
        viewModel.timeCardState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TimeCardRepository.TimeCardDetailState.Success -> {
                    Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
                    val resultBundle = Bundle()
                    // Sends the card held by the view model, which carries the picker edits, under
                    // the same key the result is set with.
                    resultBundle.putSerializable(TIMECARD, viewModel.timeCard)
                    setFragmentResult(TIMECARD, resultBundle)
                    navController.popBackStack()
                }

                is TimeCardRepository.TimeCardDetailState.Error -> {
                    hideSubmitLoading()
                    Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
                }

                TimeCardRepository.TimeCardDetailState.Loading -> {
                    binding.llActionButtons.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }

        // Both totals arrive as ready-made strings from the view model and are shown unchanged.
        viewModel.totalBreakHours.observe(viewLifecycleOwner) {
            binding.tvBreaksValue.text = it
        }

        viewModel.totalWorkHours.observe(viewLifecycleOwner) {
            binding.tvWorkingHoursValue.text = it
        }
    }

    private fun initData() {
        // Null when there are no arguments or no timesheet under TIMESHEET, which leads to the run
        // branch below.
        timeSheet = arguments?.let { Extensions.getCustomSerializable(it, TIMESHEET, TimeSheetData::class.java) }
        // With a timesheet present, the TIMECARD argument is required: the !! throws
        // NullPointerException if it is absent.
        timeSheet?.let { timesheet ->
            timeCard = arguments?.let { Extensions.getCustomSerializable(it, TIMECARD, TimeCard::class.java) }!!
            // Both fields are assigned before setOriginalData and initTimeCardData run.
            viewModel.apply {
                this.timeSheetData = timesheet
                this.timeCard = this@TimeCardDetailFragment.timeCard
                setOriginalData()
                initTimeCardData()
            }

            AppController.getInstance().setCrashlyticsCustomKey("timecard_id", timesheet.id)

            binding.apply {
                this.timesheet = timesheet
                this.timeCard = this@TimeCardDetailFragment.timeCard
                defaultTime = "00:00 AM"

                // Only the first break is bound, since the layout holds a single break card.
                if (!this@TimeCardDetailFragment.timeCard.breaks.isNullOrEmpty()) {
                    breakTime = this@TimeCardDetailFragment.timeCard.breaks[0]
                    binding.tvBreaksValue.text
                }
            }


            // The location's timezone is passed on only for use in the picker titles.
            initActions(timesheet.timeSheetCompanyLocationV2.timezone, timesheet)

            // The shift type views are made visible only in initShiftType, so without variable
            // rates they stay hidden and empty.
            if (timesheet.timesheetSettings.isVariableRatesEnabled) {
                val variableRates =
                    timesheet.timesheetSettings.variableRates.map { it.rateName }
                initShiftType(variableRates)
            }
        } ?: run {
            // Without a timesheet nothing is bound, so the user gets a message and the screen
            // closes.
            Toast.makeText(context, "Timecard not found", Toast.LENGTH_LONG).show()
            navController.popBackStack()
        }
    }

    private fun initShiftType(items: List<String?>) {
        // The match ignores case and shows the list's spelling: a stored "overtime" with the item
        // "Overtime" displays "Overtime". With no match, the field stays empty.
        timeCard.shiftType?.let { shiftType ->
            items.find { it.equals(shiftType, ignoreCase = true) }?.let { matchedShiftType ->
                binding.etShiftType.setText(matchedShiftType)
            }
        }

        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items)
        (binding.etShiftType as? AutoCompleteTextView)?.setAdapter(arrayAdapter)
        binding.tvShiftType.visibility = View.VISIBLE
        binding.inputShiftType.visibility = View.VISIBLE
    }

    private fun initActions(timeZone: String, timesheet: TimeSheetData) {
        binding.llClockIn.setOnClickListener {
            showTimePicker(isFirstClock = true, isBreakTime = false, timeZone)
        }

        binding.llClockOut.setOnClickListener {
            showTimePicker(isFirstClock = false, isBreakTime = false, timeZone)
        }

        binding.llStartBreak.setOnClickListener {
            showTimePicker(isFirstClock = true, isBreakTime = true, timeZone)
        }

        binding.llEndBreak.setOnClickListener {
            showTimePicker(isFirstClock = false, isBreakTime = true, timeZone)
        }

        binding.btnAddBreakTime.setOnClickListener {
            // The button hides itself after one tap, so at most one break card can be opened.
            viewModel.hasBreakTime = true
            binding.btnAddBreakTime.visibility = View.GONE
            binding.cardBreakTime.visibility = View.VISIBLE
        }

        binding.btnSave.setOnClickListener {
            // An empty field becomes "Regular", which covers every save while variable rates are
            // off, because the field is never filled then.
            val shiftType = binding.etShiftType.text.toString().ifEmpty { "Regular" }
            val comment = binding.etComment.text.toString()
            // The outcome arrives asynchronously through timeCardState, not as a return value.
            viewModel.validateTimeCard(shiftType, comment)
        }

        // Back and Cancel both go back to the card as received, which setOriginalData kept apart
        // from the edited copy, so unsaved picker edits never reach the timesheet's list.
        binding.ivBack.setOnClickListener {
            viewModel.setToOriginalData()
            navController.popBackStack()
        }

        binding.btnCancel.setOnClickListener {
            viewModel.setToOriginalData()
            navController.popBackStack()
        }

        // Every editable control gets its enabled state from the same view model check, read once
        // here at setup.
        binding.llClockIn.isEnabled = viewModel.isEnableTimeCardEdit()
        binding.llClockOut.isEnabled = viewModel.isEnableTimeCardEdit()
        binding.llStartBreak.isEnabled = viewModel.isEnableTimeCardEdit()
        binding.llEndBreak.isEnabled = viewModel.isEnableTimeCardEdit()
        binding.inputComment.isEnabled = viewModel.isEnableTimeCardEdit()
        binding.etComment.isEnabled = viewModel.isEnableTimeCardEdit()
        binding.inputShiftType.isEnabled = viewModel.isEnableTimeCardEdit()
        // Save and Cancel are hidden when the timesheet is approved or submitted or edits are off;
        // Back stays available.
        if (timesheet.isApprovedOrSubmitted || !viewModel.isEnableTimeCardEdit()) {
            binding.llActionButtons.visibility = View.GONE
        } else {
            binding.llActionButtons.visibility = View.VISIBLE
        }

        if (!viewModel.isEnableTimeCardEdit()) {
            binding.btnAddBreakTime.visibility = View.GONE
        }
    }

    /**
     * Show Time Picker to select time
     * @param isFirstClock is first clock time or second clock time
     * @param isBreakTime is break time or work time
     * @param timeZoneName is timezone of the location
     */
    private fun showTimePicker(isFirstClock: Boolean, isBreakTime: Boolean, timeZoneName: String) {
        val timeZone = DateUtils.timeZoneName(timeZoneName)
        val title = if (isFirstClock) "Clock In ($timeZone)" else "Clock Out ($timeZone)"
        // Always opens at 8:00 in 12-hour keyboard mode, whatever value the card already holds.
        val picker =
            MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(8)
                .setMinute(0)
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .setTitleText(title)
                .build()
        picker.show(childFragmentManager, "time_picker")
        picker.addOnPositiveButtonClickListener {
            // picker.hour is 0–23 even in 12-hour format, so 1:05 PM is formatted as "13:05"
            // before conversion.
            val time = String.format("%02d:%02d", picker.hour, picker.minute)
            val timeStr = TimeUtils.formatTime24Hrsto12Hrs(time)
            if (isBreakTime) {
                if (isFirstClock) {
                    binding.tvStartBreakValue.text = timeStr
                    // Starting a break maps to the "break_out" key and ending one to "break_in";
                    // the view model updates the card field with that name.
                    viewModel.updateTimeCard("break_out", timeStr)
                } else {
                    binding.tvEndBreakValue.text = timeStr
                    viewModel.updateTimeCard("break_in", timeStr)
                }

            } else {
                if (isFirstClock) {
                    binding.tvClockInValue.text = timeStr
                    viewModel.updateTimeCard("time_in", timeStr)
                } else {
                    binding.tvClockOutValue.text = timeStr
                    viewModel.updateTimeCard("time_out", timeStr)
                }
            }
        }
    }

    /**
     * Undoes the Loading state, so the action buttons return after an error.
     */
    private fun hideSubmitLoading() {
        binding.llActionButtons.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        const val TAG = "TimeCardDetailFragment"

        /**
         * Argument keys for the incoming objects; TIMECARD is also the request key of the result
         * this fragment sets.
         */
        const val TIMESHEET = "timesheet"
        const val TIMECARD = "timecard"
    }
}
