/*
 * Hosts the shift screen: a two-tab pager of accepted shifts and available shifts, and chooses
 * which tab opens from the user's assigned shifts and job offers. onViewCreated takes the profile
 * from the static ShiftHostActivity.instance, tags crash reports, builds the pager and then calls
 * switcherToMyShift. That call fetches assigned shifts and sets hasShift, then chains to
 * checkIfHasJobOffer. checkIfHasJobOffer counts unexpired offers into the host's shiftOfferCount
 * and picks a tab itself only when no current shift was found. State is shared through hasShift
 * and fields on the host activity instance, so the offer check must run after the assigned-shift
 * check.
 */
package com.lanletia.ui.shift;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.databinding.FragmentRapidDeploymentHostBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.ui.profile.presenter.ProfilePresenter;
import com.lanletia.ui.shift.accepted_shifts.MyShiftsFragment;
import com.lanletia.ui.shift.shift_base.ShiftsBaseFragment;
import com.lanletia.ui.shift.view_pagers.ViewPagerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class ShiftDashboard extends Fragment {

    private static final String TAG = "ShiftDashboard";
    private FragmentRapidDeploymentHostBinding b;
    private NavController navController;
    /**
     * Written by the assigned-shift callback and read by the job-offer callback, so the later
     * callback does not override a tab already chosen for a current shift.
     */
    boolean hasShift = false;
    private Context context;
    private Profile profile;

    ViewPagerAdapter adapter;
    /**
     * Maps pager position to page fragment; openJobOfferPage reads key 1 back as a
     * ShiftsBaseFragment, so keys must match tab positions.
     */
    HashMap<Integer, Fragment> fragmentHashMap;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DataBindingUtil.inflate(inflater, R.layout.fragment_rapid_deployment_host, container, false);
        // Kept for the presenters, dialogs and tab setup that run later, some inside asynchronous
        // callbacks.
        context = b.getRoot().getContext();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);

        // Requires ShiftHostActivity.instance to be set with a non-null profile; otherwise the
        // getUserId call below throws NullPointerException.
        ShiftHostActivity.instance.showProfileBtn();
        profile = ShiftHostActivity.instance.profile;

        AppController.getInstance().setCrashlyticsCustomKey("type", "Shift Page");
        AppController.getInstance().setCrashlyticsCustomKey("user_id", profile.getUserId());

        // Lets the host activity trigger navigation to the history screen through this fragment's
        // NavController.
        ShiftHostActivity.instance.shiftHistoryListener = () -> navController.navigate(R.id.action_dashboard_to_history_fragment);

        /*
         * Init viewpagers
         * */
        initViewPagerAdapter();

        /*
         * Switcher to accepted-shifts
         * */
        switcherToMyShift();
    }

    /*
     * If user has accepted shift. Switch to that page
     * */
    private void switcherToMyShift() {
        new ShiftPresenter(context)
                .getAssignedShift(new ShiftPresenter.AssignedShiftListener() {
                    @Override
                    public void onSuccessGetAssignedShift(List<Shift> assignedShiftList, String pageToken) {
                        // The response can arrive after the fragment has left its activity; then
                        // no tab or host state is touched.
                        if (!isAdded()) return;

                        /*
                         * Checking hasShift
                         * */
                        hasShift = false;
                        // Stops at the first shift whose end date is today or later; a shift
                        // ending yesterday is skipped, and one ending today still counts.
                        for (Shift shift : assignedShiftList) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            try {
                                Date date = sdf.parse(shift.getEndDate());
                                // Formatting and re-parsing today's date drops the time of day, so
                                // both sides are midnight in the default time zone and whole days
                                // are compared.
                                String currentDate = sdf.format(new Date());
                                long currentDateTimeStamp = sdf.parse(currentDate).getTime();
                                if (date.getTime() < currentDateTimeStamp)
                                    continue; // end date expired
                                hasShift = true;
                                break;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }

                        Log.d(TAG, "hasShift: " + hasShift);

                        /*
                         * Switching tab to current shift page if
                         * user has offer or shift
                         * **/
                        if (ShiftHostActivity.instance.hasJobOffer) {
                            // A pending offer takes precedence over an assigned shift, and the
                            // flag is cleared so the offer page opens once per flag.
                            ShiftHostActivity.instance.hasJobOffer = false;

                            openJobOfferPage();
                        } else if (hasShift) {
                            ShiftHostActivity.instance.hasShift = true;
                            b.tabLayout.getTabAt(0).select(); // accepted_shifts shift page will be focused
                        }

                        /*
                         * Check if currently has offer shift
                         * if has offer then move to offer shift page
                         * */
                        checkIfHasJobOffer();
                    }

                    // On failure nothing is chained, so job offers are not checked and no tab is
                    // chosen.
                    @Override
                    public void onFailedGetAssignedShift(String errorMsg) {
                    }
                });
    }

    /*
     * Getting user job offer
     * **/
    private void checkIfHasJobOffer() {
        new ShiftPresenter(context)
                .getJobOffers(null, new ShiftPresenter.JobOfferListener() {
                    @Override
                    public void onSuccessGetJobOffer(List<Shift> shiftList) {
                        if (!isAdded()) return;

                        // Reset before counting so repeated calls do not add to an earlier total.
                        ShiftHostActivity.instance.shiftOfferCount = 0;

                        boolean hasJobOffer = false;
                        // Unlike the assigned-shift loop, this visits every offer so the count
                        // covers all unexpired ones.
                        for (Shift shift : shiftList) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            try {
                                Date endDate = sdf.parse(shift.getEndDate());
                                String currentDate = sdf.format(new Date());
                                long currentDateTimeStamp = sdf.parse(currentDate).getTime();
                                if (endDate.getTime() < currentDateTimeStamp)
                                    continue; // end date expired
                                hasJobOffer = true;
                                ShiftHostActivity.instance.shiftOfferCount++;
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Log.d(TAG, "Error: " + e.getMessage());
                            }
                        }

                        Log.d(TAG, "hasJobOffer: " + hasJobOffer);

                        // With a current shift, the earlier callback already selected tab 0, so
                        // this one leaves the tab alone.
                        if (hasShift) return;

                        // Without a current shift tab 1 is shown either way; with an offer,
                        // openJobOfferPage also switches to the offer view inside it.
                        if (hasJobOffer)
                            openJobOfferPage();
                        else
                            b.tabLayout.getTabAt(1).select(); // shifts page will be focused
                    }

                    @Override
                    public void onFailedGetJobOffer(String errorMsg) {
                        if (!isAdded()) return;
                    }
                });
    }

    private void openJobOfferPage() {
        // The cast relies on initViewPagerAdapter storing a ShiftsBaseFragment at key 1; the map
        // lookup is null only if no fragment was stored there.
        ShiftsBaseFragment shiftsBaseFragment = (ShiftsBaseFragment) fragmentHashMap.get(1);
        if (shiftsBaseFragment != null) {
            b.tabLayout.getTabAt(1).select(); // shift offer page will be focused
            // The inner switch and badge update run one second after the tab is selected, and are
            // skipped if the fragment has detached by then.
            new Handler().postDelayed(() -> {
                if (!isAdded()) return;

                shiftsBaseFragment.switchToShiftOffer();
                shiftsBaseFragment.updateBadgeCount();
            }, 1000);
        }
    }

    private void initViewPagerAdapter() {
        /*
         * Setting Viewpager adapter
         * */
        MyShiftsFragment accepted_shifts = new MyShiftsFragment();
        ShiftsBaseFragment shiftsBaseFragment = new ShiftsBaseFragment();

        // Keys 0 and 1 define the tab positions that getTabAt and openJobOfferPage rely on.
        fragmentHashMap = new HashMap<>();
        fragmentHashMap.put(0, accepted_shifts); // 0-index = accepted_shifts
        fragmentHashMap.put(1, shiftsBaseFragment); // 1-index = shifts page

        adapter = new ViewPagerAdapter(this, fragmentHashMap);
        b.viewPager.setAdapter(adapter);
        // Swiping is disabled, so pages change only through tab taps or the selections made in
        // code.
        b.viewPager.setUserInputEnabled(false);

        /*
         * Mediator links the tabs to the viewPager
         * */
        new TabLayoutMediator(b.tabLayout, b.viewPager, (tab, position) -> {
            // Both tab labels use the "dashboard_shifts_label" preference: a null or empty value
            // falls back to R.string._shift, otherwise the first letter is upper-cased ("shift"
            // becomes "Shift", "Crew" is unchanged), and the result fills the my_shift or
            // available_shift format.
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
            String tabIndicate = "";
            if (position == 0) {
                tabIndicate = String.format(getString(R.string.my_shift), Optional.ofNullable(preferenceHelper.getString("dashboard_shifts_label"))
                        .filter(s -> !s.isEmpty())
                        .map(s -> Character.isUpperCase(s.charAt(0)) ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1))
                        .orElse(getString(R.string._shift)));
                tab.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_my_shifts));
            } else {
                tabIndicate = String.format(getString(R.string.available_shift), Optional.ofNullable(preferenceHelper.getString("dashboard_shifts_label"))
                        .filter(s -> !s.isEmpty())
                        .map(s -> Character.isUpperCase(s.charAt(0)) ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1))
                        .orElse(getString(R.string._shift)));
                tab.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_available_shift));
            }
            tab.setText(tabIndicate);
        }).attach();
    }

    /**
     * Shows a progress dialog, reloads the profile and stores it on both the host activity and
     * this fragment; the dialog is hidden on either outcome unless the fragment has already
     * detached.
     */
    private void getUserAccount() {
        Commons.showProgressDialog(b.getRoot().getContext(), getString(R.string.please_wait));

        new ProfilePresenter(b.getRoot().getContext()).getProfile(new ProfilePresenter.GetProfileListener() {
            @Override
            public void onSuccessGetProfile(Profile profile) {
                if (!isAdded()) return;

                Commons.hideProgressDialog();
                ShiftHostActivity.instance.profile = profile;
                ShiftDashboard.this.profile = profile;
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                if (!isAdded()) return;

                Commons.hideProgressDialog();
            }
        });
    }

    /**
     * After a successful token refresh the profile is reloaded through getUserAccount; on failure
     * the progress dialog is hidden and the error message is shown.
     */
    private void refreshToken() {
        new ShiftPresenter(context).refreshToken(null, new ShiftPresenter.RefreshTokenListener() {
            @Override
            public void onSuccessRefreshToken() {
                if (!isAdded()) return;
                getUserAccount();
            }

            @Override
            public void onFailedRefreshToken(String errorMsg) {
                if (!isAdded()) return;
                Commons.hideProgressDialog();
                // The dialog's callback navigates to email verification only when the message is
                // exactly "User not found"; any other failure just shows the message.
                Commons.displayMaterialAlertDialog(context, "", errorMsg, true, () -> {
                    // redirecting to email verification
                    if (errorMsg.equals("User not found")) {
                        navController.navigate(R.id.email_verification_fragment);
                    }
                });
            }
        });
    }
}
