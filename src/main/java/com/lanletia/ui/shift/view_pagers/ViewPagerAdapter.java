/*
 * Feeds a ViewPager2 from a caller-supplied map of fragments keyed by page index; the page count
 * is the map's size, and each page is looked up by its position.
 */
package com.lanletia.ui.shift.view_pagers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashMap;

/**
 * Pages of the shift hub (ShiftDashboard): the fragment of each tab, by its index.
 */
public class ViewPagerAdapter extends FragmentStateAdapter {

    private final HashMap<Integer, Fragment> fragments;

    public ViewPagerAdapter(@NonNull Fragment fragment, HashMap<Integer, Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position is used directly as the map key, so the keys are expected to run from 0 to
        // size minus one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
