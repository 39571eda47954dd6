/*
 * Shows the user's pending job offers in a pull-to-refresh list, newest assigned first, and lets
 * the user accept an offer directly or open its detail screen. Every load goes through
 * callJobOfferPresenter, which refills the list that JobOfferAdapter shares. After each load it
 * updates the offer count and badge on the host activity and parent fragment. An accept, whether
 * made here or on the detail screen, removes the row locally, updates the count and reloads. When
 * the list becomes empty, it clears the job offer notification and informs the host activity. An
 * offer id taken from the parent fragment makes the first matching load open that offer's detail
 * screen automatically.
 */
package com.lanletia.ui.shift.shift_base.view_pagers.shift_offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentJobOffersBinding;
import com.lanletia.firebase.DashboardNotificationController;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.fragments.dashboard_v4.notifications.ConversationsController;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.ui.shift.shift_base.ShiftsBaseFragment;
import com.lanletia.ui.shift.shift_detail.ShiftDetailActivity;
import com.lanletia.ui.views.MainActivityV4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class JobOfferFragment extends Fragment {
    private static final String TAG = "JobOfferFragment";
    private Context context;
    private FragmentRapidDeploymentJobOffersBinding binding;
    private List<Shift> shiftList;
    private JobOfferAdapter adapter;
    private PreferenceHelper pref;
    /**
     * This is the offer id from a notification. It is reset to null once the matching offer is
     * opened, so later reloads do not open it again.
     */
    private String shiftIdFromNotification;

    /**
     * registerForActivityResult has to be called before the fragment is created, so the launcher
     * is set up as a field. Only a RESULT_OK from the detail screen takes the accept path.
     */
    private final ActivityResultLauncher<Intent> jobDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ShiftHostActivity.instance.acceptShiftOfferListener.onAcceptShiftOffer();
                    int position = result.getData().getIntExtra("position", -1);
                    shiftList.remove(position);
                    adapter.notifyItemRemoved(position);
                    // Rebinding the rows from position onward refreshes the positions captured in
                    // their click listeners.
                    adapter.notifyItemRangeChanged(position, shiftList.size());
                    ShiftHostActivity.instance.shiftOfferCount = shiftList.size();
                    // The local removal updates the screen at once. The reload then replaces the
                    // list with the server's copy.
                    callJobOfferPresenter();
                    if (shiftList.size() == 0) {
                        new DashboardNotificationController().initClearNotification("job_offer", "local_notification");
                        ShiftHostActivity.instance.onSuccessAcceptDeclineJobOffer();
                    }
                }
            });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_job_offers, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = binding.getRoot().getContext();
        pref = PreferenceHelper.getInstance(context);

        // The id is copied once from the parent fragment, each time the view is created.
        if(ShiftsBaseFragment.instance.shiftIdFromNotification != null) shiftIdFromNotification = ShiftsBaseFragment.instance.shiftIdFromNotification;

        // Pull-to-refresh, the first load and notification updates all use the same reload.
        binding.swipeLayout.setOnRefreshListener(this::callJobOfferPresenter);
        initAdapter();
        callJobOfferPresenter();

        // The parent fragment calls this hook to reload offers when a job offer notification
        // arrives.
        ShiftsBaseFragment.instance.jobOfferNotificationListener = this::callJobOfferPresenter;
    }

    /**
     * This must run before callJobOfferPresenter, because the load callbacks clear and fill
     * shiftList and notify adapter.
     */
    private void initAdapter() {
        shiftList = new ArrayList<>();
        adapter = new JobOfferAdapter(shiftList, new JobOfferAdapter.JobOfferAdapterListener() {
            @Override
            public void onSelectShift(Shift shift, int position) {
                openJobDetail(shift, position);
            }

            @Override
            public void onAcceptJobOffer(Shift shift, int position) {
                // Accepting needs confirmation: acceptJobOffer runs only from the dialog's action.
                Commons.displayMaterialAlertDialog(context,
                        getString(R.string.accept_job_offer),
                        String.format(getString(R.string._accept_job_offer), shift.getTitle()), false,
                        () -> acceptJobOffer(shift, position));
            }
        });
        binding.rvJobOffers.setLayoutManager(new LinearLayoutManager(context));
        binding.rvJobOffers.setAdapter(adapter);
    }

    /**
     * Each call creates a new ShiftPresenter. Both callbacks check isAdded, because the result may
     * arrive after the fragment has been detached, and they then touch neither the views nor the
     * host activity.
     */
    public void callJobOfferPresenter() {
        Log.d(TAG, "callJobOfferPresenter: ");
        new ShiftPresenter(context).getJobOffers(null, new ShiftPresenter.JobOfferListener() {
            @Override
            public void onSuccessGetJobOffer(List<Shift> list) {
                if (isAdded()) {
                    if (binding.swipeLayout.isRefreshing()) binding.swipeLayout.setRefreshing(false);
                    hideShimmer();
                    // The list is sorted by getDateAssignedMillis, largest first. For example,
                    // offers assigned at 2000 and 1000 ms appear in that order.
                    Collections.sort(list, (lhs, rhs) -> {
                        // Sort by descending date assigned
                        return Long.compare(rhs.getDateAssignedMillis(), lhs.getDateAssignedMillis());
                    });
                    // The list is cleared and refilled rather than replaced, because the adapter
                    // holds this same list object.
                    shiftList.clear();
                    shiftList.addAll(list);
                    if (shiftList.isEmpty()) {
                        binding.tvNoShift.setVisibility(View.VISIBLE);
                        // The empty-state text uses the stored shift label with its first letter
                        // lowercased. For example, "Shifts" becomes "shifts" and "jobs" stays as
                        // it is. A null or empty label falls back to R.string.shift.
                        binding.tvNoShift.setText(String.format(getString(R.string.no_shifts_yet), Optional.ofNullable(pref.getString("dashboard_shifts_label"))
                                .filter(s -> !s.isEmpty())
                                .map(s -> Character.isLowerCase(s.charAt(0)) ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1))
                                .orElse(getString(R.string.shift))));
                    } else {
                        binding.tvNoShift.setVisibility(View.GONE);
                    }
                    // Without a device position, the adapter keeps whatever location it already
                    // had.
                    if (ShiftHostActivity.instance.deviceLatLng != null) {
                        adapter.setCurrentLocation(ShiftHostActivity.instance.deviceLatLng);
                    }
                    adapter.notifyDataSetChanged();

                    // this block will auto open the job offer detail page if it is open from job offer notification
                    if(shiftIdFromNotification != null) {
                        // Index i in list matches the adapter position, because shiftList was
                        // filled from list in the same order.
                        for(int i = 0; i < list.size(); i++) {
                            Shift shift = list.get(i);
                            if (shift.getShiftID().equals(shiftIdFromNotification)) {
                                shiftIdFromNotification = null;
                                Log.d(TAG, "Opening shift offer from notification position: " + i);
                                openJobDetail(shift, i);
                                break;
                            }
                        }
                    }

                    // The offer count and badge are updated after every successful load, including
                    // an empty one.
                    ShiftHostActivity.instance.shiftOfferCount = shiftList.size();
                    ShiftsBaseFragment.instance.updateBadgeCount();

                    // The local notification is created only when offers exist, with the offer
                    // count passed in.
                    if (shiftList.size() > 0) new ConversationsController(context).initCreatingLocalNotification(7, shiftList.size());
                }
            }

            @Override
            public void onFailedGetJobOffer(String errorMsg) {
                if (isAdded()) {
                    if (binding.swipeLayout.isRefreshing()) binding.swipeLayout.setRefreshing(false);
                    // The shimmer is hidden on failure as well, so the loading placeholder does
                    // not stay on screen.
                    hideShimmer();
                    ShiftHostActivity.instance.showMsgDialog(errorMsg);
                }
            }
        });
    }

    /**
     * The detail screen receives the shift, its list position and a type key.
     */
    private void openJobDetail(Shift shift, int position) {
        Intent intent = new Intent(context, ShiftDetailActivity.class);
        intent.putExtra("shift", shift);
        intent.putExtra("shift_position", position);
        intent.putExtra("shift_type_key", 3);
        jobDetailLauncher.launch(intent);
    }

    private void acceptJobOffer(Shift shift, int position) {
        // The progress dialog stays up until either callback hides it.
        Commons.showProgressDialog(context, getString(R.string.please_wait));
        new ShiftPresenter(context).acceptDeclineShift(true, null, shift, null , null, new ShiftPresenter.AcceptDeclineShiftListener() {
            @Override
            public void onSuccessAcceptDeclineShift(String msg, int jobOfferStatus) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    // position is the one captured when the row was bound. The row removal and
                    // rebinding below follow the same steps as the detail-screen accept path.
                    shiftList.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, shiftList.size());
                    ShiftHostActivity.instance.shiftOfferCount = shiftList.size();
                    ShiftsBaseFragment.instance.updateBadgeCount();
                    // The on-demand listener on MainActivityV4 is optional and is called only when
                    // set.
                    if(MainActivityV4.instance.acceptOnDemandJobOfferListener != null) MainActivityV4.instance.acceptOnDemandJobOfferListener.onAcceptJobOffer(jobOfferStatus);
                    ShiftHostActivity.instance.acceptShiftOfferListener.onAcceptShiftOffer();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    callJobOfferPresenter();
                    if (shiftList.size() == 0) {
                        new DashboardNotificationController().initClearNotification("job_offer", "local_notification");
                        ShiftHostActivity.instance.onSuccessAcceptDeclineJobOffer();
                    }
                }
            }

            @Override
            public void onFailedAcceptDeclineShift(String errorMsg, String errorCode) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(context, "", errorMsg, true, () -> {
                        // The removal runs inside the dialog's action and only for the
                        // all_slots_filled code. Any other error leaves the list unchanged.
                        if (errorCode.equals("all_slots_filled")) {
                            shiftList.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, shiftList.size());
                            ShiftHostActivity.instance.shiftOfferCount = shiftList.size();
                            ShiftsBaseFragment.instance.updateBadgeCount();
                        }
                    });
                }
            }
        });
    }

    private void showShimmer() {
        binding.shimmerLayout.getRoot().startShimmer();
        binding.shimmerLayout.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Called after every load result, whether it succeeds or fails.
     */
    private void hideShimmer() {
        binding.shimmerLayout.getRoot().stopShimmer();
        binding.shimmerLayout.getRoot().setVisibility(View.GONE);
    }
}
