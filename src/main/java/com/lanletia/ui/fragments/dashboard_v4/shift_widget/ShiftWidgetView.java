/*
 * Drives the dashboard shift card from ShiftWidgetViewModel live data. initViews stores the
 * fragment, binding and view models, registers the manager-signature result launcher and attaches
 * the observers; only after that may initSupportMapFragment run, since it calls the view model to
 * fetch the shift with server time. Each shift list emission refreshes todayShift and nextShift,
 * rebinds the buttons and redraws the map marker. Status emissions then choose which panel is
 * visible: clock in, break or clock out, end break, clock out, shift complete, or the next/today
 * details. Button taps send punches back to the view model, which answers through the same live
 * data.
 */
package com.lanletia.ui.fragments.dashboard_v4.shift_widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanletia.R;
import com.lanletia.databinding.FragmentShiftWidgetViewBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.BreakOptions;
import com.lanletia.models.TimeSheetData;
import com.lanletia.ui.fragments.dashboard_v4.viewmodels.ShiftWidgetViewModel;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.shift.shift_detail.ShiftDetailActivity;
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity;
import com.lanletia.ui.timesheet.dialog.BreakTimeChoicesDialog;
import com.lanletia.ui.timesheet.manager_selection.ManagerSelectionActivity;

public class ShiftWidgetView {
    private static final String TAG = "ShiftWidgetView";
    private FragmentShiftWidgetViewBinding binding;
    private ShiftWidgetViewModel viewModel;
    private NavController navController;
    Fragment parentFragment;
    ProfileViewModel profileViewModel;
    /**
     * Replaced on every shift list emission and set to null when the Today tab is tapped, so
     * readers must tolerate a gap until the refetch answers.
     */
    private Shift todayShift, nextShift;
    private Animation fadeAnimation;
    private SupportMapFragment supportMapFragment;
    private LatLng deviceCoordinates;
    /**
     * Last widget status received; the details button reads it to choose between todayShift and
     * nextShift.
     */
    private ShiftWidgetViewModel.ShiftWidgetStatus shiftWidgetStatus;
    /**
     * Repeats a punch after ManagerSelectionActivity returns RESULT_OK with the punch type and
     * time it was given.
     */
    ActivityResultLauncher<Intent> managerSignatureResultLauncher;
    private LifecycleOwner lifecycleOwner;

    /**
     * binding, viewModel and lifecycleOwner are assigned before initObservers because every
     * observer and the launcher callback read them.
     */
    public void initViews(
            Fragment parentFragment,
            FragmentShiftWidgetViewBinding binding,
            NavController navController,
            ShiftWidgetViewModel viewModel,
            ProfileViewModel profileViewModel,
            LifecycleOwner lifecycleOwner
            ) {
        this.binding = binding;
        this.viewModel = viewModel;
        this.profileViewModel = profileViewModel;
        this.navController = navController;
        this.parentFragment = parentFragment;
        this.fadeAnimation = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.fade_in);
        this.lifecycleOwner = lifecycleOwner;

        // The activity result library only accepts this registration before the fragment is
        // started, so initViews has to run early in the fragment lifecycle.
        managerSignatureResultLauncher = parentFragment.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any result other than RESULT_OK drops the punch. A "time_in" type maps to
                    // time_in; any other string maps to time_out. A missing time arrives as -1.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        String type = data.getStringExtra("type");
                        long time = data.getLongExtra("time", -1);
                        ShiftWidgetViewModel.TimeCardType timeCardType = type.equals("time_in") ? ShiftWidgetViewModel.TimeCardType.time_in : ShiftWidgetViewModel.TimeCardType.time_out;
                        viewModel.punchTime(todayShift, timeCardType, time, true);
                    }
                }
        );


        initObservers();
    }

    public void initSupportMapFragment(SupportMapFragment supportMapFragment) {
        // Stored before the fetch so the shift list observer can draw the marker when the answer
        // arrives; if this is never called, no marker is drawn.
        this.supportMapFragment = supportMapFragment;
        viewModel.getRemoteShiftWithServerTime();
    }


    private void initObservers() {
        // Starts with the today label; the widget status observer later switches it to the
        // next-shift label when needed.
        binding.tvPlacementWidgetLabel.setText(String.format(binding.getRoot().getContext().getString(R.string.today_shift), viewModel.getShiftLabel()));

        viewModel.getIsShowLoadingDialogLiveData().observe(lifecycleOwner, isShowLoading -> {
            if (isShowLoading) {
                Commons.showProgressDialog(binding.getRoot().getContext(), binding.getRoot().getContext().getString(R.string.please_wait));
            } else {
                Commons.hideProgressDialog();
            }
        });

        // An empty message is skipped, so the view model can post "" to clear without showing an
        // empty toast.
        viewModel.getSuccessMessageLiveData().observe(lifecycleOwner, message -> {
            if (message.isEmpty()) {
                return;
            }
            Toast.makeText(binding.getRoot().getContext(), message, Toast.LENGTH_SHORT).show();
        });

        // Stays null until the first location arrives; the direction and details buttons read
        // whatever value is current when tapped.
        viewModel.getDeviceCoordinatesLiveData().observe(lifecycleOwner, latLng -> {
            Log.d(TAG, "Device coordinates: " + latLng);
            deviceCoordinates = latLng;
        });

        // Listeners are rebound on each emission, and the map is cleared before the marker is
        // redrawn so that only the current shift's pin remains.
        viewModel.getShiftListLiveData().observe(lifecycleOwner, widget -> {

            Log.d(TAG, "Success get shift!");
            todayShift = widget.getTodayShift();
            nextShift = widget.getNextShift();

            initButtonActions();

            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(googleMap -> {
                    googleMap.clear();
                    initMapDisplay(todayShift, googleMap);
                });
            }
        });

        // Empty messages are logged but not shown; the dialog's dismiss action does nothing.
        viewModel.getErrorMessageLiveData().observe(lifecycleOwner, message -> {
            Log.d(TAG, "error: " + message);
            if (message.isEmpty()) {
                return;
            }

            Commons.displayAlertDialog(
                    binding.getRoot().getContext(),
                    "Alert!",
                    message,
                    true,
                    () -> {
                    }
            );
        });

        // While the Next tab is checked, punch status updates are ignored so they do not overwrite
        // the next-shift view; NO_DISPLAY leaves the current panel as it is.
        viewModel.getShiftStatusDisplayLiveData().observe(lifecycleOwner, status -> {
            if (binding.btnTodayNext.getCheckedButtonId() == R.id.btn_next) {
                return;
            }
            if (status == ShiftWidgetViewModel.ShiftStatus.NO_DISPLAY) {
                return;
            }

            binding.setTodayShift(todayShift);

            // Each handled status makes exactly one of the five panels visible and hides the other
            // four. Statuses without a case only rebind todayShift.
            switch (status) {
                case CLOCK_IN:
                    initClockInView();

                    break;
                case START_BREAK_OR_CLOCK_OUT:
                    initStartBreakOrClockOutView();

                    break;
                case END_BREAK:
                    initEndBreakView();

                    break;
                case CLOCK_OUT:
                    initClockOutView();

                    break;
                case SHIFT_COMPLETE:
                    initShiftCompleteView();

                    break;
            }
        });

        // A non-empty start time moves the "starts" label so it sits directly above the time text.
        // An empty value leaves the constraints as they were.
        viewModel.getShiftStartTimeLiveData().observe(lifecycleOwner, startTime -> {
            binding.setStartTime(startTime);
            if (!startTime.isEmpty()) {
                updateShiftStartConstraints(binding.clShiftView, R.id.tv_shift_starts, R.id.tv_shift_time_start);
            }
        });

        // Copies the total into both clock-in and clock-out text views and into todayShift, so
        // this expects the shift list observer to have set todayShift first.
        viewModel.getTotalHoursLiveData().observe(lifecycleOwner, totalHours -> {
            binding.tvTotalHourClockIn.setText(totalHours);
            binding.tvTotalHourClockOut.setText(totalHours);
            todayShift.setShiftTotalHours(totalHours);
        });

        viewModel.getTotalBreakHoursLiveData().observe(lifecycleOwner, totalBreakHours -> {
            binding.tvTotalBreakTotalHour.setText(totalBreakHours);
            binding.tvBreakTimeTotal.setText(totalBreakHours);
            todayShift.setBreakTotalHours(totalBreakHours);
        });

        // A non-null value asks for a manager signature. The type and time go out as extras and
        // come back in the launcher result, where the punch is repeated. The value is then cleared
        // so that the same request is not launched again when the live data is observed again.
        viewModel.getIsOpenManagerSignatureLiveData().observe(lifecycleOwner, bodyUpdateTimeCard -> {
            if (bodyUpdateTimeCard != null) {

                Intent intent = new Intent(binding.getRoot().getContext(), ManagerSelectionActivity.class);
                intent.putExtra("type", bodyUpdateTimeCard.getType());
                intent.putExtra("time", bodyUpdateTimeCard.getTime());
                intent.putExtra("time_card_data", todayShift.getTodayTimeCard());
                intent.putExtra("time_sheet_data", todayShift.getTodayTimeSheet());
                managerSignatureResultLauncher.launch(intent);

                viewModel.clearOpenManagerSignatureLiveData();
            }
        });

        // The status is stored before the switch so that the details button opens the matching
        // shift. NEXT_ONLY and SHOW_TODAY_DETAILS build their detail views, while DISPLAY_BOTH
        // only shows the card and the Today/Next toggle. HIDE removes the card but leaves the
        // toggle visible.
        viewModel.getWidgetDisplayMutableLiveData().observe(lifecycleOwner, status -> {
            shiftWidgetStatus = status;

            switch (status) {
                case DISPLAY_BOTH:
                    binding.clShiftWidget.setVisibility(View.VISIBLE);
                    binding.btnTodayNext.setVisibility(View.VISIBLE);
                    break;
                case NEXT_ONLY:
                    initNextShiftView();
                    binding.clShiftWidget.setVisibility(View.VISIBLE);
                    binding.btnTodayNext.setVisibility(View.INVISIBLE);
                    binding.tvPlacementWidgetLabel.setText(String.format(binding.getRoot().getContext().getString(R.string.next_shift), viewModel.getShiftLabel()));
                    break;
                case TODAY_ONLY:
                    binding.tvPlacementWidgetLabel.setText(String.format(binding.getRoot().getContext().getString(R.string.today_shift), viewModel.getShiftLabel()));
                    binding.clShiftWidget.setVisibility(View.VISIBLE);
                    binding.btnTodayNext.setVisibility(View.INVISIBLE);
                    break;
                case SHOW_TODAY_DETAILS:
                    initTodayShiftView();
                    binding.clShiftWidget.setVisibility(View.VISIBLE);
                    binding.btnTodayNext.setVisibility(View.INVISIBLE);
                    binding.tvPlacementWidgetLabel.setText(String.format(binding.getRoot().getContext().getString(R.string.today_shift), viewModel.getShiftLabel()));
                    break;
                case HIDE:
                    binding.btnTodayNext.setVisibility(View.VISIBLE);
                    binding.clShiftWidget.setVisibility(View.GONE);
                    break;
            }
        });

        viewModel.getIsDisplayReviewTimeSheetButtonMutableLiveData().observe(lifecycleOwner, isDisplay -> binding.btnShiftComplete.setVisibility(isDisplay ? View.VISIBLE : View.GONE));

        // A fetched time card comes back here after a weekly Shift Complete tap and opens the
        // timekeeping screen.
        viewModel.getTimeCardMutableLiveData().observe(lifecycleOwner, this::redirectToTimeSheetAct);

        // Break options arrive when the start-break flow needs the user to choose; a null value
        // closes nothing and shows nothing.
        viewModel.getShowBreakOptionDialogLiveData().observe(lifecycleOwner, this::initBreakTimeChoicesDialog);
    }

    /**
     * observeOnce takes only the current profile, so later profile changes do not reopen the
     * screen. If the profile is null, nothing is started.
     */
    private void redirectToTimeSheetAct(TimeSheetData timeSheetData) {
        LiveDataUtil.observeOnce(profileViewModel.getUserProfile(), userProfile -> {
            if (userProfile != null) {
                Intent intent = new Intent(binding.getRoot().getContext(), TimekeepingActivity.class);
                Bundle dataBundle = new Bundle();
                dataBundle.putSerializable("user_profile", userProfile);
                dataBundle.putSerializable("time_card", timeSheetData);
                intent.putExtras(dataBundle);
                binding.getRoot().getContext().startActivity(intent);
            }
        });
    }

    private void initBreakTimeChoicesDialog(BreakOptions breakOptions) {
        // onOpenBreak sets this live data to null, and that null value ends up here, so the early
        // return keeps it from opening an empty dialog.
        if (breakOptions == null) {
            return;
        }

        new BreakTimeChoicesDialog(binding.getRoot().getContext(), breakOptions, new BreakTimeChoicesDialog.OnBreakTimeDialogListener() {
            @Override
            public void breakTime(Integer fixedBreakTimeInMinutes) {
                Log.d(TAG, "breakTime: " + fixedBreakTimeInMinutes);
                // A fixed break of the chosen length in minutes is handed to the view model
                // together with today's shift.
                viewModel.initFixBreakPunchTime(todayShift, fixedBreakTimeInMinutes);
            }

            @Override
            public void onOpenBreak() {
                // The live data is cleared before punching, so observing it again does not bring
                // the dialog back; an open break is then punched as break_out.
                viewModel.getShowBreakOptionDialogLiveData().setValue(null);
                viewModel.initPunchTime(todayShift, ShiftWidgetViewModel.TimeCardType.break_out);
            }
        }).show(parentFragment.getChildFragmentManager(), "break_time_choice_dialog");
    }

    private void initMapDisplay(Shift shift, GoogleMap googleMap) {
        // A missing or empty latitude or longitude skips the marker and leaves the direction
        // button untouched. Non-numeric strings would make parseDouble throw
        // NumberFormatException.
        if (shift == null || shift.getLatitude() == null || shift.getLatitude().isEmpty() || shift.getLongitude() == null || shift.getLongitude().isEmpty()) {
            return;
        }

        LatLng workCoordinates = new LatLng(Double.parseDouble(shift.getLatitude()), Double.parseDouble(shift.getLongitude()));
        Log.d(TAG, "Shift Coordinates: " + workCoordinates);
        drawMarker(workCoordinates, googleMap);

        // Full alpha shows that the button is active; the listener captures this shift's
        // coordinates, while the device position is read from the field when tapped.
        binding.btnDirection.setAlpha(1f);
        binding.btnDirection.setOnClickListener(v -> {
            viewModel.clearMessage();
            BasicUtils.getDirectionIntent(binding.getRoot().getContext(), deviceCoordinates, workCoordinates);
        });
    }

    /**
     * Works on a copy of the layout's current constraints. The label's bottom is detached and
     * reattached to the top of the time text, and the packed chain keeps the two together before
     * the copy is applied back.
     */
    private void updateShiftStartConstraints(ConstraintLayout constraintLayout, int tvShiftStartViewId, int tvShiftTimeStartViewId) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        constraintSet.clear(tvShiftStartViewId, ConstraintSet.BOTTOM);
        constraintSet.connect(tvShiftStartViewId, ConstraintSet.BOTTOM, tvShiftTimeStartViewId, ConstraintSet.TOP);
        constraintSet.setVerticalChainStyle(tvShiftStartViewId, ConstraintSet.CHAIN_PACKED);

        constraintSet.applyTo(constraintLayout);
    }

    /**
     * A default marker is placed at the work location. The camera is moved to zoom 15 after a 100
     * ms delay on this thread's looper, which is the main thread when called from the getMapAsync
     * callback.
     */
    private void drawMarker(LatLng latLng, GoogleMap mMap) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        mMap.addMarker(markerOptions);

        new Handler().postDelayed(() -> mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15)), 100);
    }

    /**
     * Every punch button passes the current todayShift field at tap time, so a Today tap that
     * nulls it before the refetch answers changes what these buttons send.
     */
    private void initButtonActions() {
        binding.btnClockIn.setOnClickListener(v -> viewModel.initPunchTime(todayShift, ShiftWidgetViewModel.TimeCardType.time_in));

        // Starting a break goes through initBreakOut rather than a direct punch, which is how the
        // break options dialog can appear first.
        binding.btnStartBreak.setOnClickListener(v -> viewModel.initBreakOut(todayShift));

        binding.btnEndBreak.setOnClickListener(v -> viewModel.initPunchTime(todayShift, ShiftWidgetViewModel.TimeCardType.break_in));

        binding.btnClockOutNoBreak.setOnClickListener(v -> viewModel.initPunchTime(todayShift, ShiftWidgetViewModel.TimeCardType.time_out));

        binding.btnClockOut.setOnClickListener(v -> viewModel.initPunchTime(todayShift, ShiftWidgetViewModel.TimeCardType.time_out));

        // Weekly timesheets fetch the remote time card, and the result opens TimekeepingActivity
        // through the time card observer. Other timesheets navigate to the shift timesheet screen
        // with today's shift.
        binding.btnShiftComplete.setOnClickListener(v -> {
            if (todayShift == null) {
                return;
            }
            viewModel.clearMessage();

            Bundle dataBundle = new Bundle();
            if (todayShift.getTodayTimeSheet().getTimesheetSettings().isWeekly()) {
                viewModel.getRemoteTimeCard(todayShift.getTimesheetId());
            } else {
                dataBundle.putSerializable("today_shift", todayShift);
                navController.navigate(R.id.action_dashboard_fragment_to_shift_timesheet, dataBundle);
            }
        });

        // SHOW_TODAY_DETAILS opens today's shift; every other status opens the next shift. Device
        // coordinates are added only when a location has been received.
        binding.btnShiftDetails.setOnClickListener(v -> {
            Intent intent = new Intent(binding.getRoot().getContext(), ShiftDetailActivity.class);
            intent.putExtra("shift", shiftWidgetStatus == ShiftWidgetViewModel.ShiftWidgetStatus.SHOW_TODAY_DETAILS ? todayShift : nextShift);
            intent.putExtra("filtered_day", "");
            if (deviceCoordinates != null) {
                intent.putExtra("latitude", deviceCoordinates.latitude);
                intent.putExtra("longitude", deviceCoordinates.longitude);
            }
            intent.putExtra("shift_type_key", 2);
            binding.getRoot().getContext().startActivity(intent);
        });

        // Both shifts are cleared and refetched; the panels and listeners are rebuilt when the new
        // shift list arrives.
        binding.btnToday.setOnClickListener(v -> {
            binding.cardShiftToday.startAnimation(fadeAnimation);
            binding.tvPlacementWidgetLabel.setText(String.format(binding.getRoot().getContext().getString(R.string.today_shift), viewModel.getShiftLabel()));
            binding.tvPlacementWidgetLabel.startAnimation(fadeAnimation);
            todayShift = null;
            nextShift = null;
            viewModel.getShifts();
        });

        binding.btnNext.setOnClickListener(v -> {
            initNextShiftView();
        });

    }

    /**
     * The shift start label and time are visible only in this panel and in the next/today detail
     * views; the other punch panels hide them.
     */
    private void initClockInView() {
        binding.clClockIn.setVisibility(View.VISIBLE);
        binding.clClockOutBreak.setVisibility(View.GONE);
        binding.clClockOut.setVisibility(View.GONE);
        binding.clEndBreak.setVisibility(View.GONE);
        binding.clShiftComplete.setVisibility(View.GONE);
        binding.tvShiftStarts.setVisibility(View.VISIBLE);
        binding.tvShiftStarts.setText(String.format(
                binding.getRoot().getContext().getString(R.string.shift_starts_in), viewModel.getShiftLabel()
        ));
        binding.tvPlacementWidgetLabel.setText(String.format(
                binding.getRoot().getContext().getString(R.string.today_shift), viewModel.getShiftLabel()
        ));
        binding.tvShiftTimeStart.setVisibility(View.VISIBLE);
        binding.btnShiftDetails.setVisibility(View.GONE);
    }

    private void initStartBreakOrClockOutView() {
        binding.clClockIn.setVisibility(View.GONE);
        binding.clClockOutBreak.setVisibility(View.VISIBLE);
        binding.clClockOut.setVisibility(View.GONE);
        binding.clEndBreak.setVisibility(View.GONE);
        binding.clShiftComplete.setVisibility(View.GONE);
        binding.tvShiftStarts.setVisibility(View.GONE);
        binding.tvShiftTimeStart.setVisibility(View.GONE);
        binding.btnShiftDetails.setVisibility(View.GONE);
    }

    private void initEndBreakView() {
        binding.clClockIn.setVisibility(View.GONE);
        binding.clClockOutBreak.setVisibility(View.GONE);
        binding.clEndBreak.setVisibility(View.VISIBLE);
        binding.clClockOut.setVisibility(View.GONE);
        binding.clShiftComplete.setVisibility(View.GONE);
        binding.tvShiftStarts.setVisibility(View.GONE);
        binding.tvShiftTimeStart.setVisibility(View.GONE);
        binding.btnShiftDetails.setVisibility(View.GONE);
    }

    private void initClockOutView() {
        binding.clClockIn.setVisibility(View.GONE);
        binding.clClockOutBreak.setVisibility(View.GONE);
        binding.clEndBreak.setVisibility(View.GONE);
        binding.clClockOut.setVisibility(View.VISIBLE);
        binding.clShiftComplete.setVisibility(View.GONE);
        binding.tvShiftStarts.setVisibility(View.GONE);
        binding.tvShiftTimeStart.setVisibility(View.GONE);
        binding.btnShiftDetails.setVisibility(View.GONE);
    }

    private void initShiftCompleteView() {
        binding.clClockIn.setVisibility(View.GONE);
        binding.clClockOutBreak.setVisibility(View.GONE);
        binding.clEndBreak.setVisibility(View.GONE);
        binding.clClockOut.setVisibility(View.GONE);
        binding.clShiftComplete.setVisibility(View.VISIBLE);
        binding.tvShiftStarts.setVisibility(View.GONE);
        binding.tvShiftTimeStart.setVisibility(View.GONE);
        binding.btnShiftDetails.setVisibility(View.GONE);
        binding.tvPlacementWidgetLabel.setText(String.format(
                binding.getRoot().getContext().getString(R.string.today_shift), viewModel.getShiftLabel()
        ));
        binding.setShiftCompleteLabel(String.format(
                binding.getRoot().getContext().getString(R.string.shift_complete), viewModel.getShiftLabel()
        ));
    }

    /**
     * nextShift must be non-null here because its date and binding are read directly. The time
     * text is made INVISIBLE rather than GONE so that it keeps its space in the layout.
     */
    private void initNextShiftView() {
        binding.clClockIn.setVisibility(View.GONE);
        binding.clClockOutBreak.setVisibility(View.GONE);
        binding.clEndBreak.setVisibility(View.GONE);
        binding.clClockOut.setVisibility(View.GONE);
        binding.clShiftComplete.setVisibility(View.GONE);
        binding.tvShiftStarts.setVisibility(View.VISIBLE);
        binding.btnShiftDetails.setVisibility(View.VISIBLE);
        binding.tvShiftTimeStart.setVisibility(View.INVISIBLE);
        binding.btnShiftDetails.setText(
                String.format(binding.getRoot().getContext().getString(R.string.shift_details), viewModel.getShiftLabel())
        );
        binding.tvPlacementWidgetLabel.setText(
                String.format(binding.getRoot().getContext().getString(R.string.next_shift), viewModel.getShiftLabel())
        );

        binding.cardShiftToday.startAnimation(fadeAnimation);
        binding.tvPlacementWidgetLabel.startAnimation(fadeAnimation);
        binding.tvShiftStarts.setText(nextShift.getFormattedShiftDate());
        binding.setTodayShift(nextShift);

        // The map is redrawn for the next shift, so the direction button then points at the next
        // shift's work location.
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(googleMap -> {
                googleMap.clear();
                initMapDisplay(nextShift, googleMap);
            });
        }
    }

    /**
     * This mirrors initNextShiftView for todayShift, except that the start time text is GONE.
     * todayShift must be set, which the Today tap's null reset does not guarantee until the
     * refetch answers.
     */
    private void initTodayShiftView() {
        binding.clClockIn.setVisibility(View.GONE);
        binding.clClockOutBreak.setVisibility(View.GONE);
        binding.clEndBreak.setVisibility(View.GONE);
        binding.clClockOut.setVisibility(View.GONE);
        binding.clShiftComplete.setVisibility(View.GONE);
        binding.tvShiftTimeStart.setVisibility(View.GONE);
        binding.tvShiftStarts.setVisibility(View.VISIBLE);
        binding.btnShiftDetails.setVisibility(View.VISIBLE);
        binding.btnShiftDetails.setText(
                String.format(binding.getRoot().getContext().getString(R.string.shift_details), viewModel.getShiftLabel())
        );
        binding.tvPlacementWidgetLabel.setText(
                String.format(binding.getRoot().getContext().getString(R.string.today_shift), viewModel.getShiftLabel())
        );
        binding.cardShiftToday.startAnimation(fadeAnimation);
        binding.tvPlacementWidgetLabel.startAnimation(fadeAnimation);
        binding.tvShiftStarts.setText(todayShift.getFormattedShiftDate());
        binding.setTodayShift(todayShift);

        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(googleMap -> {
                googleMap.clear();
                initMapDisplay(todayShift, googleMap);
            });
        }
    }

}
