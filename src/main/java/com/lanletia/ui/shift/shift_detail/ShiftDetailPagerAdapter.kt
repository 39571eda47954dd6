/*
 * Supplies the fragments for the shift detail pager: a details page at index 0 and, only when
 * hasDocumentsTab is true, a documents page at index 1. getItemCount limits which positions
 * ViewPager2 requests, so without the documents tab only index 0 is ever created.
 */
package com.lanletia.ui.shift.shift_detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanletia.ui.fragments.rapid_deployment.model.Shift
import com.lanletia.ui.shift.shift_detail.view_pagers.DetailsFragment
import com.lanletia.ui.shift.shift_detail.view_pagers.DocumentsFragment

class ShiftDetailPagerAdapter(fragmentActivity: FragmentActivity,
                              private val hasDocumentsTab: Boolean,
                              private val shift: Shift,
                              private val hideInterestButton: Boolean,
                              private val position: Int,
                              private val type: Int,
                              private val lat: Double,
                              private val lng: Double,
                              private val day: String?) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val DETAILS_TAB = 0
        private const val DOCUMENTS_TAB = 1
    }

    /**
     * Any index other than the two tab constants throws; staying within getItemCount keeps the
     * pager from requesting one.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            DETAILS_TAB -> createDetailsFragment()
            DOCUMENTS_TAB -> createDocumentsFragment()
            else -> throw IllegalArgumentException("Invalid tab position: $position")
        }
    }

    private fun createDetailsFragment(): Fragment {
        // this.position is the constructor value, not the tab index passed to createFragment,
        // which shadows it under the same name.
        return DetailsFragment.newInstance(shift, hideInterestButton, this.position, type, lat, lng, day)
    }

    private fun createDocumentsFragment(): Fragment {
        return DocumentsFragment.newInstance(shift)
    }

    override fun getItemCount(): Int {
        return if (hasDocumentsTab) 2 else 1
    }
}
