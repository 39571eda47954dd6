/*
 * Keeps one growing shiftList, which the adapter shows and which AvailableShiftViewModel fills
 * through LiveData. load sets page and isLoading and then asks the view model. The shift observer
 * clears the list when page is 1 and appends otherwise, while the error observer steps page back.
 * Sorting, the day filter, a notification from ShiftsBaseFragment and a sent interest all restart
 * at page 1; reaching the end of the list asks for the next page. Interest is sent straight to
 * ShiftPresenter rather than through the view model.
 */
package com.lanletia.ui.shift.shift_base.view_pagers.available_shifts;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentAvailableShiftsBinding;
import com.lanletia.models.InterestRequest;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.ui.shift.shift_base.ShiftsBaseFragment;
import com.lanletia.ui.shift.shift_detail.ShiftDetailActivity;
import com.lanletia.ui.shift.shift_history.dialogs.InterestWithConditionsDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The open shifts of the worker's industry (tab 0 of ShiftsBaseFragment), ten a page, more loaded
 * at the end of the list; sorted by date or rate, for one day or all. A shift can be opened, mapped,
 * or marked interested (with conditions where its rate or time may be negotiated) or not.
 */
public class AvailableShiftsFragment extends Fragment {

    private FragmentRapidDeploymentAvailableShiftsBinding binding;
    private Context context;
    private AvailableShiftViewModel viewModel;
    private AvailableShiftAdapter adapter;
    private final List<Shift> shiftList = new ArrayList<>();
    private Profile profile;
    /**
     * The page last requested; the observers read it to decide whether to replace the list or
     * append to it.
     */
    private int page = 1;
    /**
     * The server's count of all matching shifts; paging stops once shiftList holds this many.
     */
    private int totalShifts;
    /**
     * Set by load and cleared by either observer, so scrolling during a request does not ask for
     * the same page twice.
     */
    private boolean isLoading;
    private String sortBy = "date";
    /**
     * Null means all days. Otherwise it holds a yyyy-MM-dd day, which is also passed to the
     * details screen.
     */
    private String filterDate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_available_shifts, container, false);
        context = binding.getRoot().getContext();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profile = ShiftHostActivity.instance.profile;
        viewModel = new ViewModelProvider(this).get(AvailableShiftViewModel.class);

        adapter = new AvailableShiftAdapter(!profile.isPending(), shiftList, new AvailableShiftAdapter.AvailableShiftListener() {
            @Override
            public void onGetDirection(Shift shift, int itemPosition) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:0,0?q=" + shift.getLatitude() + "," + shift.getLongitude())));
            }

            @Override
            public void onCancelInterest(Shift shift, int itemPosition) {
                // A non-null, empty decline reason sends "not interested".
                sendInterest(shift, "", null);
            }

            @Override
            public void onInterested(Shift shift, int itemPosition) {
                // For a negotiable shift, a dialog first collects the worker's conditions and then
                // sends interest with them; any other shift sends interest at once.
                if (shift.isRateNegotiationAllowed() || shift.isTimeNegotiationAllowed()) {
                    InterestWithConditionsDialog dialog = new InterestWithConditionsDialog();
                    dialog.setData(shift, request -> sendInterest(shift, null, request));
                    dialog.show(getChildFragmentManager(), "interest_with_conditions");
                } else {
                    sendInterest(shift, null, null);
                }
            }

            @Override
            public void onSelectShift(boolean isAccountVerified, Shift shift, int itemPosition) {
                Intent intent = new Intent(context, ShiftDetailActivity.class);
                intent.putExtra("shift", shift);
                intent.putExtra("shift_position", itemPosition);
                // Type 1 marks an open shift, which is the only type for which the details screen
                // keeps the interest buttons.
                intent.putExtra("shift_type_key", 1);
                // Lets the details screen pre-check this day when the shift is taken by dates.
                intent.putExtra("filtered_day", filterDate);
                startActivity(intent);
            }
        });
        binding.rvAvailableShifts.setLayoutManager(new LinearLayoutManager(context));
        binding.rvAvailableShifts.setAdapter(adapter);
        binding.rvAvailableShifts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) returns false once the list reaches the bottom. With
                // totalShifts at 25 and 20 shifts loaded at page 2, reaching the end loads page 3;
                // once all 25 are loaded, nothing more is requested.
                if (!isLoading && shiftList.size() < totalShifts && !recyclerView.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });

        binding.btnSort.setOnClickListener(v -> {
            // Switches between the two sort keys and restarts from page 1, because the pages
            // already loaded were ordered by the other key.
            sortBy = sortBy.equals("date") ? "rate" : "date";
            binding.btnSort.setText(sortBy.equals("date") ? R.string.available_shifts_sort_by_date : R.string.available_shifts_sort_by_rate);
            load(1);
        });
        binding.btnFilterDate.setOnClickListener(v -> {
            if (filterDate != null) {
                filterDate = null;
                binding.btnFilterDate.setText(R.string.available_shifts_all_dates);
                load(1);
                return;
            }
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(context, (picker, year, month, day) -> {
                // DatePickerDialog counts months from 0, so month 0 becomes 01. Locale.US keeps
                // the digits Western whatever the device locale.
                filterDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                binding.btnFilterDate.setText(filterDate);
                load(1);
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });

        viewModel.getTotalShiftLiveData().observe(getViewLifecycleOwner(), total -> totalShifts = total);
        viewModel.getAvailableShiftLiveData().observe(getViewLifecycleOwner(), shifts -> {
            isLoading = false;
            // Page 1 replaces the list, so a reload after sorting or filtering drops the old rows;
            // later pages append to it.
            if (page == 1) shiftList.clear();
            shiftList.addAll(shifts);
            adapter.notifyDataSetChanged();
            binding.tvNoShift.setVisibility(shiftList.isEmpty() ? View.VISIBLE : View.GONE);
        });
        viewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), message -> {
            isLoading = false;
            // Steps page back so the next scroll retries the failed page. A failure on page 3
            // leaves page at 2, and the next end-of-list load asks for page 3 again.
            if (page > 1) page--;
            ShiftHostActivity.instance.showMsgDialog(message);
        });

        // Reloads from the first page whenever ShiftsBaseFragment reports a notification for open
        // shifts.
        ShiftsBaseFragment.instance.availableShiftNotificationListener = () -> load(1);
        load(1);
    }

    private void load(int page) {
        // Stored before the request, so the observers, which run later, know which page has
        // arrived.
        this.page = page;
        isLoading = true;
        viewModel.getAvailableShifts(profile, page, sortBy, filterDate);
    }

    /** Interested (declineReason null, with the conditions when given) or not interested. */
    private void sendInterest(Shift shift, String declineReason, InterestRequest conditions) {
        ShiftPresenter.AcceptDeclineShiftListener listener = new ShiftPresenter.AcceptDeclineShiftListener() {
            @Override
            public void onSuccessAcceptDeclineShift(String successMsg, int shiftStatus) {
                // The answer can arrive after the fragment has been detached, when its context and
                // the host dialog no longer apply.
                if (!isAdded()) return;
                Toast.makeText(context, successMsg, Toast.LENGTH_LONG).show();
                // Reloads from page 1 so the changed shift shows its new interest state.
                load(1);
            }

            @Override
            public void onFailedAcceptDeclineShift(String errorMsg, String errorCode) {
                if (!isAdded()) return;
                ShiftHostActivity.instance.showMsgDialog(errorMsg);
            }
        };
        ShiftPresenter presenter = new ShiftPresenter(context);
        if (conditions == null) presenter.acceptDeclineShift(false, declineReason, shift, null, null, listener);
        else presenter.acceptDeclineShift(false, declineReason, shift, null, null, conditions, listener);
    }
}
