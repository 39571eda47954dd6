/*
 * Keeps the main screen's profile and timesheet results in LiveData fed by asynchronous callbacks,
 * and keeps Firebase Cloud Messaging topic subscriptions and the locally stored job industry and
 * positions in line with the user's profile. getTimesheetDetail and callRemoteProfile start remote
 * fetches and post successes to their own LiveData and failures to one shared error LiveData.
 * initTopicSubscriptionController compares a fetched profile with the industry stored through
 * profileRepository, which jobIndustryLiveData exposes. It then subscribes or unsubscribes topics
 * named "<id>-android". A saved boolean preference records whether the position and industry
 * topics are subscribed, so repeated calls with the same profile do not subscribe again.
 */
package com.lanletia.ui.views;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.TimeSheetData;
import com.lanletia.ui.fragments.rapid_deployment.MVVM.repository.ShiftSchedulingRepository;
import com.lanletia.ui.fragments.rapid_deployment.listener.GetTimeCardListener;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileRepository;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

public class MainActivityViewModel extends AndroidViewModel {

    private static final String TAG = "MainActivityViewModel";
    /**
     * Results are set with postValue so callbacks can deliver them from any thread; if several
     * posts arrive before the main thread runs, observers see only the latest.
     */
    private MutableLiveData<Profile> profileMutableLiveData;
    /**
     * Shared by the timesheet and profile fetches, so an observer cannot tell which request
     * produced a message.
     */
    private MutableLiveData<String> errorMessageLiveData;
    private MutableLiveData<TimeSheetData> timeSheetDataMutableLiveData;
    public ProfileRepository profileRepository;
    /**
     * The application context is kept rather than an activity, so the ViewModel holds no activity
     * across configuration changes.
     */
    private Context context;
    private PreferenceHelper preferenceHelper;
    public ShiftSchedulingRepository shiftSchedulingRepository;


    public MainActivityViewModel(Application application) {
        super(application);
        profileMutableLiveData = new MutableLiveData<>();
        errorMessageLiveData = new MutableLiveData<>();
        timeSheetDataMutableLiveData = new MutableLiveData<>();
        context = application.getApplicationContext();
        profileRepository = new ProfileRepository(application);
        preferenceHelper = PreferenceHelper.getInstance(context);
        shiftSchedulingRepository = new ShiftSchedulingRepository(context);
    }

    /**
     * The result reaches observers of getTimesheetDataLiveData; a failure message goes to
     * errorMessageLiveData instead.
     */
    public void getTimesheetDetail(String timesheetId) {
        shiftSchedulingRepository.getTimeCard(timesheetId, new GetTimeCardListener() {
            @Override
            public void onSuccessGetTimeCard(TimeSheetData timeSheetData) {
                timeSheetDataMutableLiveData.postValue(timeSheetData);
            }

            @Override
            public void onFailedGetTimeCard(String msg) {
                errorMessageLiveData.postValue(msg);
            }
        });
    }




    /**
     * A new ProfilePresenter is made per call, so two calls start two fetches and whichever posts
     * last is the value observers keep.
     */
    public void callRemoteProfile() {
        ProfilePresenter profilePresenter = new ProfilePresenter(context);
        profilePresenter.getProfile(new ProfilePresenter.GetProfileListener() {
            @Override
            public void onSuccessGetProfile(Profile profile) {
                profileMutableLiveData.postValue(profile);
            }

            @Override
            public void onFailedGetProfile(String msg) {
                errorMessageLiveData.postValue(msg);
            }
        });
    }



    /**
     * Passes through the repository's LiveData for the stored industry, which is what
     * initTopicSubscriptionController expects as its second argument.
     */
    public LiveData<JobIndustry> jobIndustryLiveData() {
        return profileRepository.getJobIndustry();
    }

    /**
     * profile must be non-null, and profile.getIndustry() must be non-null whenever jobIndustry
     * is, because equals is called on it. First, an industry change replaces the stored industry
     * and positions and moves the industry topic. Then one of three cases runs: published shifts
     * hidden means every topic is unsubscribed and the flag is cleared; shown and not yet
     * subscribed means topics are subscribed and the flag is set; shown and already subscribed
     * means nothing more is done.
     */
    public void initTopicSubscriptionController(Profile profile, JobIndustry jobIndustry) {
        // Read before any branch runs, so the value reflects the state from earlier calls only.
        boolean isSubscribed = preferenceHelper.getBoolean("com.lanletia.alumnihealthcareisUserRegisteredToPositionTopic");

        // With no stored industry the switch step is skipped entirely, and no industry row is
        // inserted here.
        if (jobIndustry != null) {
            Log.d(TAG, "Profile industry id: " + profile.getIndustry());
            Log.d(TAG, "Profile view model industry id: " + jobIndustry.getId());

            // Example: a stored industry id 3 and a profile industry 5 differ, so topic
            // "3-android" is dropped and "5-android" is subscribed if the account is verified.
            if (!profile.getIndustry().equals(jobIndustry.getId())) {
                Log.d(TAG, "UPDATING TO NEW JOB INDUSTRY");

                profileRepository.deleteJobIndustry();
                // The replacement row carries only the profile's industry id.
                JobIndustry newIndustry = new JobIndustry();
                newIndustry.setId(profile.getIndustry());
                profileRepository.insertJobIndustry(newIndustry);

                // unsubscribe to old topic
                String oldIndustryTopic = jobIndustry.getId() + "-android";
                String newIndustryTopic = profile.getIndustry() + "-android";

                Log.d(TAG, "Unsubscribe to previous topic: " + oldIndustryTopic + "\n Subscribing to new topic:" + newIndustryTopic);

                FirebaseMessaging.getInstance().unsubscribeFromTopic(oldIndustryTopic).addOnCompleteListener(task -> Log.d(TAG, "Successfully unsubscribed to industry id: " + oldIndustryTopic));

                // The old topic is always left, but the new one is joined only for verified
                // accounts, matching the rule in the subscribe branch below.
                if (profile.isAccountVerified()) FirebaseMessaging.getInstance().subscribeToTopic(newIndustryTopic).addOnCompleteListener(task -> Log.d(TAG, "Successfully subscribe to industry id: " + newIndustryTopic));

                // replace the stored job positions with the profile's
                Log.d(TAG, "deleting the job positions");
                // Positions are cleared even when the profile has none, leaving the stored list
                // empty in that case.
                profileRepository.deleteJobPositions();
                if (profile.getJobPositions() != null)
                    for (JobTitle jobTitle : profile.getJobPositions()) {
                        Log.d(TAG, "inserting position: " + jobTitle.getTitle());
                        profileRepository.insertJobPosition(jobTitle);
                    }
            }
        }

        Log.d(TAG, "isShowPublishedShifts: " + profile.isShowPublishedShifts());
        // Hiding published shifts undoes the subscribe branch below regardless of the saved flag,
        // so it runs on every call while the option is off.
        if (!profile.isShowPublishedShifts()) {
            Log.d(TAG, "Show published shift is false, un-subscribe to job position and industry topic");
            Log.d(TAG, "Un-subscribing to the job position and industry topic");

            if (profile.getJobPositions() != null && profile.getJobPositions().size() > 0)
                for (JobTitle jobTitle : profile.getJobPositions()) {
                    // Job topics use the position's job id, e.g. job id 12 gives "12-android".
                    String jobID = jobTitle.getJobId() + "-android";

                    Log.d(TAG, "unsubscribe to job topic: " + jobID);
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(jobID).addOnCompleteListener(task -> Log.d(TAG, "Successfully un-subscribe to job position " + jobTitle.getTitle() + ": " + jobID));
                }

            String topic = profile.getIndustry() + "-android";

            Log.d(TAG, "hide publish shift, unsubscribe to industry topic: " + topic);
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(task -> Log.d(TAG, "Successfully un-subscribe to industry id: " + profile.getIndustry()));

            // Clearing the flag lets the else-if branch subscribe again once published shifts are
            // shown.
            preferenceHelper.save("com.lanletia.alumnihealthcareisUserRegisteredToPositionTopic", false);

        } else if (!isSubscribed) {
            Log.d(TAG, "Subscribing to job position and industry");
            // The flag is set before the asynchronous subscriptions complete, so later calls skip
            // this branch whatever their outcome.
            preferenceHelper.save("com.lanletia.alumnihealthcareisUserRegisteredToPositionTopic", true);

            // subscribe to job ID
            if (profile.getJobPositions() != null && profile.getJobPositions().size() > 0)
                for (JobTitle jobTitle : profile.getJobPositions()) {
                    String jobID = jobTitle.getJobId() + "-android";
                    FirebaseMessaging.getInstance().subscribeToTopic(jobID).addOnCompleteListener(task -> {
                        Log.d("industry_id", "Successfully subscribe to job position " + jobTitle.getTitle() + ": " + jobID);
                    });
                }

            // subscribe to industry id
            if (profile.isAccountVerified()) {
                String topic = profile.getIndustry() + "-android";
                Log.d(TAG, "Subscribing to industry topic: " + topic);
                FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(task -> {
                    Log.d("industry_id", "Successfully subscribe to industry id: " + topic);
                });
            }
        }
    }

    /**
     * Exposed as read-only LiveData so only this ViewModel posts values.
     */
    public LiveData<TimeSheetData> getTimesheetDataLiveData() {
        return timeSheetDataMutableLiveData;
    }

    public LiveData<Profile> profileLiveData() {
        return profileMutableLiveData;
    }


}
