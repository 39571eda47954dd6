/*
 * Hosts the shift screen, a two-tab pager of available shifts and job offers. The tab titles come
 * from a stored label, and the second tab carries a badge with the host activity's offer count. On
 * view creation the fragment publishes itself through a static field, copies any shift id from the
 * host activity and builds the pager. It also points the messaging service's on-demand listener at
 * the two page refresh listeners, which stay null until something assigns them.
 */
package com.lanletia.ui.shift.shift_base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanletia.R;
import com.lanletia.databinding.FragmentShiftsBinding;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;

import java.util.Optional;

public class ShiftsBaseFragment extends Fragment {

    private static final String TAG = "ShiftsBaseFragment";
    private FragmentShiftsBinding binding;

    private Context context;
    public static ShiftsBaseFragment instance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shifts, container, false);
        context = binding.getRoot().getContext();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This static reference is replaced on every view creation. Until another instance
        // replaces it, it keeps pointing at this fragment even after the fragment's view is gone.
        instance = this;

        if (ShiftHostActivity.instance.shiftId != null) {
            shiftIdFromNotification = ShiftHostActivity.instance.shiftId;
        }
        initViewPagerAdapter();

        // Any on-demand push, whatever its type, refreshes both pages, and a page whose listener
        // is still null is skipped. Assigning here replaces whatever listener the service held
        // before.
        LanleTiaMessagingService.onDemandPushNotificationListener = type -> {
            if (availableShiftNotificationListener != null) {
                availableShiftNotificationListener.onRefreshData();
            }
            if (jobOfferNotificationListener != null) {
                jobOfferNotificationListener.onRefreshData();
            }
        };
    }

    private void initViewPagerAdapter() {
        ShiftBasePagerAdapter adapter = new ShiftBasePagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // Swiping is turned off, so the page changes only through a tab tap or switchToShiftOffer.
        binding.viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
            // The stored label is inserted into the title format for either tab. A non-empty label
            // has its first character upper-cased, so "shift" becomes "Shift", while a null or
            // empty label falls back to the _shift string.
            tab.setText(position == 0 ?
                    String.format(getString(R.string.available_shift),
                            Optional.ofNullable(preferenceHelper.getString("dashboard_shifts_label"))
                            .filter(str -> !str.isEmpty())
                            .map(str -> !Character.isUpperCase(str.charAt(0)) ? Character.toUpperCase(str.charAt(0)) + str.substring(1) : str)
                            .orElse(getString(R.string._shift))) :
                    String.format(getString(R.string.job_offers),
                            Optional.ofNullable(preferenceHelper.getString("dashboard_shifts_label"))
                            .filter(str -> !str.isEmpty())
                            .map(str -> !Character.isUpperCase(str.charAt(0)) ? Character.toUpperCase(str.charAt(0)) + str.substring(1) : str)
                            .orElse(getString(R.string._shift))));
        }).attach();
        // This runs after attach(), because attach() creates the tabs; before that, getTabAt(1)
        // would return null.
        updateBadgeCount();
    }

    public void switchToShiftOffer() {
        if (binding.tabLayout.getTabAt(1) != null) {
            binding.tabLayout.getTabAt(1).select();
        }
    }

    public String shiftIdFromNotification;

    /**
     * Shows the host activity's offer count on tab 1, the job offers tab. A count of zero or below
     * removes the badge instead.
     */
    public void updateBadgeCount() {
        Log.d(TAG, "updateBadgeCount: " + ShiftHostActivity.instance.shiftOfferCount);
        if (ShiftHostActivity.instance.shiftOfferCount > 0) {
            binding.tabLayout.getTabAt(1).getOrCreateBadge().setNumber(ShiftHostActivity.instance.shiftOfferCount);
        } else {
            binding.tabLayout.getTabAt(1).removeBadge();
        }
    }

    public AvailableShiftNotificationListener availableShiftNotificationListener;

    public interface AvailableShiftNotificationListener {
        void onRefreshData();
    }

    public JobOfferNotificationListener jobOfferNotificationListener;

    public interface JobOfferNotificationListener {
        void onRefreshData();
    }
}
