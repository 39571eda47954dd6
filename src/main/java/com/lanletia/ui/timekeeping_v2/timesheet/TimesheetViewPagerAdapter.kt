/*
 * Supplies the two pages of a ViewPager2 hosted by the given fragment: pending timesheets at
 * position 0, approved timesheets at position 1.
 */
package com.lanletia.ui.timekeeping_v2.timesheet

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.approved.ApprovedTimesheetFragment
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.pending.PendingTimesheetFragment

class TimesheetViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    /**
     * Because the item count is fixed at 2, the else branch only ever receives position 1.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0) {
        PendingTimesheetFragment()
    } else {
        ApprovedTimesheetFragment()
    }
}
