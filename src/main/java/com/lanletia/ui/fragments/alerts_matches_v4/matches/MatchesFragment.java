/*
 * Shows job matches as an expandable list in which each header is a keyword, and expanding one
 * loads its jobs page by page through MatchesFragmentViewModel. The view model's LiveData drive
 * the shimmer, the empty state, the match count, error toasts and list refreshes. Arguments choose
 * an advanced search or an alert keyword, and whether the screen was opened from notifications,
 * which changes the toolbar icon and back behaviour. Only one header is expanded at a time, and
 * its index is kept in viewModel.selectedParentPosition (-1 when none) for paging, job clicks and
 * apply results. Opening a job launches JobDetailActivity, marks the job read locally and on the
 * server, and adjusts the unread counts.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.matches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentJobMatchesV4Binding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.JobAdvanceSearch;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.KeywordFilter;
import com.lanletia.models.Match;
import com.lanletia.models.Matches;
import com.lanletia.models.User;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.MatchesAdapterListener;
import com.lanletia.ui.fragments.alerts_matches_v4.matches.adapter.MatchesAdapter;
import com.lanletia.ui.fragments.alerts_matches_v4.matches.model.MatchesItem;
import com.lanletia.ui.job.job_detail.ui.view.JobDetailActivity;
import com.lanletia.ui.views.MainActivityV4;

import java.util.ArrayList;
import java.util.List;

public class MatchesFragment extends Fragment {

    private static final String TAG = "MatchesFragment";

    /**
     * Static, so it is shared by all instances and overwritten from the arguments each time
     * initArgs runs.
     */
    public static String FROM_SCREEN;
    private User user;

    private View view;
    private NavController navController;
    private boolean hasAdvanceSearchKey = false;
    /**
     * Blocks further job clicks once a detail screen is launched; it is cleared only in the
     * launcher's RESULT_OK branch.
     */
    private boolean isJobOpen = false;

    /**
     * Date setting from preferences, handed to the adapter.
     */
    private String dateConfig;

    private MatchesFragmentViewModel viewModel;
    private FragmentJobMatchesV4Binding jobMatchesBinding;
    private JobListPaginationPresenter jobListPaginationPresenter;
    private MatchesAdapter matchesAdapter;
    private Snackbar exitToast;
    private Context context;
    private boolean isFromNotificationPage = false;

    /**
     * Writes into the view model, so it needs viewModel from onCreate and runs before initView's
     * first initDisplay; "advance_search" wins over "ALERT_KEYWORD" when both are present.
     */
    private void initArgs() {
        Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey("IS_FROM_NOTIFICATION")) {
                isFromNotificationPage = getArguments().getBoolean("IS_FROM_NOTIFICATION");
            }
            FROM_SCREEN = args.getString("FROM_SCREEN");
            if (args.containsKey("advance_search")) {
                hasAdvanceSearchKey = true;
                viewModel.jobAdvanceSearch = (JobAdvanceSearch) args.getSerializable("advance_search");
            } else if (args.containsKey("ALERT_KEYWORD")) {
                viewModel.alertKeyword = args.getString("ALERT_KEYWORD");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        jobMatchesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_matches_v4, container, false);

        return jobMatchesBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its lists survive configuration changes
        // and view recreation.
        viewModel = new ViewModelProvider(this).get(MatchesFragmentViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;
        navController = Navigation.findNavController(view);
        context = view.getContext();
        dateConfig = PreferenceHelper.getInstance(context).getString("job_list_date_config");

        initArgs();

        // Get Default Information
        user = AppController.getInstance().getDBAccess().getUser();
        jobListPaginationPresenter = new JobListPaginationPresenter(context);

        jobMatchesBinding.toolbar.setBackgroundColor(BasicUtils.getToolbarColor());
        jobMatchesBinding.ivHamburger.setColorFilter(BasicUtils.getToolbarIconColor());

        // From notifications the toolbar icon becomes a back arrow that pops the nav stack;
        // otherwise it opens the drawer through the static MainActivityV4 instance.
        if (isFromNotificationPage) {
            jobMatchesBinding.ivHamburger.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_white));
            jobMatchesBinding.ivHamburger.setOnClickListener(v -> {
                navController.popBackStack();
            });
        } else {
            jobMatchesBinding.ivHamburger.setOnClickListener(v -> MainActivityV4.instance.toggleDrawer());
        }

        // initView starts loading and installs the scroll listener, the adapter is created next,
        // and observers are attached last; the listeners only reach matchesAdapter when they fire,
        // by which time it exists.
        initView(view);
        initMatchesAdapter();
        initObservers();

        // Outside the notification flow, the first back press shows a "press again" snackbar, and
        // a second press while that snackbar is still shown finishes the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isFromNotificationPage) {
                    navController.popBackStack();
                } else {
                    if (exitToast != null && exitToast.getView().isShown()) {
                        MainActivityV4.instance.finish();
                    } else {
                        exitToast = Snackbar.make(jobMatchesBinding.getRoot(), R.string.press_again_to_exit, Snackbar.LENGTH_SHORT);
                        TextView tvInfo = exitToast.getView().findViewById(R.id.snackbar_text);
                        tvInfo.setGravity(Gravity.CENTER_HORIZONTAL);
                        tvInfo.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        exitToast.show();
                    }
                }
            }
        };
        // Bound to the view's lifecycle, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Replaced each time the view is created; the isAdded check avoids navigating from a
        // detached fragment.
        MainActivityV4.instance.openNotificationListener = () -> {
            if (isAdded()) {
                navController.navigate(R.id.action_job_matches_fragment_to_notifications_fragment);
            }
        };
    }

    private void initObservers() {
        // Without a network a notice is shown; the observers are still attached so a later
        // refresh updates this view.
        if (!BasicUtils.isNetworkAvailable(view.getContext())) {
            Toast.makeText(context, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }

        viewModel.isShowLoadingMutableLiveData.observe(getViewLifecycleOwner(), isShowLoading -> {
            // True shows and animates the shimmer placeholder; false stops and hides it.
            if (isShowLoading) {
                showShimmer();
            } else {
                hideShimmer();
            }
        });

        viewModel.isDisplayNoMatchesMutableLiveData.observe(getViewLifecycleOwner(), isDisplayNoMatches -> {
            if (isDisplayNoMatches) {
                jobMatchesBinding.viewNoMatch.llNoMatch.setVisibility(View.VISIBLE);
            } else {
                jobMatchesBinding.viewNoMatch.llNoMatch.setVisibility(View.GONE);
            }
        });

        viewModel.errorMessageMutableLiveData.observe(getViewLifecycleOwner(), s -> {
            Toast.makeText(context, s, Toast.LENGTH_LONG).show();
        });

        viewModel.matchCountDisplayMutableLiveData.observe(getViewLifecycleOwner(), matchesCount -> {
            // An empty string hides the count label instead of showing blank text.
            if (matchesCount.isEmpty()) {
                jobMatchesBinding.tvMatchesCount.setVisibility(View.GONE);
            } else {
                jobMatchesBinding.tvMatchesCount.setVisibility(View.VISIBLE);
                jobMatchesBinding.tvMatchesCount.setText(matchesCount);
            }
        });

        // The adapter holds viewModel.matchesItems directly, so the new data is already in place;
        // this only stops the refresh spinner and redraws.
        viewModel.jobListMutableLiveData.observe(getViewLifecycleOwner(), listMatchItem -> {
            if (jobMatchesBinding.swipeLayout.isRefreshing()) {
                jobMatchesBinding.swipeLayout.setRefreshing(false);
            }
            Log.d(TAG, "Success getting jobs");
            matchesAdapter.notifyDataSetChanged();
        });
    }

    void initView(View v) {
        BasicUtils.analyticLog("matches");

        viewModel.initDisplay();

        // Clears the alertKeyword taken from the arguments before reloading the display.
        jobMatchesBinding.swipeLayout.setOnRefreshListener(() -> {
            jobMatchesBinding.tvMatchesCount.setVisibility(View.GONE);
            viewModel.alertKeyword = null;
            viewModel.initDisplay();
            matchesAdapter.notifyDataSetChanged();
        });

        jobMatchesBinding.rvMatchesList.setLayoutManager(new LinearLayoutManager(v.getContext()));

        // Load the next page once the scroll view reaches its bottom
        jobMatchesBinding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Distance from the visible bottom to the content's bottom, e.g. a child bottom of
            // 2000 with height 800 and scrollY 1200 gives 0, which counts as the end.
            int diff = jobMatchesBinding.scrollView.getChildAt(0).getBottom() - (jobMatchesBinding.scrollView.getHeight() + jobMatchesBinding.scrollView.getScrollY());

            if (diff <= 0) {
                // With no header expanded there is no job list to page.
                if (viewModel.selectedParentPosition == -1)
                    return;

                final boolean isSelectedItem = viewModel.matchesItems.get(viewModel.selectedParentPosition).getJobKeyword().isSelected();
                Log.d(TAG, "pageNo: " + viewModel.pageNo + " // totalPage: " + viewModel.totalPage + " // isSelectedItem: " + isSelectedItem + " // position: " + viewModel.selectedParentPosition);
                // Loads more only when no request is running, pages remain and the header is still
                // expanded, e.g. pageNo 2 of totalPage 3 loads, while pageNo 3 of 3 does not.
                if ((viewModel.selectedParentPosition >= 0) && !viewModel.isRequestingJobs && (viewModel.pageNo < viewModel.totalPage) && isSelectedItem) {
                    // show the loading item when scroll down to see more jobs
                    viewModel.callJobsNextPage();
                    matchesAdapter.notifyItemChanged(viewModel.matchesItems.size() - 1);
                }
            }
        });
    }

    private void initMatchesAdapter() {
        jobMatchesBinding.rvMatchesList.setLayoutManager(new LinearLayoutManager(context));

        // The adapter receives the view model's own matchesItems list, so changes made there
        // appear after a notify call.
        matchesAdapter = new MatchesAdapter(viewModel.matchesItems, dateConfig, new MatchesAdapterListener() {
            @Override
            public void onClickTitle(String title, int parentPosition, boolean isExpanded) {
                Log.d(TAG, "onClickTitle: " + title + "// parentPosition: " + parentPosition);

                viewModel.displayTitleOnly();
                matchesAdapter.notifyDataSetChanged();

                // Clicking an expanded header collapses it: selection is cleared to -1 and its job
                // list is emptied.
                if (isExpanded) {
                    viewModel.selectedParentPosition = -1;
                    viewModel.matchesItems.get(parentPosition).getJobKeyword().setListOfMatches(new ArrayList<>());
                    viewModel.matchesItems.get(parentPosition).getJobKeyword().setSelected(false);
                } else {
                    // Only 1 parent will be expanded
                    for (MatchesItem matchesItem : viewModel.matchesItems) {
                        // Only type-0 items are checked as headers; any of them that is expanded
                        // is collapsed before the clicked one opens.
                        boolean isExpandedParent = matchesItem.getType() == 0 && matchesItem.getJobKeyword().isSelected();
                        if (isExpandedParent) {
                            matchesItem.getJobKeyword().setListOfMatches(new ArrayList<>());
                            matchesItem.getJobKeyword().setSelected(false);
                        }
                    }

                    viewModel.matchesItems.get(parentPosition).getJobKeyword().setSelected(true);
                    viewModel.selectedParentPosition = parentPosition;
                    matchesAdapter.notifyItemChanged(parentPosition);

                    // Builds the request from the header's title and advanced search with zero
                    // counts, resets paging to page 1, and adds a loading row before fetching.
                    Matches match = viewModel.matchesItems.get(parentPosition).getJobKeyword();
                    JobCountUnread jobCountUnread = new JobCountUnread(match.getJobTitle(), 0, 0);
                    KeywordFilter keywordFilter = new KeywordFilter();
                    keywordFilter.setKeyword(match.getJobTitle());
                    keywordFilter.setAdvanceSearch(match.getAdvanceSearch());

                    // For initialization
                    viewModel.pageNo = 1;
                    viewModel.addLoadingView();
                    viewModel.getJobs(jobCountUnread, keywordFilter, false);
                }
            }

            @Override
            public void onClickJob(Match match, int parentPosition, int childPosition) {
                if (!isJobOpen) {
                    // Uses the keyword of the expanded header, whose jobs are the ones listed.
                    String keyword = viewModel.matchesItems.get(viewModel.selectedParentPosition).getJobKeyword().getJobTitle();
                    Log.d(TAG, "onClickJob: KeyWord = " + keyword);

                    Bundle bundle = new Bundle();
                    bundle.putString("Keywords", keyword);
                    bundle.putSerializable("Job", match);

                    Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                    intent.putExtras(bundle);

                    selectJobIntentLauncher.launch(intent);

                    // Unread bookkeeping uses matchesList, separate from matchesItems; the child
                    // index is clamped to the last one, e.g. with 5 jobs an index of 7 becomes 4.
                    if (!match.isRead()) {
                        List<Match> list = viewModel.matchesList.get(parentPosition).getChildList();
                        if (childPosition >= list.size())
                            childPosition = list.size() - 1;

                        int unreadCount = viewModel.matchesList.get(parentPosition).getUnreadCount();
                        unreadCount--;
                        viewModel.matchesList.get(parentPosition).setUnreadCount(unreadCount);

                        Match updateMatch = list.get(childPosition);
                        updateMatch.setRead(true);
                        // The badge count is set from totalMatchJob here and then reduced by one
                        // further down, e.g. 10 becomes 9.
                        viewModel.totalUnreadCounts--;
                        MainActivityV4.instance.matchesUnreadCount = viewModel.totalMatchJob;
                        viewModel.updateMatchesAndUnreadCount();
                    }

                    // Set before the server call, so a quick second tap cannot open another detail
                    // screen.
                    isJobOpen = true;

                    // The local row is marked read whatever the server returns; a server failure
                    // only shows a toast.
                    AppController.getInstance().getDBAccess().markAsReadLocalJobMatch(match.getId());
                    // Update Menu Badge
                    if (MainActivityV4.instance.matchesUnreadCount > 0) {
                        MainActivityV4.instance.matchesUnreadCount = MainActivityV4.instance.matchesUnreadCount - 1;
                    }

                    jobListPaginationPresenter.callJobMatchToRead(user.userID, match.getId(), new JobListPaginationPresenter.OnSetJobMatchToReadListener() {
                        @Override
                        public void onSuccessSetJobMatchToRead() {

                        }

                        @Override
                        public void onFailedSetJobMatchToRead(String error) {
                            Toast.makeText(view.getContext(), error, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void onOpenVideo(String videoUrl, String title) {
                Commons.showVideoPlayer(jobMatchesBinding.getRoot().getContext(), videoUrl, title);
            }
        });

        jobMatchesBinding.rvMatchesList.setAdapter(matchesAdapter);
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> selectJobIntentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            isJobOpen = false;
                            Intent data = result.getData();
                            String isApplySuccess = data.getStringExtra("is_apply_success");
                            String dateApplied = data.getStringExtra("apply_date");
                            String jobId = data.getStringExtra("job_id");

                            // On a successful apply, finds the job with the returned id in the
                            // expanded header's children and stores its apply date and applied
                            // flag; a null entry stops the search.
                            if (isApplySuccess != null && isApplySuccess.equals("true")) {
                                for (int i = 0; i < viewModel.matchesList.get(viewModel.selectedParentPosition).getChildList().size(); i++) {
                                    Match match = viewModel.matchesList.get(viewModel.selectedParentPosition).getChildList().get(i);
                                    if (match == null) return;
                                    if (match.getId().equals(jobId)) {
                                        viewModel.matchesList.get(viewModel.selectedParentPosition).getChildList().get(i).setDateApplied(dateApplied);
                                        viewModel.matchesList.get(viewModel.selectedParentPosition).getChildList().get(i).setJobApplied("true");
                                        matchesAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    });

    /**
     * Starts the animation and shows the placeholder; hideShimmer reverses both steps.
     */
    private void showShimmer() {
        jobMatchesBinding.shimmerLayout.getRoot().startShimmer();
        jobMatchesBinding.shimmerLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideShimmer() {
        jobMatchesBinding.shimmerLayout.getRoot().stopShimmer();
        jobMatchesBinding.shimmerLayout.getRoot().setVisibility(View.GONE);
    }
}
