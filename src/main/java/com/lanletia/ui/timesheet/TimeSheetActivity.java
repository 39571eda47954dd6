/*
 * Shows pending and approved timesheets in a two-page pager whose fragments report back to this
 * activity as their listener. Only on first creation does it ask TimeSheetViewModel to fetch each
 * status. It uses the serialized time_sheet record when one is present and a location-based fetch
 * otherwise. Opening a timesheet first reads the user profile once, then fetches the full time
 * card through ShiftSchedulingRepository, and then starts TimekeepingActivity with both.
 */
package com.lanletia.ui.timesheet;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetData;
import com.lanletia.ui.fragments.rapid_deployment.MVVM.repository.ShiftSchedulingRepository;
import com.lanletia.ui.fragments.rapid_deployment.listener.GetTimeCardListener;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity;
import com.lanletia.ui.timesheet.timesheet_dashboard.ApprovedTimesheetFragment;
import com.lanletia.ui.timesheet.timesheet_dashboard.PendingTimesheetFragment;
import com.lanletia.ui.timesheet.view_model.TimeSheetViewModel;

/**
 * The user's timesheets in two tabs, pending and approved. Opening it loads both lists from the
 * time record service into Room, where the tabs read them; a tapped timesheet opens in the
 * timekeeping screen. The help menu starts it with the timesheet user record it already loaded
 * (extra time_sheet).
 */
public class TimeSheetActivity extends AppCompatActivity implements ApprovedTimesheetFragment.ApprovedTimesheetFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet);
        ((MaterialToolbar) findViewById(R.id.top_app_bar)).setNavigationOnClickListener(view -> finish());

        ViewPager2 viewPager = findViewById(R.id.view_pager);
        // Both pages are built by an anonymous adapter, and every fragment it creates gets this
        // activity as its listener.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 maps to the pending list, matching the tab titles set by the mediator
                // below. Every other position, which in practice is only 1, is the approved list.
                if (position == 0) {
                    PendingTimesheetFragment fragment = new PendingTimesheetFragment();
                    fragment.setListener(TimeSheetActivity.this);
                    return fragment;
                }
                ApprovedTimesheetFragment fragment = new ApprovedTimesheetFragment();
                fragment.setListener(TimeSheetActivity.this);
                return fragment;
            }

            @Override
            public int getItemCount() {
                // The count is fixed at two, so the pager never asks createFragment for a position
                // beyond 1.
                return 2;
            }
        });
        new TabLayoutMediator((TabLayout) findViewById(R.id.tab_layout), viewPager, (tab, position) ->
                tab.setText(position == 0 ? R.string.pending : R.string.approved)).attach();

        // The fetch runs only on a fresh start. After a configuration change or a restore it is
        // not repeated, and the tabs keep reading what was stored earlier.
        if (savedInstanceState == null) {
            TimeSheetViewModel viewModel = new ViewModelProvider(this).get(TimeSheetViewModel.class);
            TimeSheet timeSheet = (TimeSheet) getIntent().getSerializableExtra("time_sheet");
            // Two calls are made per start, one per status. For example, a time_sheet record gives
            // callTimeSheetsRemote(record, PENDING) and then callTimeSheetsRemote(record,
            // APPROVED).
            for (String status : new String[]{TimeSheetData.PENDING, TimeSheetData.APPROVED}) {
                if (timeSheet != null) viewModel.callTimeSheetsRemote(timeSheet, status);
                else viewModel.callTimeSheetLocationsRemote(status);
            }
        }
    }

    /**
     * No tab here asks for it: the lists have nothing to sync.
     */
    @Override
    public void onEnableSyncingButton() {
    }

    @Override
    public void onOpenTimeCard(TimeSheet timeSheetLocation, TimeSheetData timesheet, int position) {
        // The view model is scoped to this activity, so repeated taps share one ProfileViewModel.
        ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // observeOnce takes a single profile emission, so a later profile change does not reopen
        // the card. A null profile ends the tap with no message.
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), userProfile -> {
            if (userProfile != null) {
                // the timesheets kept in Room have no company and location data: the timesheet is
                // loaded whole, as the timesheet push loads it
                new ShiftSchedulingRepository(this).getTimeCard(timesheet.getId(), new GetTimeCardListener() {
                    @Override
                    public void onSuccessGetTimeCard(TimeSheetData timeCardData) {
                        // TimekeepingActivity is started only after the full time card has
                        // arrived. Both extras go under TimekeepingActivity's own key constants.
                        Intent intent = new Intent(TimeSheetActivity.this, TimekeepingActivity.class);
                        intent.putExtra(TimekeepingActivity.USER_PROFILE, userProfile);
                        intent.putExtra(TimekeepingActivity.TIME_CARD, timeCardData);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailedGetTimeCard(String msg) {
                        // A failure is shown in a dialog, and the user stays on the list.
                        Commons.displayMaterialAlertDialog(TimeSheetActivity.this, getString(R.string.error), msg, true, () -> {});
                    }
                });
            }
        });
    }
}
