/*
 * Screen for creating a timesheet: the user picks a company (and a location if that company has
 * any) on a separate selection destination, picks a date range in a Material range picker, and
 * then saves. Each choice is passed to CreateTimesheetViewModel as it arrives, and the matching
 * label in the binding shows it in the primary text colour. Company and location come back as a
 * fragment result whose listener is registered in onCreate, so it is in place before navigation
 * returns here. Saving only asks the view model to validate; the outcome comes back through
 * createTimesheetState, which drives the progress bar, the toasts and the navigation onward.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.datepicker.MaterialDatePicker
import com.lanletia.R
import com.lanletia.databinding.FragmentTkCreateTimesheetBinding
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.Extensions.Companion.getCustomSerializable
import com.lanletia.ui.timekeeping_v2.Injection
import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.data.CreateTimesheetRepository
import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.viewmodels.CreateTimesheetViewModel
import com.lanletia.ui.timekeeping_v2.timesheet.models.CompanyLocation
import com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany

class CreateTimesheetFragment : Fragment() {

    /**
     * Set in onCreateView; everything that touches it, including the result listener, relies on
     * the view having been created first.
     */
    lateinit var b: FragmentTkCreateTimesheetBinding
    lateinit var navController: NavController
    private val viewModel: CreateTimesheetViewModel by viewModels {
        Injection.provideCreateTimesheetViewModelFactory()
    }
    /**
     * Kept here as well as in the view model so the location row can send the current company to
     * the selection destination.
     */
    private var selectedCompany: TimeSheetCompany? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        b = FragmentTkCreateTimesheetBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
        // A fragment result listener is only called once this fragment is at least started, so b
        // is already inflated when the callback runs.
        setFragmentResultListener("company_location") { _, bundle ->
            selectedCompany = bundle.getCustomSerializable("company_location", TimeSheetCompany::class.java)
            selectedCompany?.let {
                viewModel.selectedCompany = it
                b.tvCompanyName.text = it.name
                b.tvCompanyName.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_text))

                // The location row is shown only when the chosen company has at least one
                // location; an empty list hides it.
                b.llLocation.isVisible = it.locations.isNotEmpty()
                // A result without this key updates only the company and leaves any location
                // already in the view model and its label unchanged.
                if (bundle.containsKey("selected_location")) {
                    val selectedLocation =
                        bundle.getCustomSerializable("selected_location", CompanyLocation::class.java)
                    viewModel.selectedLocation = selectedLocation
                    b.tvLocation.text = selectedLocation.name
                    b.tvLocation.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_text))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        initThemeColor()
        with(b) {
            btnCancel.setOnClickListener {
                navController.popBackStack()
            }
            llCompany.setOnClickListener {
                navController.navigate(R.id.action_create_timesheet_to_location_selection)
            }
            // Uses the same destination as the company row, but passes the current company under
            // the same key that the result listener reads.
            llLocation.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("company_location", selectedCompany)
                navController.navigate(
                    R.id.action_create_timesheet_to_location_selection,
                    bundle
                )
            }
            llDateRange.setOnClickListener {
                initDateRangePicker()
            }
            btnSave.setOnClickListener {
                // Validation and the create request are left to the view model; their result
                // reaches the screen only through the state observed in initObservers.
                viewModel.validateCreateTimesheet()
            }
        }
        initObservers()
    }

    private fun initObservers() {

        with(viewModel) {
            // Observed with viewLifecycleOwner, so the observer goes away with the view and is
            // registered again when the view is recreated.
            createTimesheetState.observe(viewLifecycleOwner) {
                when (it) {
                    CreateTimesheetRepository.CreateTimesheetState.Loading -> {
                        // While loading, the action buttons are hidden, so save cannot be pressed
                        // again until an Error state shows them again.
                        b.llActionButtons.isVisible = false
                        b.progressBar.isVisible = true
                    }

                    is CreateTimesheetRepository.CreateTimesheetState.Success -> {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG)
                            .show()
                        // Success leaves the buttons hidden because the screen is left straight
                        // away.
                        navController.navigate(R.id.action_create_timesheet_to_timesheet)
                    }

                    is CreateTimesheetRepository.CreateTimesheetState.Error -> {
                        b.llActionButtons.isVisible = true
                        b.progressBar.isVisible = false
                        // Show the error once, then clear it so it is not shown again on re-observe
                        if (it.message.isNotEmpty()) {
                            Toast.makeText(
                                requireContext(),
                                it.message,
                                Toast.LENGTH_LONG
                            ).show()
                            it.message = ""
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initDateRangePicker() {
        // The picker opens with today as both start and end, in UTC milliseconds as the Material
        // picker works with.
        val dateRangePicker = MaterialDatePicker.Builder
            .dateRangePicker()
            .setTitleText(getString(R.string._select_dates))
            .setSelection(
                androidx.core.util.Pair(
                    MaterialDatePicker.todayInUtcMilliseconds(),
                    MaterialDatePicker.todayInUtcMilliseconds()
                )
            )
            .build()

        dateRangePicker.addOnPositiveButtonClickListener {
            // A missing selection falls back to 0, and the check below treats 0 as no choice, so
            // the view model keeps its earlier dates and the label is not changed.
            val startDate = dateRangePicker.selection?.first ?: 0
            val endDate = dateRangePicker.selection?.second ?: 0
            if (startDate != 0L && endDate != 0L) {
                viewModel.setSelectedDates(startDate, endDate)
                b.tvDate.text = viewModel.getSelectedDates()
                b.tvDate.setTextColor(ContextCompat.getColor(requireContext(),R.color.primary_text))
            }
        }

        // Shown through childFragmentManager, so the dialog is tied to this fragment.
        dateRangePicker.show(
            childFragmentManager,
            "date_range_picker"
        )
    }

    private fun initThemeColor() {
        b.topAppBar.setBackgroundColor(BasicUtils.getToolbarColor())
    }

    companion object {
        const val REFRESH_TIMESHEET = "refresh_timesheet"
        const val TAG = "CreateTimesheetFragment"
    }
}
