/*
 * Shows one shift's timesheet: a list of clock events, the shift's total hours, an office-location
 * map and a submit button for the day's timesheet. The Shift arrives as a serialized fragment
 * argument, and its first TimeSheetData's settings decide which edit and comment controls appear.
 * Submission and the status shown on the button go through a fragment-scoped view model. Time-card
 * and total-hours edits arrive through an activity-scoped shared view model and are merged into
 * timeLabelList, which the RecyclerView adapter wraps directly, so every list change is followed
 * by the matching adapter notify call.
 */
package com.lanletia.ui.fragments.dashboard_v4.shift_widget;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanletia.R;
import com.lanletia.databinding.FragmentShiftTimesheetBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Break;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeLabel;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.TimesheetSettings;
import com.lanletia.ui.fragments.dashboard_v4.viewmodels.ShiftTimesheetSharedViewModel;
import com.lanletia.ui.fragments.dashboard_v4.viewmodels.ShiftTimesheetViewModel;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

import java.util.ArrayList;
import java.util.List;

public class ShiftTimesheetFragment extends Fragment {

    /**
     * View binding inflated in onCreateView; every view access below goes through it, so it is
     * only valid between onCreateView and the view's destruction.
     */
    private FragmentShiftTimesheetBinding b;
    private final String TAG = "ShiftTimesheetFragment";
    /**
     * Argument key under which callers must put a Serializable Shift; onViewCreated casts it
     * without a type check.
     */
    public static final String TODAY_SHIFT = "today_shift";
    private Shift shift;
    private NavController navController;
    private ShiftTimesheetViewModel viewModel;

    private ShiftTimesheetSharedViewModel shiftTimeSheetSharedViewModel;

    /**
     * Backing list shared with the adapter: it holds either 2 entries (clock in, clock out) or 4
     * (clock in, break start, break finished, clock out), and the index-based updates below rely
     * on that order.
     */
    private List<TimeLabel> timeLabelList;
    private TimeLogsAdapter adapter;

    /**
     * Settings taken from the first timesheet of the shift; they gate the edit button, the comment
     * field and whether a comment is required to submit.
     */
    private TimesheetSettings timesheetSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ShiftTimesheetViewModel.class);
        // Scoped to the activity rather than this fragment, so any fragment in the same activity
        // that asks for this class gets the same instance and LiveData.
        shiftTimeSheetSharedViewModel = new ViewModelProvider(requireActivity()).get(ShiftTimesheetSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentShiftTimesheetBinding.inflate(inflater,container,false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        shift = (Shift) getArguments().getSerializable(TODAY_SHIFT);
        // The shift must carry at least one timesheet; the settings of index 0 apply to the whole
        // screen.
        TimeSheetData timesheet = shift.getTimeSheetList().get(0);
        timesheetSettings = timesheet.getTimesheetSettings();
        b.setShift(shift);
        Log.d(TAG, "onViewCreated total hours: "+shift.getShiftTotalHours());
        // Sets the initial total; later values come from the shared view model observer in
        // initObservers.
        b.tvShiftTotalHours.setText(shift.getShiftTotalHours());

        // The bottom sheet is shown with the child fragment manager and receives the same Shift
        // object.
        b.btnEditWorkHours.setOnClickListener(v -> {
            EditWorkHoursBottomSheet bottomSheet = EditWorkHoursBottomSheet.newInstance(shift);
            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        });

        b.btnBack.setOnClickListener(v -> navController.popBackStack());

        assert getArguments() != null;

        b.btnSubmit.setOnClickListener(v -> {
            // When a comment is required, an empty comment opens an alert and nothing is
            // submitted. When comments are not required, the comment is sent if comments are
            // allowed, otherwise an empty string is sent.
            if(timesheetSettings.isCommentRequiredOnSubmit()){
                // A null Editable makes the tap do nothing, with no alert and no submission.
                if(b.etComment.getText() == null) return;
                if(b.etComment.getText().toString().isEmpty()){
                    Commons.displayMaterialAlertDialog(getContext(),"", getString(R.string.comment_required),true, () -> {

                    });
                }else {
                    Log.d(TAG, "Timesheet submission with comments");
                    viewModel.submitTimeSheet(b.etComment.getText().toString(),shift.getTodayTimeSheet());
                }
            }else {
                // With a comment optional, the text is only sent when comments are allowed; for
                // example, with allowed=false and text "late" typed, "" is submitted.
                viewModel.submitTimeSheet(timesheetSettings.isCommentAllowedOnSubmit() && b.etComment.getText() != null ? b.etComment.getText().toString() : "",shift.getTodayTimeSheet());
            }
        });

        // Order matters: initVisibility sets the settings-based visibility first, then
        // initObservers may hide the same views again when the status is SUBMITTED or APPROVED;
        // the adapter must exist before the time-card observer can deliver a value.
        initVisibility();
        initAdapter();
        initMap();
        initObservers();
    }

    /**
     * Visibility here reflects settings only; the status observer and the success observer
     * override it after submission.
     */
    private void initVisibility() {
        b.btnEditWorkHours.setVisibility(timesheetSettings.isEditAllowedBeforeSubmit() ? View.VISIBLE : View.GONE);
        b.tvComment.setVisibility(timesheetSettings.isCommentAllowedOnSubmit() ? View.VISIBLE : View.GONE);
        b.inputComment.setVisibility(timesheetSettings.isCommentAllowedOnSubmit() ? View.VISIBLE : View.GONE);
    }

    private void initObservers() {
        // Seeds the status LiveData from the server status string of today's timesheet before
        // observing, so the button renders the current state immediately.
        viewModel.initializeTimeSheetStatus(shift.getTodayTimeSheet().getStatus());

        // Only NEW, SUBMITTED and APPROVED change the UI; any other status leaves the button as it
        // was laid out.
        viewModel.getTimeSheetStatusLiveData().observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                case NEW:
                    b.btnSubmit.setEnabled(true);

                    b.btnSubmit.setBackgroundColor(ContextCompat.getColor(b.getRoot().getContext(), R.color.blue));
                    b.btnSubmit.setTextColor(ContextCompat.getColor(b.getRoot().getContext(), R.color.general_white));

                    b.btnSubmit.setText(getString(R.string.submit));

                    break;
                case SUBMITTED:
                    b.btnSubmit.setEnabled(false);

                    b.btnSubmit.setBackgroundColor(ContextCompat.getColor(b.getRoot().getContext(), R.color.general_white));
                    b.btnSubmit.setTextColor(ContextCompat.getColor(b.getRoot().getContext(), R.color.blue));

                    b.btnSubmit.setText(getString(R.string.submitted));

                    b.btnEditWorkHours.setVisibility(View.GONE);
                    b.tvComment.setVisibility(View.GONE);
                    b.inputComment.setVisibility(View.GONE);
                    break;

                case APPROVED:
                    b.btnSubmit.setEnabled(false);

                    b.btnSubmit.setBackgroundColor(ContextCompat.getColor(b.getRoot().getContext(), R.color.general_white));
                    b.btnSubmit.setTextColor(ContextCompat.getColor(b.getRoot().getContext(), R.color.green));

                    b.btnSubmit.setText(getString(R.string.approved));

                    b.btnEditWorkHours.setVisibility(View.GONE);
                    b.tvComment.setVisibility(View.GONE);
                    b.inputComment.setVisibility(View.GONE);
                    break;
            }
        });

        // Shows or hides the shared progress dialog from Commons as the view model reports
        // loading.
        viewModel.getIsLoadingLiveData().observe(getViewLifecycleOwner(), isLoading -> {
            if(isLoading){
                Commons.showProgressDialog(getContext(), getString(R.string.please_wait));
            }else {
                Commons.hideProgressDialog();
            }
        });

        // Treated as confirmation of a successful submit: the status is set locally to "submitted"
        // and re-pushed so the button switches to the submitted style without reloading the shift.
        viewModel.getSuccessMessageLiveData().observe(getViewLifecycleOwner(), message -> {
            Toast.makeText(b.getRoot().getContext(), message, Toast.LENGTH_LONG).show();
            shift.getTodayTimeSheet().setStatus("submitted");
            viewModel.initializeTimeSheetStatus(shift.getTodayTimeSheet().getStatus());

            b.btnEditWorkHours.setVisibility(View.GONE);
            b.tvComment.setVisibility(View.GONE);
            b.inputComment.setVisibility(View.GONE);
        });

        // Each time card posted to the shared view model is merged into the existing list instead
        // of rebuilding the adapter.
        shiftTimeSheetSharedViewModel.getTimeCard().observe(getViewLifecycleOwner(), timeCard -> {
            updateAndNotifyAdapter(timeCard, adapter);
        });

        // The new total is also written back into the Shift so later readers of the object, such
        // as the edit bottom sheet, see it.
        shiftTimeSheetSharedViewModel.getShiftTotalHours().observe(getViewLifecycleOwner(), hours ->{
            Log.d(TAG, "total hours: "+hours);
            shift.setShiftTotalHours(hours);
            b.tvShiftTotalHours.setText(hours);
        });



    }

    /**
     * The map is only prepared when the child map fragment exists and both coordinate strings are
     * non-empty; the strings are parsed as doubles in the callback.
     */
    private void initMap(){
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_office_loc);
        if (mapFragment != null && !shift.getLatitude().isEmpty() && !shift.getLongitude().isEmpty()){
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    googleMap.clear();
                    MarkerOptions markerOptions = new MarkerOptions();
                    LatLng officeLoc = new LatLng(Double.parseDouble(shift.getLatitude()), Double.parseDouble(shift.getLongitude()));
                    markerOptions.position(officeLoc);
                    googleMap.addMarker(markerOptions);

                    // The camera move to zoom 15 on the office marker runs 100 ms after the map is
                    // ready, posted on a Handler for the current thread.
                    new Handler().postDelayed(() -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(officeLoc,15)),100);

                }
            });
        }
    }

    /**
     * Builds the initial list from today's time card: break labels come only from the first break,
     * so a card with several breaks still yields 4 entries.
     */
    private void initAdapter(){
        timeLabelList = new ArrayList<>();

        TimeCard timeCard = shift.getTodayTimeCard();
        timeLabelList.add(new TimeLabel("Clocked in", Commons.millisToTimeAmPmNoTimeZone(timeCard.getTimeIn().getTime()), TimeLabel.TimeLabelType.CLOCK_IN));
        if(!timeCard.getBreaks().isEmpty()){
            Break lunch = timeCard.getBreaks().get(0);
            timeLabelList.add(new TimeLabel("Break started", Commons.millisToTimeAmPmNoTimeZone(lunch.getBreakOut().getTime()), TimeLabel.TimeLabelType.BREAK_START));
            timeLabelList.add(new TimeLabel("Break Finished", Commons.millisToTimeAmPmNoTimeZone(lunch.getBreakIn().getTime()), TimeLabel.TimeLabelType.BREAK_FINISHED));
        }
        timeLabelList.add(new TimeLabel("Clocked Out", Commons.millisToTimeAmPmNoTimeZone(timeCard.getTimeOut().getTime()), TimeLabel.TimeLabelType.CLOCK_OUT));

        adapter = new TimeLogsAdapter(timeLabelList);
        b.rvClock.setLayoutManager(new LinearLayoutManager(b.getRoot().getContext()));
        b.rvClock.setAdapter(adapter);
    }

    /**
     * Chooses between structural changes (inserting or removing break rows) and plain in-place
     * time updates for the labels already in the list.
     */
    public void updateAndNotifyAdapter(TimeCard timeCard, TimeLogsAdapter adapter) {
        if (shouldInitializeBreaks(timeCard)) {
            initializeBreaks(timeCard, adapter);
        } else {
            updateTimeLabels(timeCard, adapter);
        }
    }

    /**
     * True when break rows must be added (list has 2 entries and the card now has breaks) or when
     * the card has no breaks at all; for example, a 4-entry list with one break returns false and
     * only times are refreshed.
     */
    private boolean shouldInitializeBreaks(TimeCard timeCard) {
        return (timeLabelList.size() == 2 && timeCard.getBreaks() != null && !timeCard.getBreaks().isEmpty()) ||
                (timeCard.getBreaks() == null || timeCard.getBreaks().isEmpty());
    }

    /**
     * Index 0 is always clock in; inserting at 1 and 2 pushes clock out from index 1 to 3, which
     * is why clock out is updated at 3 in that branch.
     */
    private void initializeBreaks(TimeCard timeCard, TimeLogsAdapter adapter) {
        Log.d(TAG, "initializeBreaks: ");
        updateLabel(0, Commons.millisToTimeAmPmNoTimeZone(timeCard.getTimeIn().getTime()), adapter);

        if (timeCard.getBreaks() != null && !timeCard.getBreaks().isEmpty()) {
            Break lunch = timeCard.getBreaks().get(0);
            // A break missing either end is not added; the method falls through and updates clock
            // out at index 1, which assumes the list still has 2 entries.
            if (lunch.getBreakOut() != null && lunch.getBreakIn() != null) {
                Log.d(TAG, "initializeBreaks: Adding break time ");
                addTimeLabel(1, "Break started", Commons.millisToTimeAmPmNoTimeZone(lunch.getBreakOut().getTime()), TimeLabel.TimeLabelType.BREAK_START, adapter);
                addTimeLabel(2, "Break Finished", Commons.millisToTimeAmPmNoTimeZone(lunch.getBreakIn().getTime()), TimeLabel.TimeLabelType.BREAK_FINISHED, adapter);
                updateLabel(3, Commons.millisToTimeAmPmNoTimeZone(timeCard.getTimeOut().getTime()), adapter);
                return; // Exit after initializing breaks
            }
        } else {
            // Removing both break rows from a 4-entry list leaves clock out at index 1, matching
            // the update that follows.
            Log.d(TAG, "initializeBreaks: No breaks found in time card, removing break labels");
            removeBreakTime(TimeLabel.TimeLabelType.BREAK_START, adapter);
            removeBreakTime(TimeLabel.TimeLabelType.BREAK_FINISHED, adapter);
        }

        // Without a complete break, just update the clock out label
        updateLabel(1, Commons.millisToTimeAmPmNoTimeZone(timeCard.getTimeOut().getTime()), adapter);
    }

    /**
     * Walks the existing entries and refreshes each according to its type, so positions are never
     * shifted here.
     */
    private void updateTimeLabels(TimeCard timeCard, TimeLogsAdapter adapter) {
        for (int i = 0; i < timeLabelList.size(); i++) {
            TimeLabel currentLabel = timeLabelList.get(i);
            updateLabelBasedOnType(currentLabel, i, timeCard, adapter);
        }
    }

    private void updateLabelBasedOnType(TimeLabel currentLabel, int index, TimeCard timeCard, TimeLogsAdapter adapter) {
        Log.d(TAG, "updateLabelBasedOnType: "+currentLabel.getLabel());
        switch (currentLabel.getType()) {
            case CLOCK_IN:
                updateLabel(index, Commons.millisToTimeAmPmNoTimeZone(timeCard.getTimeIn().getTime()), adapter);
                break;
            // Break times are only refreshed when the first break and its matching end are
            // present; otherwise the label keeps its old time.
            case BREAK_START:
                if (timeCard.getBreaks() != null && !timeCard.getBreaks().isEmpty() && timeCard.getBreaks().get(0).getBreakOut() != null) {
                    long breakOutTime = timeCard.getBreaks().get(0).getBreakOut().getTime();
                    Log.d(TAG, "updateLabelBasedOnType: updating start break");
                    updateLabel(index, Commons.millisToTimeAmPmNoTimeZone(breakOutTime), adapter);
                }
                break;
            case BREAK_FINISHED:
                if (timeCard.getBreaks() != null && !timeCard.getBreaks().isEmpty() && timeCard.getBreaks().get(0).getBreakIn() != null) {
                    long breakInTime = timeCard.getBreaks().get(0).getBreakIn().getTime();
                    Log.d(TAG, "updateLabelBasedOnType: updating end break");
                    updateLabel(index, Commons.millisToTimeAmPmNoTimeZone(breakInTime), adapter);
                }
                break;
            case CLOCK_OUT:
                updateLabel(index, Commons.millisToTimeAmPmNoTimeZone(timeCard.getTimeOut().getTime()), adapter);
                break;
        }
    }

    /**
     * Removes only the first entry of the given type and notifies that position, so calling it
     * once per break type removes one start and one finish row.
     */
    private void removeBreakTime(TimeLabel.TimeLabelType timeLabelType, TimeLogsAdapter adapter) {
        for (int i = 0; i < timeLabelList.size(); i++) {
            TimeLabel label = timeLabelList.get(i);
            if (label.getType() == timeLabelType) {
                Log.d(TAG, "Removing break time label: " + label.getLabel());
                timeLabelList.remove(i);
                adapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Mutates the label in place and redraws that row; the index must be inside the current list.
     */
    private void updateLabel(int index, String time, TimeLogsAdapter adapter) {
        timeLabelList.get(index).setTime(time);
        adapter.notifyItemChanged(index);
    }

    /**
     * Inserts at the given position, shifting later rows down, and tells the adapter so row
     * animations line up with the list.
     */
    private void addTimeLabel(int index, String label, String time, TimeLabel.TimeLabelType type, TimeLogsAdapter adapter) {
        timeLabelList.add(index, new TimeLabel(label, time, type));
        adapter.notifyItemInserted(index);
    }

}
