/*
 * Supplies the two pages of a ViewPager2. Position 0 gets a new AvailableShiftsFragment and any
 * other position a new JobOfferFragment, so position 1 is the job offers page. The page count is
 * fixed at two.
 */
package com.lanletia.ui.shift.shift_base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanletia.ui.shift.shift_base.view_pagers.available_shifts.AvailableShiftsFragment;
import com.lanletia.ui.shift.shift_base.view_pagers.shift_offers.JobOfferFragment;

public class ShiftBasePagerAdapter extends FragmentStateAdapter {

    public ShiftBasePagerAdapter(@NonNull Fragment fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new AvailableShiftsFragment() : new JobOfferFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
