/*
 * Shows a help screen of shortcut rows. Some rows return a HELP_TYPE choice to the launching
 * screen and close. Others open another screen directly. On creation a chain of three remote calls
 * runs in order: onboarding, then email verification, then timesheet locations. The onboarding and
 * timesheet results can reveal hidden onboarding and timesheet sections. The progress bar is
 * hidden wherever the chain stops. Each callback first checks isFinishing so views are not touched
 * after the screen closes.
 */
package com.lanletia.ui.fragments.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityHelperBinding;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.EmailVerified;
import com.lanletia.models.StrictWorkWeek;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.ui.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.ui.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.ui.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.profile.ProfileActivity;
import com.lanletia.ui.referral.ui.view.activity.ReferAFriendActivity;
import com.lanletia.ui.timesheet.TimeSheetActivity;
import com.lanletia.ui.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.ui.views.MainActivityV4;

import java.util.List;

public class HelpActivity extends Activity {

    /**
     * These values are put under HELP_TYPE in the result intent so the caller can tell which
     * shortcut was chosen.
     */
    public static final String APPLY_JOB = "apply_job";
    public static final String REFER_A_JOB = "refer_job";
    public static final String ADD_KEYWORD = "add_keyword";
    public static final String EDIT_PROFILE = "edit_profile";
    public static final String HELP_TYPE = "help_type";
    ActivityHelperBinding binding;
    private PreferenceHelper preferenceHelper;
    private TimeSheet timeSheet;
    /**
     * This becomes true once any timesheet location has no strict work week or has one set to
     * "user-defined". It is never set back to false.
     */
    boolean hasNoStrictWorkWeek=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_helper);

        binding.topAppBar.setNavigationOnClickListener(view -> finish());

        binding.llCreateTimesheetCard.setOnClickListener(view -> createTimeSheetCard());
        binding.llApplyJob.setOnClickListener(view -> applyJob());
        binding.llReferJob.setOnClickListener(view -> referAJob());
        binding.llAddKeywords.setOnClickListener(view -> addKeywords());
        binding.llEditProfile.setOnClickListener(view -> editProfile());
        binding.llReferUs.setOnClickListener(view -> referUs());
        binding.llOnboarding.setOnClickListener(view -> filledOutForm());

        preferenceHelper = PreferenceHelper.getInstance(HelpActivity.this);
        // Starts the chain that hides the progress bar: onboarding first, then the timesheet check.
        callOnBoardingPresenter();
    }

    /**
     * The row is visible only after showTimeSheetHelper, which runs after timeSheet is assigned,
     * so the fetched timesheet is passed along with the is_help flag.
     */
    private void createTimeSheetCard() {
        Intent intent = new Intent(this, TimeSheetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_help", true);
        bundle.putSerializable("time_sheet", timeSheet);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The launching intent is reused and returned with RESULT_OK. The caller reads HELP_TYPE from
     * it and decides what to do after this screen finishes.
     */
    private void applyJob() {
        Intent intent = getIntent();
        intent.putExtra(HELP_TYPE, APPLY_JOB);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void referAJob() {
        Intent intent = getIntent();
        intent.putExtra(HELP_TYPE, REFER_A_JOB);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void referUs() {
        Intent intent = new Intent(HelpActivity.this, ReferAFriendActivity.class);
        intent.putExtra("is_help", true);
        startActivity(intent);
    }

    private void addKeywords() {
        Intent intent = getIntent();
        intent.putExtra(HELP_TYPE, ADD_KEYWORD);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void editProfile() {
        // Clients flagged as non-on-demand in preferences go to ProfileActivity. All others go to
        // ShiftHostActivity with the user profile.
        if(preferenceHelper.getBoolean("is_non_on_demand_client")) {
            Intent intent = new Intent(HelpActivity.this, ProfileActivity.class);
            intent.putExtra("is_helper", true);
            startActivity(intent);
        }
        else {
            // The profile comes from the view model on MainActivityV4's static instance, so that
            // instance must be set when this row is tapped.
            LiveDataUtil.observeOnce(MainActivityV4.instance.profileViewModel.getUserProfile(), profile -> {
                Intent intent = new Intent(HelpActivity.this, ShiftHostActivity.class);
                intent.putExtra("user_profile", profile);
                intent.putExtra("is_profile_page", true);
                startActivity(intent);
            });
        }
    }

    /**
     * Only a verified email moves the chain on to the timesheet check. An unverified email or a
     * failed check ends the chain here by hiding the progress bar.
     */
    private void emailCheckerPresenter() {
        new ProfileInfoPresenter(this).emailVerificationChecker(false, new ProfileInfoPresenter.OnEmailVerificationCheckerListener() {
            @Override
            public void onSuccessCheckingEmail(EmailVerified emailVerified) {
                if (!isFinishing()) {
                    if (emailVerified.getVerified()) {
                        checkTimeSheetLocation();
                    } else {
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailedCheckingEmail(String msg) {
                if (!isFinishing()) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public void checkTimeSheetLocation() {

        // The listener returns the timesheet with its company locations. Success leads to deciding
        // whether the timesheet section is shown.
        new TimeSheetPresenter(HelpActivity.this).getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheetResponse) {
                if (!isFinishing()) {
                    if (timeSheetResponse != null) {
                        timeSheet = timeSheetResponse;
                        List<TimeSheetCompanyLocation> timeSheetCompanyLocations = timeSheet.getTimeSheetUserAt();
                        // Each location must have non-null getStrict() and a non-null getEnabled()
                        // when a week is present. For example, if the first location's strict work
                        // week is null, the flag is set and the loop breaks at index 0 without
                        // looking at the rest.
                        for (int index = 0; index < timeSheetCompanyLocations.size(); index++) {
                            StrictWorkWeek strictWorkWeek = timeSheetCompanyLocations.get(index).getStrict().getStrictWorkWeek();
                            if (strictWorkWeek == null || strictWorkWeek.getEnabled().equals("user-defined")) {
                                hasNoStrictWorkWeek =true;
                                break;
                            }
                        }

                        // The section appears only when both hold, so a non-user timesheet keeps
                        // it hidden even with a user-defined week.
                        if (timeSheet.isUser() && hasNoStrictWorkWeek) {
                            showTimeSheetHelper();
                        }
                    }
                    // The progress bar is hidden whether or not the response was null, because
                    // this is the last step of the chain.
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailedGetTimeRecord(String msg) {
                if (!isFinishing()) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showTimeSheetHelper() {
        binding.divider5.setVisibility(View.VISIBLE);
        binding.tvTimesheet.setVisibility(View.VISIBLE);
        binding.llCreateTimesheetCard.setVisibility(View.VISIBLE);
    }

    private void showOnBoarding() {
        binding.divider7.setVisibility(View.VISIBLE);
        binding.llOnboarding.setVisibility(View.VISIBLE);
        binding.tvOnboarding.setVisibility(View.VISIBLE);
    }

    private void filledOutForm() {
        Intent intent = new Intent(this, OnBoardingHostActivity.class);
        intent.putExtra("is_help", true);
        startActivity(intent);
    }

    private void callOnBoardingPresenter() {
        new OnBoardingPresenter(this).getOnBoarding(new OnBoardingPresenter.GetOnBoardingListener() {
            @Override
            public void onSuccessGetOnBoarding(OnBoardingResponse onBoardingResponse) {
                if(!isFinishing()) {
                    // Both conditions are needed. A packet with zero active forms, or active forms
                    // without a packet, keeps the onboarding row hidden.
                    if (onBoardingResponse.getHasPacket() && onBoardingResponse.getActiveForms() > 0) {
                        showOnBoarding();
                    }
                    getTimeSheetThenInitAboutMenuList();
                }

            }

            // A failed onboarding fetch does not stop the chain. The email and timesheet checks
            // still run so the progress bar is eventually hidden.
            @Override
            public void onFailedGetOnBoarding(String msg) {
                if(!isFinishing()) {
                    getTimeSheetThenInitAboutMenuList();
                }
            }
        });
    }

    /**
     * Despite the name, this only starts the email check, and the timesheet fetch follows from its
     * success.
     */
    private void getTimeSheetThenInitAboutMenuList(){
        emailCheckerPresenter();
    }
}
