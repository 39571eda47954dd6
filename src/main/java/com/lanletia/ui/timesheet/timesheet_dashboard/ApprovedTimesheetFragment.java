/*
 * Shows approved timesheets in a paged, swipe-refreshable list driven by TimeSheetViewModel. One
 * list instance is shared with the adapter and changed in place before each notify; LiveData
 * observers fill it from local storage, keep the counters and location, and handle errors.
 * Reaching the last row appends a loading row, increments the approved page number and requests
 * the next page. The view model's isRequestingTimesheets flag blocks overlapping requests until a
 * data or error observer clears it. Refresh resets to page one, deletes locally stored approved
 * timesheets and reloads locations from the server, and taps go to the host through setListener.
 */
package com.lanletia.ui.timesheet.timesheet_dashboard;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.lanletia.databinding.FragmentTimesheetApprovedBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.TimeSheetCounters;
import com.lanletia.models.TimeSheetData;
import com.lanletia.ui.timesheet.adapter.TimeSheetAdapter;
import com.lanletia.ui.timesheet.view_model.TimeSheetViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApprovedTimesheetFragment extends Fragment {

    private static final String TAG = "ApprovedTimesheetFragme";
    private FragmentTimesheetApprovedBinding binding;
    private TimeSheetViewModel timeSheetViewModel;
    private Context context;
    private TimeSheetAdapter adapter;
    private List<TimeSheetData> timeSheetData;
    private TimeSheet timesheetLocation;
    private ApprovedTimesheetFragmentListener listener;
    TimeSheetCounters timeSheetCounters;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentTimesheetApprovedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so its page number and request flag persist
        // for the fragment's lifetime, not just its view's.
        timeSheetViewModel = new ViewModelProvider(this).get(TimeSheetViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = binding.getRoot().getContext();

        // This list instance is handed to the adapter, so later updates must change it in place
        // rather than reassign it, or the adapter would keep showing the old list.
        timeSheetData = new ArrayList<>();

        binding.swipeLayout.setOnRefreshListener(() -> {
            // When offline, the refresh path stops the spinner itself, because no request is made
            // that would lead an observer to stop it.
            if (BasicUtils.isNetworkAvailable()) {
                refreshList();
            } else {
                Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                binding.swipeLayout.setRefreshing(false);
            }
        });

        initTimesheetAdapter();
        initObservers();
    }

    // Refresh the timesheet list
    private void refreshList() {
        // The page resets to 1 and the list is emptied and the no-data text hidden before local
        // approved rows are deleted, so nothing stale shows while locations are fetched again from
        // the server.
        timeSheetViewModel.approvedTimeSheetPageNo = 1;
        timeSheetData.clear();
        adapter.notifyDataSetChanged();
        binding.tvNoData.setVisibility(View.GONE);

        timeSheetViewModel.deleteTimeSheets("approved");
        timeSheetViewModel.callTimeSheetLocationsRemote("approved");
    }

    private void initTimesheetAdapter() {
        // A tap forwards the fragment's current timesheetLocation, which is null until the
        // local-location observer has delivered one; setListener must have been called before any
        // tap.
        adapter = new TimeSheetAdapter(binding.getRoot().getContext(),false, timeSheetData, new TimeSheetAdapter.OnSelectTimeSheetListener() {
            @Override
            public void onSelectTimeSheet(TimeSheetData timeSheet, int position) {
                Log.d(TAG, "TIMESHEET FORMAT: " + timeSheet.getLocation().getTimeSheetFormat());
                listener.onOpenTimeCard(timesheetLocation, timeSheet, position);
            }

            @Override
            public void onDeleteTimeSheet(TimeSheetData timeSheet, int position) {

            }
        });

        binding.rvTimesheets.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rvTimesheets.setAdapter(adapter);

        binding.rvTimesheets.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvTimesheets.getLayoutManager();

                if (layoutManager != null && BasicUtils.isNetworkAvailable() && timeSheetCounters != null) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // timeSheetCounters is set only by its observer, so paging waits until counters
                    // arrive.
                    boolean isReachedLastPage = timeSheetViewModel.isReachedLastPage(timeSheetViewModel.approvedTimeSheetPageNo, timeSheetCounters.getApprovedCount());

                    // The next page loads only when the last row is visible, the counters say more
                    // pages remain and no request is in flight; for example, with 10 rows the last
                    // visible position must be 9.
                    if (lastVisibleItemPosition == timeSheetData.size() - 1
                            && !isReachedLastPage
                            && !timeSheetViewModel.isRequestingTimesheets) {
                        // The flag is set before the request so repeated scroll-state events
                        // during the fetch cannot start a second one; the data and error observers
                        // clear it.
                        timeSheetViewModel.isRequestingTimesheets = true;

                        // Add "Loading..."
                        timeSheetViewModel.approvedTimeSheetPageNo++;
                        // This placeholder row, marked by setLoadingView, is the last item, and
                        // the error and remove-loading observers later take it off.
                        TimeSheetData timeSheetDataSingle = new TimeSheetData();
                        timeSheetDataSingle.setLoadingView();
                        timeSheetData.add(timeSheetDataSingle);
                        adapter.notifyItemInserted(timeSheetData.size() - 1);
                        binding.rvTimesheets.scrollToPosition(timeSheetData.size() - 1);

                        Log.d(TAG, "Calling approved page number: " + timeSheetViewModel.approvedTimeSheetPageNo);
                        // The page to load is not passed as an argument; only the view model's
                        // approvedTimeSheetPageNo field, incremented above, carries it.
                        timeSheetViewModel.callTimeSheetDataRemote(timesheetLocation, "approved");
                    }
                }
            }
        });
    }

    private void initObservers() {
        // Each observer checks isAdded before touching views or resources, so it does nothing
        // while the fragment is not attached.
        timeSheetViewModel.getDisplayLoadingView().observe(getViewLifecycleOwner(), display -> {
            if (isAdded()) {
                if (display) showShimmer();
                else hideShimmer();
            }
        });

        timeSheetViewModel.getTimeSheetCounters().observe(getViewLifecycleOwner(), timeSheetCounters -> {
            if (isAdded()) {
                this.timeSheetCounters = timeSheetCounters;
            }
        });

        timeSheetViewModel.getTimeSheetLocationLocal().observe(getViewLifecycleOwner(), timeSheetLocation -> {
            if (isAdded()) {
                // Null values are ignored, so a previously received location stays in use.
                if (timeSheetLocation == null) return;

                Log.d(TAG, "TIMESHEET LOCATION LOCAL");
                timesheetLocation = timeSheetLocation;
            }
        });

        // Each emission replaces the whole list, and the page number is recomputed from its size
        // at ten rows per page.
        timeSheetViewModel.getTimeSheetDataLocal("approved").observe(getViewLifecycleOwner(), response -> {
            if (isAdded()) {
                hideShimmer();
                if (binding.swipeLayout.isRefreshing()) binding.swipeLayout.setRefreshing(false);
                timeSheetViewModel.isRequestingTimesheets = false;

                // An empty emission leaves the current rows and views as they are; only
                // getNoTimeSheetDisplay drives the empty-state text.
                if (response.isEmpty()) {
                    return;
                }

                binding.tvNoData.setVisibility(View.GONE);
                binding.rvTimesheets.setVisibility(View.VISIBLE);

                // For example, 7 rows give page 1, and 25 rows give 2.5, which rounds up to page
                // 3, so the next scroll asks for page 4.
                float count = response.size() / 10.0F;
                int countToRound = 1;

                if (response.size() <= 10) {
                    countToRound = 1;
                } else {
                    countToRound = (int) Math.ceil(count); // Round up. e.g 1.5 -> 2
                }

                timeSheetViewModel.approvedTimeSheetPageNo = countToRound;

                Log.d(TAG, "Timesheet item count: " + response.size() + ", page number: " + countToRound);

                for (int i = 0; i < response.size(); i++) {
                    TimeSheetData timeSheetItem = response.get(i);
                    TimeSheetCompanyLocation location = timeSheetItem.getLocation();

                    if (timeSheetItem.getLocationId().equals(location.getLocationId())) {
                        timeSheetItem.setLocation(location);
                    }
                }

                // Replacing the contents in place keeps the adapter's reference valid and also
                // drops any loading row still at the end.
                timeSheetData.clear();
                timeSheetData.addAll(response);
                adapter.notifyDataSetChanged();
            }
        });

        timeSheetViewModel.getTimeSheetLocationsError().observe(getViewLifecycleOwner(), error -> {
            if (isAdded()) {
                // Location errors only stop the spinner and clear the request flag; no row is
                // removed and the page number is unchanged.
                if (binding.swipeLayout.isRefreshing()) binding.swipeLayout.setRefreshing(false);
                timeSheetViewModel.isRequestingTimesheets = false;
                Commons.displayMaterialAlertDialog(context, "", error, true, () -> {
                });
            }
        });

        timeSheetViewModel.getTimeSheetDataError().observe(getViewLifecycleOwner(), error -> {
            if (isAdded()) {
                if (binding.swipeLayout.isRefreshing()) binding.swipeLayout.setRefreshing(false);
                timeSheetViewModel.isRequestingTimesheets = false;

                // Remove loading view on failed
                if (timeSheetData.size() > 0) {
                    timeSheetData.remove(timeSheetData.size() - 1);
                    adapter.notifyItemRemoved(timeSheetData.size());
                    if (timeSheetViewModel.approvedTimeSheetPageNo > 1) {
                        timeSheetViewModel.approvedTimeSheetPageNo--;
                    }
                }

                Commons.displayMaterialAlertDialog(context, "", error, true, () -> {
                });
            }
        });

        timeSheetViewModel.getRemoveRecyclerViewLoadingView().observe(getViewLifecycleOwner(), response -> {
            if (isAdded()) {
                // Remove loading view on successful
                if (timeSheetData.size() > 0) {
                    // On success the same placeholder is removed, but the page number stays
                    // because that page did load.
                    timeSheetData.remove(timeSheetData.size() - 1);
                    adapter.notifyItemRemoved(timeSheetData.size());
                }
            }
        });

        timeSheetViewModel.getNoTimeSheetDisplay().observe(getViewLifecycleOwner(), display -> {
            if (binding.swipeLayout.isRefreshing()) binding.swipeLayout.setRefreshing(false);
            // Either value also stops the refresh spinner; true shows the empty-state text and
            // false hides it.
            binding.tvNoData.setVisibility(display ? View.VISIBLE : View.GONE);
        });
    }

    private void showShimmer() {
        // The shimmer shows while the view model reports loading, and hideShimmer also runs
        // whenever local data arrives.
        binding.shimmerViewContainer.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerViewContainer.shimmerLayout.startShimmer();
    }

    private void hideShimmer() {
        binding.shimmerViewContainer.shimmerLayout.setVisibility(View.GONE);
        binding.shimmerViewContainer.shimmerLayout.stopShimmer();
    }


    public void setListener(ApprovedTimesheetFragmentListener listener) {
        this.listener = listener;
    }

    public interface ApprovedTimesheetFragmentListener {
        void onEnableSyncingButton();
        /**
         * Receives the location held by this fragment, the tapped row and its adapter position.
         */
        void onOpenTimeCard(TimeSheet timeSheetLocation, TimeSheetData timesheet, int position);
    }
}
