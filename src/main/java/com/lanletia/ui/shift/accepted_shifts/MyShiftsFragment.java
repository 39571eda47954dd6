/*
 * Shows the user's accepted shifts, either all of them or only those on a day picked in a date
 * picker, and opens shift details or timekeeping from a row. Data moves in a loop: getMyShifts on
 * the view model fills getMyShiftsLiveData, whose observer copies the result into shiftList and
 * calls filterByDates. The filtered-dates observer then calls filterByDay or displayAll, which set
 * the count text and give a list to MyShiftAdapter. Pull-to-refresh, accepted offers and two push
 * notification hooks all restart the loop with the host activity's shiftId. A timekeeping tap
 * first fetches a time card and only then starts the timekeeping screen.
 */
package com.lanletia.ui.shift.accepted_shifts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentMyShiftsBinding;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.TimeSheetData;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.shift.shift_base.ShiftsBaseFragment;
import com.lanletia.ui.shift.shift_detail.ShiftDetailActivity;
import com.lanletia.ui.shift.view_models.ShiftSchedulingViewModel;
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.joda.time.DateTime;

public class MyShiftsFragment extends Fragment {

    private static final String TAG = "MyShiftsFragment";

    private FragmentRapidDeploymentMyShiftsBinding binding;

    private Context context;

    /**
     * shiftList is created in initAdapter, given to the adapter and later refilled in place by the
     * my-shifts observer.
     */
    private List<Shift> shiftList, filteredList;

    private PreferenceHelper pref;

    private MyShiftAdapter adapter;

    /**
     * isViewByDay picks between the single-day and all-shifts views; isInitialized keeps the date
     * picker from being set up more than once while this fragment object lives.
     */
    private boolean isViewByDay = false, isInitialized = false;
    /**
     * Epoch millis of the day to filter by; it starts as the current moment and each pick replaces
     * it, so switching back to day view reuses the last pick.
     */
    private long filteredDay;

    private ShiftSchedulingViewModel shiftSchedulingViewModel;

    SimpleDateFormat sdf;
    private Animation fadeAnimation;
    private Transition transition;
    String totalJobs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the shift data outlives view recreation but is not shared
        // with other fragments.
        shiftSchedulingViewModel = new ViewModelProvider(this).get(ShiftSchedulingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_my_shifts, container, false);

        // This context is reused later for the date picker colours, dialogs and intents.
        context = binding.getRoot().getContext();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pref = PreferenceHelper.getInstance(context);

        binding.swipeLayout.setOnRefreshListener(() -> {
            shiftSchedulingViewModel.getMyShifts(ShiftHostActivity.instance.shiftId);
        });

        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        fadeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in);
        filteredDay = new Date().getTime();

        // Flips the mode, refilters the current shiftList with the stored day, then shows or hides
        // the picker; the picker is only set up on the first switch into day view.
        binding.btnViewBy.setOnClickListener(listener -> {

            isViewByDay = !isViewByDay;

            shiftSchedulingViewModel.filterByDates(isViewByDay, shiftList, filteredDay);

            if (isViewByDay) {
                initDatePicker();
                binding.btnViewBy.setText(getString(R.string.day));
            } else {
                binding.btnViewBy.setText(getString(R.string.all_shifts));
            }
            toggle(isViewByDay);
        });

        // Must run before initObservers, because the my-shifts observer refills the shiftList
        // created here and the filter observer uses the adapter.
        initAdapter();

        shiftSchedulingViewModel.getMyShifts(ShiftHostActivity.instance.shiftId);

        // These listeners go into slots on the host activity and on the messaging service; each
        // assignment replaces whatever an earlier view of this screen registered.
        ShiftHostActivity.instance.acceptShiftOfferListener = () -> {
            shiftSchedulingViewModel.getMyShifts(ShiftHostActivity.instance.shiftId);
        };

        LanleTiaMessagingService.onCancelShiftNotificationListener = () -> {
            shiftSchedulingViewModel.getMyShifts(ShiftHostActivity.instance.shiftId);

            // refresh only the available tab
            if (ShiftsBaseFragment.instance != null && ShiftsBaseFragment.instance.availableShiftNotificationListener != null) {
                ShiftsBaseFragment.instance.availableShiftNotificationListener.onRefreshData();
            }
        };

        // An assignment notification refreshes this list and then the job offers and available
        // tabs, each only when its listener is set.
        LanleTiaMessagingService.onAssignShiftListener = () -> {
            shiftSchedulingViewModel.getMyShifts(ShiftHostActivity.instance.shiftId);

            if (ShiftsBaseFragment.instance != null) {

                if (ShiftsBaseFragment.instance.jobOfferNotificationListener != null)
                    ShiftsBaseFragment.instance.jobOfferNotificationListener.onRefreshData();

                // refresh the available tab
                if (ShiftsBaseFragment.instance.availableShiftNotificationListener != null)
                    ShiftsBaseFragment.instance.availableShiftNotificationListener.onRefreshData();
            }
        };

        initObservers();
    }

    private void initObservers() {
        LiveData<TimeSheetData> cardLiveData = shiftSchedulingViewModel.getTimeCardLiveData();
        LiveData<String> errorMessageLiveData = shiftSchedulingViewModel.getErrorMessageLiveData();

        // Reached after openTimeKeeping: it closes the progress dialog shown there, reads the
        // profile once, then passes the card and profile to the timekeeping screen as serializable
        // extras. A null profile closes the dialog without opening anything.
        cardLiveData.observe(getViewLifecycleOwner(), timeCard -> {
            if (isAdded()) {
                Commons.hideProgressDialog();
                Log.d("shift_card_location", "time sheet location id: " + timeCard.getLocationId());
                LiveDataUtil.observeOnce(ShiftHostActivity.instance.profileViewModel.getUserProfile(), userProfile -> {
                    if (userProfile != null) {
                        Intent intent = new Intent(context, TimekeepingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("time_card", timeCard);
                        bundle.putSerializable("user_profile", userProfile);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        });

        // Any view model error closes the same progress dialog and shows the message in an alert
        // whose callback does nothing.
        errorMessageLiveData.observe(getViewLifecycleOwner(), message -> {
            if (isAdded()) {
                Commons.hideProgressDialog();
                Commons.displayMaterialAlertDialog(getContext(), getString(R.string.error), message, true, () -> {});
            }
        });

        // The device position is copied into the adapter first so the rows rebound below can show
        // distances. Both filterByDay and displayAll read shiftList themselves rather than the
        // list emitted here.
        shiftSchedulingViewModel.getShiftWithFilteredDates().observe(getViewLifecycleOwner(), filteredList -> {
            if (ShiftHostActivity.instance.deviceLatLng != null) {
                adapter.setCurrentLocation(ShiftHostActivity.instance.deviceLatLng);
            }

            binding.swipeLayout.setVisibility(View.VISIBLE);

            if (isViewByDay)
                filterByDay(filteredList);
            else
                displayAll();
        });

        // While loading, the shimmer shows; once loading ends, the swipe spinner stops if it is
        // running and the sort row appears.
        shiftSchedulingViewModel.getIsShowLoadingLiveData().observe(getViewLifecycleOwner(), isShowLoading -> {
            if (isShowLoading) {
                showShimmer();
            } else {
                if (binding.swipeLayout.isRefreshing())
                    binding.swipeLayout.setRefreshing(false);
                binding.llSort.setVisibility(View.VISIBLE);
                hideShimmer();
            }
        });

        // Clearing the host's shiftId means later getMyShifts calls from refresh or notifications
        // pass null.
        shiftSchedulingViewModel.getOpenJobDetailLiveData().observe(getViewLifecycleOwner(), shift -> {
            ShiftHostActivity.instance.shiftId = null;
            openJobDetail(shift);
        });

        shiftSchedulingViewModel.getMyShiftsLiveData().observe(getViewLifecycleOwner(), myShifts -> {
            // Cleared and refilled in place rather than replaced, because the adapter may hold
            // this same list object.
            shiftList.clear();
            shiftList.addAll(myShifts);
            shiftSchedulingViewModel.filterByDates(isViewByDay, shiftList, filteredDay);
        });
    }

    private void initDatePicker() {
        if (!isInitialized) {
            // Starts invisible; toggle later sets it to visible or gone.
            binding.datePicker.setVisibility(View.INVISIBLE);

            binding.datePicker
                    .setListener(time -> {
                        // Picks are ignored while the all-shifts view is active.
                        if (isViewByDay) {
                            Log.d(TAG, "dateSelected: " + Commons.millisToDateDDMMYYYY(time.getMillis()));
                            filteredDay = time.getMillis();
                            shiftSchedulingViewModel.filterByDates(isViewByDay, shiftList, filteredDay);
                        }
                    })
                    .setDateSelectedColor(ContextCompat.getColor(context, R.color.accent))
                    .setTodayButtonTextColor(ContextCompat.getColor(context, R.color.accent))
                    .showTodayButton(false)
                    .setDays(shiftSchedulingViewModel.getDaysCount())
                    .init();

            // Selects today, matching the initial filteredDay.
            binding.datePicker.setDate(new DateTime());
            isInitialized = true;
        }
    }

    /**
     * Sends the shift, the host's device position and a fixed type key of 2 to the detail screen.
     */
    private void openJobDetail(Shift shift) {
        Intent intent = new Intent(context, ShiftDetailActivity.class);
        intent.putExtra("shift", shift);
        intent.putExtra("device_lat_lng", ShiftHostActivity.instance.deviceLatLng);
        intent.putExtra("shift_type_key", 2);
        startActivity(intent);
    }

    private void initAdapter() {
        shiftList = new ArrayList<>();
        binding.rvMyShift.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyShiftAdapter(shiftList, new MyShiftAdapter.MyShiftAdapterListener() {
            @Override
            public void onSelectShift(Shift shift) {
                openJobDetail(shift);
            }

            @Override
            public void onSelectTimeKeeping(String timesheetId) {
                openTimeKeeping(timesheetId);
            }
        });
        binding.rvMyShift.setAdapter(adapter);
    }

    /**
     * Start and end dates parse as yyyy-MM-dd at local midnight, and the selected moment is cut
     * down to its own midnight by formatting and reparsing. For example, a pick at 15:00 becomes
     * 00:00 that day, so a one-day shift whose start and end are both that date matches. A shift
     * whose dates fail to parse is logged and left out.
     */
    private void filterByDay(List<Shift> filteredList) {
        List<Shift> filter = new ArrayList<>();

        for (Shift shift : shiftList) {
            try {
                //Get the long value of date ( start and end) for shift
                long time = sdf.parse(shift.getStartDate()).getTime();
                long endTime = sdf.parse(shift.getEndDate()).getTime();
                long selectedDay = sdf.parse(sdf.format(filteredDay)).getTime();

                Log.d(TAG, "Shift publish type: " + shift.isPublishAsDaily() + " // ");

                // Daily shifts and shifts with interest dates match only when the selected
                // yyyy-MM-dd string is one of their dates. Other shifts match any day from start
                // to end, inclusive, comparing the selected day at midnight. A daily shift with no
                // interest dates matches no day.
                if (shift.isPublishAsDaily() || (shift.getInterestData() != null && shift.getInterestData().getDates() != null && shift.getInterestData().getDates().size() > 0)) {
                    String selectedDate = sdf.format(filteredDay);
                    Log.d(TAG, "Selected Date: " + selectedDate + " AND SHIFT DATE: " + (shift.getInterestData() != null ? shift.getInterestData().getDates() : null));
                    if (shift.getInterestData() != null && shift.getInterestData().getDates() != null && shift.getInterestData().getDates().contains(selectedDate)) {
                        filter.add(shift);
                    }
                } else {
                    if (selectedDay >= time && selectedDay <= endTime) {
                        filter.add(shift);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Both labels come from preferences with the first letter lowered, so Visit becomes visit;
        // a null or empty value falls back to the string resources.
        String shiftLabel = Optional.ofNullable(pref.getString("dashboard_shifts_label"))
                .filter(label -> !label.isEmpty())
                .map(label -> {
                    if (!Character.isLowerCase(label.charAt(0))) {
                        return Character.toLowerCase(label.charAt(0)) + label.substring(1);
                    }
                    return label;
                })
                .orElse(getString(R.string.shift));

        String shiftPluralLabel = Optional.ofNullable(pref.getString("dashboard_shifts_plural_label"))
                .filter(label -> !label.isEmpty())
                .map(label -> {
                    if (!Character.isLowerCase(label.charAt(0))) {
                        return Character.toLowerCase(label.charAt(0)) + label.substring(1);
                    }
                    return label;
                })
                .orElse(getString(R.string.shifts));

        binding.tvNoShift.setText(String.format(getString(R.string.no_shifts_yet), shiftLabel));

        // The plural label is used for every count but one, so 3 takes the plural and 1 the
        // singular. In the empty case the no-shifts text shows and the list hides, but the adapter
        // keeps its previous list.
        if (!filter.isEmpty()) {
            totalJobs = String.format(getString(R.string.total_shift), String.valueOf(filter.size()), filter.size() != 1 ? shiftPluralLabel : shiftLabel);
            binding.tvNoShift.setVisibility(View.GONE);
            binding.rvMyShift.setVisibility(View.VISIBLE);
            adapter.filter(filter);
            // The fade plays only when at least one shift matches.
            binding.rvMyShift.startAnimation(fadeAnimation);
        } else {
            totalJobs = String.format(getString(R.string.total_shift), "0", shiftLabel);
            binding.tvNoShift.setVisibility(View.VISIBLE);
            binding.rvMyShift.setVisibility(View.GONE);
        }

        binding.tvTotalJob.setText(totalJobs);
    }

    /**
     * Builds the same labels as filterByDay, but counts and shows the whole shiftList.
     */
    private void displayAll() {
        String shiftLabel = Optional.ofNullable(pref.getString("dashboard_shifts_label"))
                .filter(label -> !label.isEmpty())
                .map(label -> {
                    if (!Character.isLowerCase(label.charAt(0))) {
                        return Character.toLowerCase(label.charAt(0)) + label.substring(1);
                    }
                    return label;
                })
                .orElse(getString(R.string.shift));

        String shiftPluralLabel = Optional.ofNullable(pref.getString("dashboard_shifts_plural_label"))
                .filter(label -> !label.isEmpty())
                .map(label -> {
                    if (!Character.isLowerCase(label.charAt(0))) {
                        return Character.toLowerCase(label.charAt(0)) + label.substring(1);
                    }
                    return label;
                })
                .orElse(getString(R.string.shifts));

        binding.tvNoShift.setText(String.format(getString(R.string.no_shifts_yet), shiftLabel));

        if (shiftList.size() > 0) {
            totalJobs = String.format(getString(R.string.total_shift), String.valueOf(shiftList.size()), shiftList.size() != 1 ? shiftPluralLabel : shiftLabel);
            binding.tvNoShift.setVisibility(View.GONE);
            binding.rvMyShift.setVisibility(View.VISIBLE);

            // Gives shiftList itself to the adapter, so from here the adapter and the fragment
            // share one list object.
            adapter.filter(shiftList);
        } else {
            // The empty total here uses total_available_shift instead of total_shift.
            totalJobs = String.format(getString(R.string.total_available_shift), String.valueOf(0), shiftLabel);
            binding.tvNoShift.setVisibility(View.VISIBLE);
            binding.rvMyShift.setVisibility(View.GONE);
        }

        binding.tvTotalJob.setText(totalJobs);
    }

    /**
     * Only starts the fetch; the time card observer closes the dialog and opens the screen.
     */
    private void openTimeKeeping(String timesheetId) {
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        shiftSchedulingViewModel.callGetTimeCard(timesheetId);
    }

    /**
     * beginDelayedTransition has to come before the visibility change, so the picker slides in or
     * out from the top over 600 ms while the content below fades in.
     */
    private void toggle(boolean expand) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Transition transition = new Slide(Gravity.TOP);
        transition.setDuration(600);
        transition.addTarget(binding.datePicker);

        TransitionManager.beginDelayedTransition(binding.parent, transition);
        binding.datePicker.setVisibility(expand ? View.VISIBLE : View.GONE);
        binding.subParent.startAnimation(animation);
    }

    /**
     * The shimmer is started as well as shown; hideShimmer stops it so it does not keep running
     * while gone.
     */
    private void showShimmer() {
        binding.shimmerLayout.getRoot().startShimmer();
        binding.shimmerLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideShimmer() {
        binding.shimmerLayout.getRoot().stopShimmer();
        binding.shimmerLayout.getRoot().setVisibility(View.GONE);
    }
}
