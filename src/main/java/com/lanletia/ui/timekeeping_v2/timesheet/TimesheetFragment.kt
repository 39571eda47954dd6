/*
 * The timekeeping start screen connects TimekeepingActivity's shared callbacks to this fragment's
 * NavController. Tab pages call those callbacks to open a timesheet or create one. A detail
 * screen's result comes back through the fragment result API under
 * TimesheetDetailFragment.TIMESHEET. The result is deserialized here and handed to the activity
 * for the pending tab. navController has to be assigned before the callbacks can run, because both
 * of them navigate with it.
 */
package com.lanletia.ui.timekeeping_v2.timesheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.tabs.TabLayoutMediator
import com.lanletia.R
import com.lanletia.databinding.FragmentTkTimesheetBinding
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.Extensions
import com.lanletia.models.TimeSheetData
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity
import com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.ui.TimesheetDetailFragment

/**
 * Start of the timekeeping graph: the Pending and Approved tabs. It gives TimekeepingActivity the
 * callbacks the tabs call (open a timesheet, create one) and hands a timesheet changed on the
 * detail screen to the pending tab.
 */
class TimesheetFragment : Fragment() {

    private lateinit var b: FragmentTkTimesheetBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener outlives view re-creation; the detail screen's
        // result is delivered once this fragment is started again.
        setFragmentResultListener(TimesheetDetailFragment.TIMESHEET) { _, bundle ->
            val timesheet = Extensions.getCustomSerializable(
                bundle, TimesheetDetailFragment.TIMESHEET, TimeSheetData::class.java
            )
            TimekeepingActivity.instance.onRefreshPendingTimesheet(timesheet)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        b = FragmentTkTimesheetBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        val activity = TimekeepingActivity.instance
        // Reassigned on each view creation, so after returning from a detail screen the callbacks
        // use the current NavController.
        activity.onSelectTimesheet = { openTimesheet(it) }
        activity.onCreateTimesheet = {
            navController.navigate(R.id.action_timesheet_to_create_timesheet)
        }

        b.topAppBar.setBackgroundColor(BasicUtils.getToolbarColor())
        b.topAppBar.setNavigationOnClickListener { requireActivity().finish() }

        b.viewPager.adapter = TimesheetViewPagerAdapter(this)
        // Position 0 is labelled Pending; any other position is labelled Approved.
        TabLayoutMediator(b.tabLayout, b.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.pending else R.string.approved)
        }.attach()

        // The timesheet the caller passed (a placement's week) opens once, straight away
        activity.placementTimeCard?.let {
            // Cleared before navigating, so re-creating this view after coming back from the
            // detail screen does not open the same timesheet again.
            activity.placementTimeCard = null
            openTimesheet(it)
        }
    }

    private fun openTimesheet(timesheet: TimeSheetData) {
        val bundle = Bundle()
        // The detail screen reads the timesheet under the same key it later uses for its result.
        bundle.putSerializable(TimesheetDetailFragment.TIMESHEET, timesheet)
        navController.navigate(R.id.action_timesheet_to_timesheet_detail, bundle)
    }
}
