/*
 * Shows one timesheet taken from the fragment arguments and lists its time cards. The user can add
 * a card by picking a date, swipe a card away to delete it, open a card for editing, and submit
 * the timesheet. The timesheet goes into the view model, and its sorted card list backs the
 * RecyclerView. The view model's total-hours and repository-state LiveData then drive the
 * bindings, progress UI and navigation. An edited card comes back as a "timecard" fragment result;
 * it is merged into the view model, the screen is redrawn, and the timesheet is passed back under
 * TIMESHEET.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.picasso.Picasso
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.databinding.FragmentTkTimesheetDetailBinding
import com.lanletia.helpers.Commons
import com.lanletia.helpers.DateUtils
import com.lanletia.helpers.Extensions
import com.lanletia.models.TimeCard
import com.lanletia.models.TimeSheetData
import com.lanletia.ui.timekeeping_v2.Injection
import com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.data.TimesheetDetailRepository
import com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.viewmodel.TimesheetDetailViewModel

class TimesheetDetailFragment : Fragment() {

    /**
     * Scoped to this fragment and built by the factory from Injection, so the same instance
     * survives configuration changes for as long as the fragment lives.
     */
    private val viewModel by viewModels<TimesheetDetailViewModel> {
        Injection.provideTimesheetDetailViewModelFactory()
    }

    private lateinit var navController: NavController
    private lateinit var binding: FragmentTkTimesheetDetailBinding
    /**
     * Stays null until onViewCreated reads it from the arguments. This is the object put into
     * every outgoing bundle.
     */
    private var timesheet: TimeSheetData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener is in place before the time card screen, opened
        // from here, sets its result.
        setFragmentResultListener("timecard") {_, bundle ->
            val timecard = Extensions.getCustomSerializable(bundle, "timecard", TimeCard::class.java)
            viewModel.setUpdatedTimeCardToTimeSheet(timecard)
            // The saved card is the time card screen's own copy, so the shown total and rows are
            // redrawn from it.
            viewModel.getTotalHours()
            // Every row is redrawn because the position of the changed card is not known here.
            binding.rvTimecard.adapter?.notifyDataSetChanged()

            val result = Bundle().apply {
                putSerializable(TIMESHEET, timesheet)
            }
            // Uses the same key that callers use to hand the timesheet in, so the opener can read
            // it back the same way.
            setFragmentResult(TIMESHEET, result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTkTimesheetDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found from the view, so it can only be used from this point on; touching the lateinit
        // property earlier would throw.
        navController = Navigation.findNavController(view)
        val args = arguments

        // If there are no arguments, or they lack the key, timesheet stays null and the else
        // branch below runs.
        timesheet = args?.let {
            Extensions.getCustomSerializable(it, TIMESHEET, TimeSheetData::class.java)
        }

        timesheet?.let {
            Log.d(TAG, "timesheet_id: ${it.id}")
            // Attaches the timesheet id to later crash reports.
            AppController.getInstance().setCrashlyticsCustomKey("timesheet_id", it.id)
            binding.timesheet = it
            // The view model gets the timesheet before any of the calls below, which all go
            // through it.
            viewModel.timeSheet = it
            viewModel.getTotalHours()
            initActionButtons(it)
            initData(it)
            // The adapter and the swipe callback share this one list, so a swipe changes the shown
            // rows directly.
            initAdapter(viewModel.getSortedTimeCards())
            initObservers()
        } ?: run {
            Toast.makeText(context, "Timesheet not found", Toast.LENGTH_LONG).show()
            // No timesheet means no listeners or observers are ever attached; the screen just
            // closes.
            navController.popBackStack()
        }
    }

    private fun initActionButtons(timesheet: TimeSheetData) {
        binding.ivBack.setOnClickListener {
            navController.popBackStack()
        }

        binding.btnAddTime.setOnClickListener {
            showDatePicker()
        }

        // Visible only when the timesheet is neither approved nor submitted and the view model
        // allows edits. If either check fails, for example when the timesheet is submitted, the
        // button is hidden.
        binding.btnAddTime.visibility =  if (timesheet.isApprovedOrSubmitted || !viewModel.isEnableTimeCardEdit()) View.GONE else View.VISIBLE

        binding.btnSubmit.setOnClickListener {
            // An invalid timesheet gets an explanatory dialog instead of the submit dialog.
            if (viewModel.isValidTimesheet()) {
                showSubmitDialog()
            } else {
                showIncompleteTimeCardDialog()
            }
        }

        // Set once here; the Error branch in initObservers applies it again after a failed submit
        // has hidden the button.
        binding.btnSubmit.visibility = if (viewModel.shouldShowSubmitButton) View.VISIBLE else View.GONE
    }

    private fun showIncompleteTimeCardDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Incomplete timesheet")
            .setMessage(getString(R.string.incomplete_timesheet_message))
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun showSubmitDialog() {
        val dialog = SubmitDialog()
        dialog.onCancel = {
            dialog.dismiss()
        }

        // Hands the dialog's value to the view model; the result arrives later through
        // timeSheetDetailState.
        dialog.onSubmit = {
            viewModel.submitTimesheet(it)
            dialog.dismiss()
        }

        dialog.show(childFragmentManager, "SubmitDialog")
    }

    private fun initObservers() {
        // Updates whenever getTotalHours is called, which happens on load, after a card edit and
        // after a delete.
        viewModel.totalHoursLiveData.observe(viewLifecycleOwner) {
            binding.totalHours = it
        }

        // One state stream serves add, delete and submit. Loading and Success are told apart by
        // repositoryFunction, while Error is handled the same way for all of them.
        viewModel.timeSheetDetailState.observe(viewLifecycleOwner) {
            when (it) {
                is TimesheetDetailRepository.TimesheetDetailState.Loading -> {
                    when (it.repositoryFunction) {
                        TimesheetDetailRepository.RepositoryFunction.ADD_TIME_CARD -> {
                            // A modal progress dialog; it is closed by either the ADD_TIME_CARD
                            // success or any Error.
                            Commons.showProgressDialog(context, "Adding time card...")
                        }

                        TimesheetDetailRepository.RepositoryFunction.SUBMIT_TIMESHEET -> {
                            // During submit, the button is swapped for the inline progress bar.
                            binding.btnSubmit.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }

                is TimesheetDetailRepository.TimesheetDetailState.Error -> {
                    // Clears both kinds of progress UI, since it is not known which operation
                    // failed, and restores the submit button.
                    Commons.hideProgressDialog()
                    binding.progressBar.visibility = View.GONE
                    binding.btnSubmit.visibility = if (viewModel.shouldShowSubmitButton) View.VISIBLE else View.GONE
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }

                is TimesheetDetailRepository.TimesheetDetailState.Success -> {

                    when (it.repositoryFunction) {
                        TimesheetDetailRepository.RepositoryFunction.ADD_TIME_CARD -> {
                            Commons.hideProgressDialog()
                            // The id is cleared after use because LiveData hands its last value to
                            // a new observer. Without this, recreating the view would open the
                            // same new card again; message is cleared below for the same reason.
                            it.timeCardId?.let { timeCardId ->
                                openTimeCard(viewModel.setAddedTimeCard(timeCardId))
                                it.timeCardId = null
                            }

                        }
                        TimesheetDetailRepository.RepositoryFunction.DELETE_TIME_CARD -> {
                            // The row was already removed when it was swiped, so only the total
                            // needs refreshing.
                            viewModel.getTotalHours()
                        }
                        TimesheetDetailRepository.RepositoryFunction.SUBMIT_TIMESHEET -> {
                            navController.navigate(R.id.action_timesheet_detail_to_successFragment)
                        }
                        else -> {}
                    }

                    it.message?.let { message ->
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                        it.message = null
                    }

                }

                else -> {}
            }
        }

    }

    private fun initData(timeSheetData: TimeSheetData) {

        // The company logo is shown only when the company location has one; with no logo, the
        // image view is hidden.
        Picasso.get().load(R.drawable.toolbar_logo).into(binding.toolbarLogo)
        timeSheetData.timeSheetCompanyLocationV2.logo?.let {
            Picasso.get().load(it).into(binding.ivCompanyLogo)
        } ?: run {
            binding.ivCompanyLogo.visibility = View.GONE
        }

        binding.tvComment.text = viewModel.getComment()
        // A blank comment hides the view, so the layout leaves no gap for it.
        binding.tvComment.visibility = if (viewModel.getComment().isEmpty()) View.GONE else View.VISIBLE
    }

    private fun showDatePicker() {
        // Starts on today's date. The selection is delivered as UTC midnight in milliseconds, and
        // that value goes straight to addTimeCard.
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string._select_date))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        picker.addOnPositiveButtonClickListener { selectedDateMillis ->
            viewModel.addTimeCard(selectedDateMillis)
        }
        picker.show(childFragmentManager, "date_picker")
    }

    private fun initAdapter(timeCardList: MutableList<TimeCard>) {
        val adapter = TimeCardAdapter(timeCardList) {
            openTimeCard(it)
        }
        binding.rvTimecard.layoutManager = LinearLayoutManager(context)
        binding.rvTimecard.adapter = adapter

        // Passing 0 as the drag flags means rows cannot be dragged; they can only be swiped left.
        val simpleCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT
        ) {

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Reordering is not supported, so no move is ever accepted.
                return false
            }

            override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Stops the last card from being swiped away: a list of one card gives 0
                // directions, while a list of three allows LEFT.
                return if (timeCardList.size == 1) 0 else super.getSwipeDirs(recyclerView, viewHolder)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The row is removed before the user confirms. tempPos keeps its index so that
                // answering No can put it back in the same place.
                val timeCard = timeCardList[viewHolder.absoluteAdapterPosition]
                val tempPos = viewHolder.absoluteAdapterPosition
                timeCardList.removeAt(viewHolder.absoluteAdapterPosition)
                adapter.notifyItemRemoved(viewHolder.absoluteAdapterPosition)

                // Not cancelable, so the dialog must end with Yes or No. Dismissing it any other
                // way would leave the row hidden without deleting it.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Delete a date")
                    .setMessage("Are you sure do you want to delete the date: ${DateUtils.formatMillisToDateMMMMDD(timeCard.date)}?")
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.no)) { _, _ ->
                        timeCardList.add(tempPos, timeCard)
                        // Puts the card back at its old index, so the list matches the data again.
                        adapter.notifyItemInserted(tempPos)
                    }
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        viewModel.deleteTimeCard(timeCard.id)
                    }.show()
            }
        }

        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvTimecard)
    }

    /**
     * Passes both the timesheet and the card; the card screen answers through the "timecard"
     * result handled in onCreate.
     */
    private fun openTimeCard(timeCard: TimeCard) {
        val bundle = Bundle().apply {
            putSerializable(TIMESHEET, timesheet)
            putSerializable("timecard", timeCard)
        }
        navController.navigate(R.id.action_timesheet_detail_to_timecard_detail, bundle)
    }

    companion object {
        const val TAG = "TimesheetDetailFragment"
        /**
         * One key serves the incoming arguments, the bundle sent to the card screen and the result
         * passed back.
         */
        const val TIMESHEET = "timesheet"
    }
}
