/*
 * Holds the dashboard screen's state as LiveData and drives DashboardRepository. Each fetch method
 * starts a request, and its listener posts the result or an error into a LiveData that the screen
 * observes through the read-only getters at the bottom. It also tracks the chat session id in
 * preferences: setCrispSessionToTrue stores a placeholder value, and initCrispSessionChecker asks
 * the server for the real id whenever only that placeholder or nothing is stored, then saves it.
 * errorMessage is shared by the profile, session-check and session-update failures, so its
 * observers cannot tell which request failed.
 */
package com.lanletia.ui.fragments.dashboard_v4.network;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.CrispSession;
import com.lanletia.models.MemberItem;
import com.lanletia.models.UserProfile;
import com.lanletia.presenter.AddUserToOfficeNotifGroupPresenter;
import com.lanletia.ui.fragments.dashboard_v4.listeners.CrispSessionResponseListener;
import com.lanletia.ui.fragments.dashboard_v4.listeners.JobCountCallback;
import com.lanletia.ui.fragments.dashboard_v4.listeners.OnGetMemberUserInfoListener;
import com.lanletia.ui.fragments.dashboard_v4.listeners.TimesheetResponseListener;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.job.job_list.data.models.JobSearchRequest;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

import im.crisp.client.Crisp;

public class DashboardViewModel extends AndroidViewModel {

    private final static String TAG = "DashboardViewModel";
    private Context context;
    private MutableLiveData<MemberItem> memberItemMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private MutableLiveData<Boolean> isOpenCrispMessageLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> timesheetPendingCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> jobsCount = new MutableLiveData<>();
    private final MutableLiveData<String> jobCountErrorMessage = new MutableLiveData<>();
    public PreferenceHelper preferenceHelper;
    private DashboardRepository dashboardRepository;
    /**
     * Last session returned by the server check; it stays null until that call succeeds.
     */
    public CrispSession crispSession;

    public DashboardViewModel(@NonNull Application application) {
        super(application);
        // The application context is kept rather than an activity's, since a view model can
        // outlive the screen that created it.
        context = application.getApplicationContext();
        preferenceHelper = PreferenceHelper.getInstance(context);
        dashboardRepository = new DashboardRepository(application);
    }

    /**
     * Posts the profile on success and the message to the shared errorMessage on failure.
     * postValue may be called from any thread, and if several values are posted before the main
     * thread runs, only the last one is delivered.
     */
    public void callMemberItemRepository() {
        dashboardRepository.getMemberUserInfo(new OnGetMemberUserInfoListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                memberItemMutableLiveData.postValue(memberItem);
            }

            @Override
            public void onFailedGetProfile(String message) {
                errorMessage.postValue(message);
            }
        });
    }

    public void initGroupTopics() {
        new AddUserToOfficeNotifGroupPresenter().addUserToNotificationOfficeGroup(context);
    }

    /**
     * Only the pending count is published; approved and rejected are dropped. A failure is only
     * logged, so observers of timesheetPendingCount keep their previous value.
     */
    public void getTimeSheet(String memberID) {
        dashboardRepository.getTimeSheet(memberID, new TimesheetResponseListener() {
            @Override
            public void onSuccessGetTimesheet(int pending, int approved, int rejected) {
                timesheetPendingCount.postValue(pending);
            }

            @Override
            public void onFailedGetTimesheet(String message) {
                Log.d(TAG, "onFailedGetTimesheet: " + message);
            }
        });
    }

    /**
     * Does nothing when userProfile is null or a real session id is already stored. For example,
     * after setCrispSessionToTrue saves "temp_session", the next call here queries the server
     * again.
     */
    public void initCrispSessionChecker(UserProfile userProfile) {
        if (userProfile != null) {
            String crispSessionId = preferenceHelper.getString("crisp_session_id");

            // Only ask the server when no real session id has been stored yet.
            if (crispSessionId == null || crispSessionId.equals("temp_session")) {
                dashboardRepository.getCrispSessionChecker(userProfile.getUserId(), new CrispSessionResponseListener() {
                    @Override
                    public void onSuccessGetCrispSession(CrispSession crispSession) {
                        DashboardViewModel.this.crispSession = crispSession;

                        // A null id is not saved, so the stored value stays null or the
                        // placeholder and the next check repeats the request.
                        if (DashboardViewModel.this.crispSession.getSessionId() != null) {
                            preferenceHelper.save("crisp_session_id", DashboardViewModel.this.crispSession.getSessionId());
                        }
                    }

                    @Override
                    public void onFailedGetCrispSession(String message) {
                        Log.d("crisp_logger", "Failed to get Crisp session:" + message);
                        errorMessage.postValue(message);
                    }
                });
            }
        }
    }

    /**
     * On success, stores the "temp_session" placeholder, which makes initCrispSessionChecker fetch
     * the real id later, and posts true to isOpenCrispMessageLiveData. Failures go to the shared
     * errorMessage.
     */
    public void setCrispSessionToTrue() {
        dashboardRepository.setCrispSessionToTrue(context, new ProfilePresenter.SavePersonalInfoListener() {
            @Override
            public void onSuccess(String message) {
                preferenceHelper.save("crisp_session_id", "temp_session");
                isOpenCrispMessageLiveData.postValue(true);
            }

            @Override
            public void onFailed(String message) {
                errorMessage.postValue(message);
            }
        });
    }

    /**
     * Pushes the profile's name, email and avatar to the Crisp SDK and tags the session with the
     * user id and a topic built from it; for example, user id 42 gives the topic "42-android".
     */
    public void initCrispBasicInformation(Profile profile) {
        Crisp.setUserNickname(profile.getFullName());
        Crisp.setUserEmail(profile.getEmail());
        Crisp.setUserAvatar(profile.getAvatar());
        Crisp.setSessionString("user_id", profile.getUserId());
        Crisp.setSessionString("topic", profile.getUserId() + "-android");

        Log.d("crisp_logger", "User nickname:" + profile.getFullName());
    }

    public void fetchJobsCount(JobSearchRequest jobSearchRequest) {
        dashboardRepository.getJobsCount(
                jobSearchRequest,
                new JobCountCallback() {
                    @Override
                    public void onJobCountSuccess(Integer jobCount) {
                        // A null count from the repository is published as 0.
                        jobsCount.postValue(
                                jobCount != null ? jobCount : 0
                        );
                    }

                    @Override
                    public void onJobCountFailure(Throwable throwable) {
                        // For HTTP or body failures the message is the text wrapped by
                        // notifyFailure; for network failures it is the exception's own message,
                        // which can be null.
                        jobCountErrorMessage.postValue(
                                throwable.getMessage()
                        );
                    }
                }

        );
    }

    /**
     * These getters expose the mutable fields as read-only LiveData, so only this class can post
     * values.
     */
    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getIsOpenCrispMessage() {
        return isOpenCrispMessageLiveData;
    }

    public LiveData<String> getJobCountErrorMessage() {
        return jobCountErrorMessage;
    }

    public LiveData<Integer> getJobsCount() {
        return jobsCount;
    }

    public LiveData<MemberItem> getMemberItemMutableLiveData() {
        return memberItemMutableLiveData;
    }

    public LiveData<Integer> timesheetPendingCountLiveData() {
        return timesheetPendingCount;
    }
}
