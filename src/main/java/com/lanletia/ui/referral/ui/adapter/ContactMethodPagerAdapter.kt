/*
 * Feeds a two-page pager with contact forms: page 0 is a text-message fragment and page 1 an email
 * fragment, each built from the same job id and user profile, either of which may be null.
 */
package com.lanletia.ui.referral.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lanletia.models.UserProfile
import com.lanletia.ui.referral.ui.view.fragment.EmailFragment
import com.lanletia.ui.referral.ui.view.fragment.TextMessageFragment

class ContactMethodPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val jobId: String?,
    private val userProfile: UserProfile?
) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        private const val TAB_COUNT = 2
        private const val TEXT_MESSAGE_TAB_POSITION = 0
        private const val EMAIL_TAB_POSITION = 1
    }

    /**
     * Must stay in step with the positions below, because a count above two would reach the
     * throwing branch.
     */
    override fun getItemCount(): Int = TAB_COUNT

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            TEXT_MESSAGE_TAB_POSITION -> TextMessageFragment.newInstance(jobId, userProfile)
            EMAIL_TAB_POSITION -> EmailFragment.newInstance(jobId, userProfile)
            else -> throw IllegalStateException("Unexpected position: $position")
        }
    }
}
