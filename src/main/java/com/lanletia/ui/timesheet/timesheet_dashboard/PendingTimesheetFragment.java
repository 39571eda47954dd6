/*
 * Lists pending timesheets by observing the view model's Room-backed LiveData rather than network
 * answers. Remote loads only write to Room, and this list is rebuilt from whatever Room emits. The
 * fragment and its TimeSheetViewModel share the page number and the isRequestingTimesheets flag.
 * Scroll paging, refresh, errors and each Room emission all update that shared state. A refresh
 * empties the pending rows and reloads from page one, while reaching the bottom appends a loading
 * row and asks for the next page.
 */
package com.lanletia.ui.timesheet.timesheet_dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.FragmentTimesheetPendingBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCounters;
import com.lanletia.models.TimeSheetData;
import com.lanletia.ui.timesheet.adapter.TimeSheetAdapter;
import com.lanletia.ui.timesheet.view_model.TimeSheetViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's pending timesheets from the view model's local store, as the approved tab shows
 * the approved ones: pull-to-refresh, page-by-page loading on scroll, and a long press deletes a
 * timesheet after the user confirms.
 */
public class PendingTimesheetFragment extends Fragment {

    private FragmentTimesheetPendingBinding binding;
    private TimeSheetViewModel timeSheetViewModel;
    private Context context;
    private TimeSheetAdapter adapter;
    /**
     * The adapter's backing list: Room emissions replace its contents in place, and during paging
     * it holds a temporary loading row at its end.
     */
    private List<TimeSheetData> timeSheetData;
    private TimeSheet timesheetLocation;
    private ApprovedTimesheetFragment.ApprovedTimesheetFragmentListener listener;
    TimeSheetCounters timeSheetCounters;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTimesheetPendingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so this tab gets its own view model instance, page counters and
        // request flag.
        timeSheetViewModel = new ViewModelProvider(this).get(TimeSheetViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = binding.getRoot().getContext();
        // Created before the adapter because the adapter is given this same instance, and every
        // later change mutates it in place instead of swapping it.
        timeSheetData = new ArrayList<>();

        binding.swipeLayout.setOnRefreshListener(() -> {
            if (BasicUtils.isNetworkAvailable()) {
                refreshList();
            } else {
                Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                binding.swipeLayout.setRefreshing(false);
            }
        });

        // The adapter comes first because the observers write into it and it must exist before the
        // first emission.
        initTimesheetAdapter();
        initObservers();
    }

    private void refreshList() {
        timeSheetViewModel.pendingTimeSheetPageNo = 1;
        timeSheetData.clear();
        adapter.notifyDataSetChanged();
        binding.tvNoData.setVisibility(View.GONE);

        // Deleting the pending rows makes Room emit an empty list at once, so stale rows vanish
        // before the reload; the reload starts from the locations, which then chains to page one.
        timeSheetViewModel.deleteTimeSheets(TimeSheetData.PENDING);
        timeSheetViewModel.callTimeSheetLocationsRemote(TimeSheetData.PENDING);
    }

    private void initTimesheetAdapter() {
        adapter = new TimeSheetAdapter(context, true, timeSheetData, new TimeSheetAdapter.OnSelectTimeSheetListener() {
            @Override
            public void onSelectTimeSheet(TimeSheetData timeSheet, int position) {
                listener.onOpenTimeCard(timesheetLocation, timeSheet, position);
            }

            @Override
            public void onDeleteTimeSheet(TimeSheetData timeSheet, int position) {
                // Deletion waits for the user's confirmation; the row disappears only once the
                // server delete succeeds and Room drops it.
                Commons.displayMaterialAlertDialog(context, getString(R.string.delete_timesheet),
                        getString(R.string.delete_timesheet_message), false,
                        () -> timeSheetViewModel.deleteTimeSheetRemote(timeSheet));
            }
        });

        binding.rvTimesheets.setLayoutManager(new LinearLayoutManager(context));
        binding.rvTimesheets.setAdapter(adapter);

        binding.rvTimesheets.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvTimesheets.getLayoutManager();
                // Paging needs a layout manager, a network and counters; before the counters first
                // arrive nothing loads.
                if (layoutManager != null && BasicUtils.isNetworkAvailable() && timeSheetCounters != null) {
                    // At 10 per page, page 2 with 25 pending gives 20 >= 25, false, so a third
                    // page may be asked for.
                    boolean isReachedLastPage = timeSheetViewModel.isReachedLastPage(timeSheetViewModel.pendingTimeSheetPageNo, timeSheetCounters.getPendingCount());
                    // The last visible position equals the last index only when the user is at the
                    // end; the flag blocks a second request while one runs.
                    if (layoutManager.findLastVisibleItemPosition() == timeSheetData.size() - 1
                            && !isReachedLastPage
                            && !timeSheetViewModel.isRequestingTimesheets) {
                        // The flag is raised and the page advanced before the call, because
                        // callTimeSheetDataRemote reads pendingTimeSheetPageNo to choose the page.
                        timeSheetViewModel.isRequestingTimesheets = true;
                        timeSheetViewModel.pendingTimeSheetPageNo++;
                        // This placeholder row is removed by the error observer, by the remove
                        // signal after a later page, or by the next Room emission, which rebuilds
                        // the whole list.
                        TimeSheetData loading = new TimeSheetData();
                        loading.setLoadingView();
                        timeSheetData.add(loading);
                        adapter.notifyItemInserted(timeSheetData.size() - 1);
                        binding.rvTimesheets.scrollToPosition(timeSheetData.size() - 1);
                        timeSheetViewModel.callTimeSheetDataRemote(timesheetLocation, TimeSheetData.PENDING);
                    }
                }
            }
        });
    }

    private void initObservers() {
        timeSheetViewModel.getDisplayLoadingView().observe(getViewLifecycleOwner(), display -> {
            if (display) showShimmer();
            else hideShimmer();
        });

        timeSheetViewModel.getTimeSheetCounters().observe(getViewLifecycleOwner(), counters -> timeSheetCounters = counters);

        timeSheetViewModel.getTimeSheetLocationLocal().observe(getViewLifecycleOwner(), location -> {
            if (location != null) timesheetLocation = location;
        });

        // Each emission is the full pending set from Room, so the list is rebuilt from it and any
        // loading row drops out.
        timeSheetViewModel.getTimeSheetDataLocal(TimeSheetData.PENDING).observe(getViewLifecycleOwner(), response -> {
            hideShimmer();
            if (binding.swipeLayout.isRefreshing()) binding.swipeLayout.setRefreshing(false);
            timeSheetViewModel.isRequestingTimesheets = false;

            binding.tvNoData.setVisibility(response.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rvTimesheets.setVisibility(View.VISIBLE);
            // The page is recomputed from the rows held, 10 per page to match the view model's
            // PAGE_SIZE: 23 rows give ceil(2.3) = 3, so the next scroll asks for page 4, and an
            // empty list still gives 1.
            timeSheetViewModel.pendingTimeSheetPageNo = Math.max(1, (int) Math.ceil(response.size() / 10.0F));

            timeSheetData.clear();
            timeSheetData.addAll(response);
            adapter.notifyDataSetChanged();
        });

        timeSheetViewModel.getTimeSheetLocationsError().observe(getViewLifecycleOwner(), this::showError);

        timeSheetViewModel.getTimeSheetDataError().observe(getViewLifecycleOwner(), error -> {
            // A failed page load takes back the increment and the loading row, so page 4 falls
            // back to 3; after the removal the size equals the old last index, which is the
            // position reported.
            if (timeSheetData.size() > 0 && timeSheetData.get(timeSheetData.size() - 1).isLoadingView()) {
                timeSheetViewModel.pendingTimeSheetPageNo = Math.max(1, timeSheetViewModel.pendingTimeSheetPageNo - 1);
                timeSheetData.remove(timeSheetData.size() - 1);
                adapter.notifyItemRemoved(timeSheetData.size());
            }
            showError(error);
        });

        // The check keeps a real row safe when Room has already replaced the list before this
        // signal arrives.
        timeSheetViewModel.getRemoveRecyclerViewLoadingView().observe(getViewLifecycleOwner(), response -> {
            if (timeSheetData.size() > 0 && timeSheetData.get(timeSheetData.size() - 1).isLoadingView()) {
                timeSheetData.remove(timeSheetData.size() - 1);
                adapter.notifyItemRemoved(timeSheetData.size());
            }
        });

        timeSheetViewModel.getNoTimeSheetDisplay().observe(getViewLifecycleOwner(), display -> {
            if (binding.swipeLayout.isRefreshing()) binding.swipeLayout.setRefreshing(false);
            binding.tvNoData.setVisibility(display ? View.VISIBLE : View.GONE);
        });
    }

    private void showError(String error) {
        // Errors stop the spinner and clear the request flag so that scrolling can retry.
        if (binding.swipeLayout.isRefreshing()) binding.swipeLayout.setRefreshing(false);
        timeSheetViewModel.isRequestingTimesheets = false;
        Commons.displayMaterialAlertDialog(context, "", error, true, () -> {
        });
    }

    private void showShimmer() {
        binding.shimmerViewContainer.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerViewContainer.shimmerLayout.startShimmer();
    }

    private void hideShimmer() {
        binding.shimmerViewContainer.shimmerLayout.setVisibility(View.GONE);
        binding.shimmerViewContainer.shimmerLayout.stopShimmer();
    }

    /**
     * Must be called before a timesheet is tapped, since the adapter callback uses the listener
     * directly.
     */
    public void setListener(ApprovedTimesheetFragment.ApprovedTimesheetFragmentListener listener) {
        this.listener = listener;
    }
}
