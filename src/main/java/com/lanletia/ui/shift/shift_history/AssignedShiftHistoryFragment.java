/*
 * loadPastShifts shows the shimmer, asks ShiftPresenter for the past shifts and replaces
 * shiftList, which MyShiftAdapter shows by reference. Opening a timesheet takes two steps. First,
 * openTimeKeeping shows a progress dialog and asks ShiftSchedulingViewModel for the time card.
 * Then the time card observer hides the dialog, waits for one profile value from the host
 * activity, and starts TimekeepingActivity with both. An error from the view model hides the
 * dialog and shows an alert.
 */
package com.lanletia.ui.shift.shift_history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentAssignedShiftHistoryBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.ui.shift.accepted_shifts.MyShiftAdapter;
import com.lanletia.ui.shift.view_models.ShiftSchedulingViewModel;
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The worker's past shifts (the hub's History, action_dashboard_to_history_fragment), from
 * ShiftPresenter.getPastAssignedShift; pull to reload. A shift with a timesheet opens
 * it in timekeeping.
 */
public class AssignedShiftHistoryFragment extends Fragment {

    private FragmentAssignedShiftHistoryBinding binding;
    private Context context;
    /**
     * Filled in place and shared with the adapter, so it is cleared and refilled but never
     * replaced.
     */
    private final List<Shift> shiftList = new ArrayList<>();
    private MyShiftAdapter adapter;
    private ShiftSchedulingViewModel shiftSchedulingViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_assigned_shift_history, container, false);
        context = binding.getRoot().getContext();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shiftSchedulingViewModel = new ViewModelProvider(this).get(ShiftSchedulingViewModel.class);
        binding.tvShiftHistory.setText(R.string.shift_history_title);
        binding.tvNoShift.setText(R.string.shift_history_empty);

        binding.rvShiftHistory.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyShiftAdapter(shiftList, new MyShiftAdapter.MyShiftAdapterListener() {
            @Override
            public void onSelectShift(Shift shift) {
                // Tapping a shift without a timesheet does nothing.
                if (shift.getTimesheetId() != null) openTimeKeeping(shift.getTimesheetId());
            }

            @Override
            public void onSelectTimeKeeping(String timesheetId) {
                openTimeKeeping(timesheetId);
            }
        });
        binding.rvShiftHistory.setAdapter(adapter);
        // Pull to refresh runs the same load; showShimmer then stops the swipe spinner so that
        // only the shimmer shows.
        binding.swipeLayout.setOnRefreshListener(this::loadPastShifts);

        shiftSchedulingViewModel.getTimeCardLiveData().observe(getViewLifecycleOwner(), timeCard -> {
            Commons.hideProgressDialog();
            // Takes only one profile value, so later profile updates do not open timekeeping
            // again. With a null profile, nothing opens.
            LiveDataUtil.observeOnce(ShiftHostActivity.instance.profileViewModel.getUserProfile(), userProfile -> {
                if (userProfile != null) {
                    Intent intent = new Intent(context, TimekeepingActivity.class);
                    intent.putExtra("time_card", timeCard);
                    intent.putExtra("user_profile", userProfile);
                    startActivity(intent);
                }
            });
        });
        shiftSchedulingViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), message -> {
            Commons.hideProgressDialog();
            // The progress dialog opened by openTimeKeeping is closed on failure too; otherwise it
            // would stay on screen.
            Commons.displayMaterialAlertDialog(context, getString(R.string.error), message, true, () -> {});
        });

        loadPastShifts();
    }

    private void loadPastShifts() {
        showShimmer(true);
        new ShiftPresenter(context).getPastAssignedShift(new ShiftPresenter.AssignedShiftListener() {
            @Override
            public void onSuccessGetAssignedShift(List<Shift> shifts, String placementLastDate) {
                // The reply can come after the fragment has been detached, in which case the views
                // are left alone.
                if (!isAdded()) return;
                showShimmer(false);
                // Each load replaces the whole list, so a refresh does not duplicate rows.
                shiftList.clear();
                shiftList.addAll(shifts);
                adapter.notifyDataSetChanged();
                // The empty message shows only when the server returned no shifts.
                binding.tvNoShift.setVisibility(shiftList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailedGetAssignedShift(String errorMsg) {
                if (!isAdded()) return;
                showShimmer(false);
                ShiftHostActivity.instance.showMsgDialog(errorMsg);
            }
        });
    }

    private void openTimeKeeping(String timesheetId) {
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        // The answer arrives through the time card or error LiveData observed in onViewCreated.
        shiftSchedulingViewModel.callGetTimeCard(timesheetId);
    }

    private void showShimmer(boolean show) {
        // The swipe spinner is always stopped, because the shimmer serves as the loading
        // indicator.
        binding.swipeLayout.setRefreshing(false);
        if (show) binding.shimmerLayout.getRoot().startShimmer();
        else binding.shimmerLayout.getRoot().stopShimmer();
        binding.shimmerLayout.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
