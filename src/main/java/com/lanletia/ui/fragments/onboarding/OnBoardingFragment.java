/*
 * Shows the user's onboarding packets with a count of finished packets out of the total, and
 * routes a chosen packet to the screen that fills it in. Loading runs in two steps, on every
 * resume or when the host activity fires onBoardingStatusListener. First comes an onboarding
 * status request, then, only if the user has packets, the assigned packets request that refills
 * packetsList behind the adapter. In the host's help mode a separate helper panel is shown, and
 * several paths clear the shared isHelp flag and rebind the adapter to the main list to leave that
 * mode. The async callbacks return early once the fragment is detached.
 */
package com.lanletia.ui.fragments.onboarding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.models.AssignedPackets;
import com.lanletia.ui.fragments.onboarding.deposit_form.DirectDepositFormActivity;
import com.lanletia.ui.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.ui.fragments.onboarding.presenter.OnBoardingResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class OnBoardingFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "OnBoardingFragment";
    private View v;
    private MaterialToolbar toolbar;
    private LinearLayout llHeader, llHelper;
    private TextView tvTitle, tvDescription, tvProgress;
    private RecyclerView rvOnBoarding, rvHelperOnBoarding;
    private NavController navController;
    /**
     * The list the current adapter was built on; it is refilled in place so that
     * notifyDataSetChanged on that adapter shows the new rows.
     */
    private List<AssignedPackets> packetsList;
    private PacketAdapter adapter;
    private ShimmerFrameLayout shimmerFrameLayout;
    private OnBoardingPresenter presenter;
    private ProgressBar helperProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so the init methods and later callbacks can look up views and a context
        // without the view parameter.
        v = inflater.inflate(R.layout.fragment_onboarding, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        presenter = new OnBoardingPresenter(v.getContext());
        // No data is requested here; the first load comes from onResume, which runs after the view
        // is created.
        initViews();
        initHelperView();
        initAdapter();
        // In help mode the toolbar navigation handler set in initViews is replaced by one that
        // does nothing, so this block must run after initViews.
        if (OnBoardingHostActivity._instance.isHelp) {
            showHelperView();
            toolbar.setNavigationOnClickListener(view12 -> {});
        }

        // Listener for get current status in onboarding or not
        OnBoardingHostActivity._instance.onBoardingStatusListener = this::callOnBoardingPresenter;
    }

    private void initHelperView() {
        llHelper = v.findViewById(R.id.ll_helper_parent);
        rvHelperOnBoarding = v.findViewById(R.id.rv_helper_onboarding);
        helperProgressBar = v.findViewById(R.id.helper_progress_bar);
    }

    private void showHelperView() {
        llHelper.setVisibility(View.VISIBLE);
        packetsList = new ArrayList<>();
        // This adapter and packetsList replace the ones initAdapter built, so the main list keeps
        // the old adapter until help mode ends and rebinds this one.
        adapter = new PacketAdapter(v.getContext(), packetsList, this::callGetAuthUrlPresenter);
        rvHelperOnBoarding.setLayoutManager(new LinearLayoutManager(v.getContext()));
        rvHelperOnBoarding.setAdapter(adapter);
    }

    private void initViews() {
        toolbar = v.findViewById(R.id.toolbar);
        llHeader = v.findViewById(R.id.ll_header);
        tvTitle = v.findViewById(R.id.tv_title);
        tvDescription = v.findViewById(R.id.tv_desc);
        rvOnBoarding = v.findViewById(R.id.rv_onboarding);
        tvProgress = v.findViewById(R.id.tv_progress);
        shimmerFrameLayout = v.findViewById(R.id.shimmer_layout);
        LinearLayout llParent = v.findViewById(R.id.ll_parent);
        int color = ContextCompat.getColor(v.getContext(), R.color.accent);
        // An alpha of 20 out of 255 gives the parent only a faint tint of the accent color.
        llParent.setBackgroundColor(ColorUtils.setAlphaComponent(color, 20));
        toolbar.setNavigationOnClickListener(view -> OnBoardingHostActivity._instance.onBackPressed());
    }

    private void initAdapter() {
        packetsList = new ArrayList<>();
        adapter = new PacketAdapter(v.getContext(), packetsList, this::callGetAuthUrlPresenter);
        rvOnBoarding.setLayoutManager(new LinearLayoutManager(v.getContext()));
        rvOnBoarding.setAdapter(adapter);
    }

    private void showShimmer() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
    }

    private void hideShimmer() {
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
    }

    /**
     * Hides the main list and shows the shimmer and the helper spinner while the status request
     * runs; the callback paths below hide the shimmer again.
     */
    private void callOnBoardingPresenter() {
        rvOnBoarding.setVisibility(View.GONE);
        showShimmer();
        helperProgressBar.setVisibility(View.VISIBLE);
        presenter.getOnBoarding(new OnBoardingPresenter.GetOnBoardingListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessGetOnBoarding(OnBoardingResponse onBoardingResponse) {
                // The response can arrive after the fragment is detached, when calling getString
                // or touching its views is no longer valid, so such late callbacks are dropped.
                if (!isAdded()) return;
                if (onBoardingResponse.getHasPacket()) {
                    callAssignedPacketsPresenter(onBoardingResponse);
                } else {
                    hideShimmer();
                    llHelper.setVisibility(View.GONE);
                    OnBoardingHostActivity._instance.isHelp = false;
                    rvOnBoarding.setAdapter(adapter);
                }
            }

            @Override
            public void onFailedGetOnBoarding(String errorMsg) {
                if (!isAdded()) return;
                hideShimmer();
                helperProgressBar.setVisibility(View.GONE);
                showMsg(errorMsg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void callAssignedPacketsPresenter(OnBoardingResponse onBoardingResponse) {
        presenter.getAssignedPackets(new OnBoardingPresenter.GetAssignedPacketsListener() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccessGetAssignedPackets(List<AssignedPackets> assignedPacketsList) {
                if (!isAdded()) return;
                tvTitle.setText(onBoardingResponse.getTitle());
                tvDescription.setText(onBoardingResponse.getDescription());
                helperProgressBar.setVisibility(View.GONE);
                // Packets without a status are removed first, so the equals calls below never run
                // on a null status.
                List<AssignedPackets> list = assignedPacketsList.stream().filter(packet -> packet.getStatus() != null).collect(Collectors.toList());
                // With no packets left after filtering, the old rows stay and the list stays
                // hidden; only the title, description and spinner are updated.
                if (!list.isEmpty()) {
                    // Counts packets whose status is neither "active" nor "processing". For the
                    // statuses active, completed and signed this gives 2, and the progress text is
                    // formatted with 2 and 3.
                    long processingCount = list.stream().map(AssignedPackets::getStatus).filter(status -> !status.equals("active") && !status.equals("processing")).count();
                    // Cleared and refilled rather than replaced, because the adapter holds this
                    // same list object.
                    packetsList.clear();
                    packetsList.addAll(list);
                    adapter.notifyDataSetChanged();
                    rvOnBoarding.setVisibility(View.VISIBLE);
                    tvProgress.setText(String.format(getString(R.string.onboarding_completed), processingCount, list.size()));
                    if (OnBoardingHostActivity._instance.isHelp) {
                        // Help mode ends only once every remaining packet is neither active nor
                        // processing, for example 3 out of 3.
                        if (processingCount == list.size()) {
                            llHelper.setVisibility(View.GONE);
                            OnBoardingHostActivity._instance.isHelp = false;
                            rvOnBoarding.setAdapter(adapter);
                        }
                    }
                }

                hideShimmer();
            }

            @Override
            public void onFailedGetAssignedPackets(String errorMsg) {
                // On failure help mode is left as well, so the helper panel is not kept open with
                // no data behind it.
                if (!isAdded()) return;
                hideShimmer();
                helperProgressBar.setVisibility(View.GONE);
                llHelper.setVisibility(View.GONE);
                OnBoardingHostActivity._instance.isHelp = false;
                rvOnBoarding.setAdapter(adapter);
                showMsg(errorMsg);
            }
        });
    }

    /**
     * Called by PacketAdapter when a packet is chosen. A non-empty form URL opens the web view
     * directly. Otherwise the workflow id decides: "direct-deposit" launches its own activity, and
     * any id outside the listed cases first fetches an authenticated URL for the web view.
     */
    private void callGetAuthUrlPresenter(AssignedPackets assignedPackets) {
        String formUrl = assignedPackets.getFormUrl();
        if (formUrl != null && !formUrl.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("form_url", assignedPackets.getFormUrl());
            navController.navigate(R.id.action_onBoardingFragment_to_onBoardingWebViewFragment, bundle);
        } else {
            switch (assignedPackets.getWorkflowId()) {
                case "wotc":
                    Bundle bundle = new Bundle();
                    bundle.putString("form_url", assignedPackets.getFormUrl());
                    navController.navigate(R.id.action_onBoardingFragment_to_onBoardingWebViewFragment, bundle);
                    break;
                case "direct-deposit":
                    startActivity(new Intent(v.getContext(), DirectDepositFormActivity.class));
                    break;
                default:
                    // The dialog stays up until getAuthentication answers; both callbacks hide it
                    // before navigating or showing the error.
                    Commons.showProgressDialog(v.getContext(), getString(R.string.please_wait));
                    presenter.getAuthentication(assignedPackets, new OnBoardingPresenter.GetAuthenticationListener() {
                        @Override
                        public void onSuccessGetAuth(String url) {
                            Commons.hideProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("form_url", url);
                            navController.navigate(R.id.action_onBoardingFragment_to_onBoardingWebViewFragment, bundle);
                        }

                        @Override
                        public void onFailedGetAuth(String errorMsg) {
                            Commons.hideProgressDialog();
                            showMsg(errorMsg);
                        }
                    });
            }
        }
        // Runs right after the dispatch above, before any authentication result arrives, so help
        // mode is left whichever branch was taken.
        llHelper.setVisibility(View.GONE);
        OnBoardingHostActivity._instance.isHelp = false;
        rvOnBoarding.setAdapter(adapter);
    }

    private void showMsg(String msg) {
        // Shown with an empty title; the dismiss action does nothing.
        Commons.displayMaterialAlertDialog(v.getContext(), "", msg, true, () -> {});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display and coming back from a packet's
        // form, so the statuses and the progress count are refreshed.
        callOnBoardingPresenter();
    }

    private void refreshView() {
    }

    @Override
    public void onClick(View view) {

    }
}
