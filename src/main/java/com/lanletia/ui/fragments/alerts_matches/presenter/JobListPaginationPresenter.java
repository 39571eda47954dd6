/*
 * Each public method enqueues one Retrofit call and reports to a listener: callJobList to the one
 * set through setOnGetJobAlertListener, the count and read calls to the one passed in. All three
 * share one pattern: a first 401 runs refreshToken, which rebuilds the same request and enqueues
 * it with the same callback object; 2xx with success true is a result; anything else goes through
 * errorMessage. The setter must run before callJobList, since every outcome of that call goes to
 * the stored listener.
 */
package com.lanletia.ui.fragments.alerts_matches.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Job;
import com.lanletia.models.JobAlert;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.MatchCount;
import com.lanletia.models.SuccessResponse;
import com.lanletia.presenter.AppSettingsPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The job alert calls: one page of the jobs matching an alert keyword, the match and unread
 * counts of the stored member's saved alerts, and marking a matched job as read. A 401 refreshes
 * the token once and repeats the call.
 */
public class JobListPaginationPresenter {

    /**
     * The class name cut to 23 characters.
     */
    private static final String TAG = "JobListPaginationPresen";

    private final Context context;
    /**
     * Used by every callJobList outcome, including failures and a failed token refresh.
     */
    private OnGetJobAlertsListener onGetJobAlertsListener;

    public JobListPaginationPresenter(Context context) {
        this.context = context;
    }

    public void setOnGetJobAlertListener(OnGetJobAlertsListener listener) {
        this.onGetJobAlertsListener = listener;
    }

    /**
     * Searches one page of jobs. With isJobAlerts the whole answer goes to onSuccessGetJobAlerts;
     * otherwise its jobs go to onSuccessGetJobs together with the alert they were searched for.
     */
    public void callJobList(JobCountUnread job, JobSearchBody jobSearchBody, boolean isJobAlerts) {
        RetrofitRequest.getInstance(context).getApi().searchJobs(jobSearchBody).enqueue(new Callback<JobAlertResponse>() {
            // Lives in the callback object, which is reused for the repeated call, so it stays
            // true there and a second 401 falls to the error branch.
            private boolean retried;

            @Override
            public void onResponse(Call<JobAlertResponse> call, Response<JobAlertResponse> res) {
                Log.d(TAG, "searchJobs res code: " + res.code());
                if (res.code() == 401 && !retried) {
                    retried = true;
                    // A Retrofit Call runs only once, so the retry builds a fresh searchJobs call
                    // from the same body.
                    refreshToken(() -> RetrofitRequest.getInstance(context).getApi().searchJobs(jobSearchBody).enqueue(this), onGetJobAlertsListener::onFailedGetJobAlerts);
                } else if (res.isSuccessful() && res.body() != null && Boolean.TRUE.equals(res.body().getSuccess())) {
                    // A null success counts as failure here, because only Boolean.TRUE passes the
                    // check above.
                    if (isJobAlerts) {
                        onGetJobAlertsListener.onSuccessGetJobAlerts(res.body());
                    } else {
                        // Each JobAlert becomes a Job and a null jobs list gives an empty list, so
                        // the listener never gets null here. The full body goes along for its
                        // totals, and job is handed back unchanged to tell which alert the page
                        // belongs to.
                        List<Job> jobs = new ArrayList<>();
                        if (res.body().getJobs() != null) {
                            for (JobAlert jobAlert : res.body().getJobs()) {
                                jobs.add(new Job(jobAlert));
                            }
                        }
                        onGetJobAlertsListener.onSuccessGetJobs(jobs, res.body(), job);
                    }
                } else {
                    onGetJobAlertsListener.onFailedGetJobAlerts(errorMessage(res, res.body() == null ? null : res.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<JobAlertResponse> call, Throwable t) {
                // Network or conversion failures give the throwable's message, which may be null.
                onGetJobAlertsListener.onFailedGetJobAlerts(t.getMessage());
            }
        });
    }

    /**
     * Counts, for every alert saved on the stored member, the matching jobs and the unread ones.
     */
    public void callJobMatchCount(OnJobMatchesCountListener listener) {
        // The member is read from the database when the call starts; the repeated call after a 401
        // reuses this id.
        String userId = AppController.getInstance().getDBAccess().getUser().userID;
        RetrofitRequest.getInstance(context).getApi().alertMatchCount(userId).enqueue(new Callback<MatchCount>() {
            private boolean retried;

            @Override
            public void onResponse(Call<MatchCount> call, Response<MatchCount> res) {
                Log.d(TAG, "alertMatchCount res code: " + res.code());
                if (res.code() == 401 && !retried) {
                    retried = true;
                    refreshToken(() -> RetrofitRequest.getInstance(context).getApi().alertMatchCount(userId).enqueue(this), listener::onFailedGetJobMatchCount);
                } else if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    // A missing data list arrives as an empty list.
                    listener.onSuccessGetJobMatchCount(res.body().getData() == null ? new ArrayList<>() : res.body().getData());
                } else {
                    listener.onFailedGetJobMatchCount(errorMessage(res, res.body() == null ? null : res.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<MatchCount> call, Throwable t) {
                listener.onFailedGetJobMatchCount(t.getMessage());
            }
        });
    }

    /**
     * Unlike the count call, the member id comes from the caller here; success needs only the
     * body's success flag.
     */
    public void callJobMatchToRead(String userId, String jobId, OnSetJobMatchToReadListener listener) {
        RetrofitRequest.getInstance(context).getApi().markMatchesAsRead(userId, jobId).enqueue(new Callback<SuccessResponse>() {
            private boolean retried;

            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                Log.d(TAG, "markMatchesAsRead res code: " + res.code());
                if (res.code() == 401 && !retried) {
                    retried = true;
                    refreshToken(() -> RetrofitRequest.getInstance(context).getApi().markMatchesAsRead(userId, jobId).enqueue(this), listener::onFailedSetJobMatchToRead);
                } else if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    listener.onSuccessSetJobMatchToRead();
                } else {
                    listener.onFailedSetJobMatchToRead(errorMessage(res, res.body() == null ? null : res.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedSetJobMatchToRead(t.getMessage());
            }
        });
    }

    /**
     * Asks AppSettingsPresenter for a token with the same null and true arguments for all three
     * calls; on success runs retry, otherwise passes the failure message to onFailed.
     */
    private void refreshToken(Runnable retry, Consumer<String> onFailed) {
        new AppSettingsPresenter().getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
            @Override
            public void onSuccessGetToken() {
                retry.run();
            }

            @Override
            public void onFailedGetToken(String message) {
                onFailed.accept(message);
            }
        });
    }

    /**
     * The server's message: from the body of an answer that reports failure, or from the error body.
     */
    private String errorMessage(Response<?> res, String bodyMessage) {
        // Example: HTTP 200 with success false and no message gives something_went_wrong; HTTP 500
        // gives the MESSAGE entry RetrofitRequest reads from the error body.
        if (res.isSuccessful()) {
            return bodyMessage != null ? bodyMessage : context.getString(R.string.something_went_wrong);
        }
        return RetrofitRequest.getInstance(context).getErrorMsg(res.errorBody()).get(RetrofitRequest.MESSAGE);
    }

    public interface OnGetJobAlertsListener {
        void onSuccessGetJobAlerts(JobAlertResponse jobAlertResponse);

        void onFailedGetJobAlerts(String errorMsg);

        void onSuccessGetJobs(List<Job> listOfMatches, JobAlertResponse jobAlertResponse, JobCountUnread jobCountUnread);
    }

    public interface OnJobMatchesCountListener {
        void onSuccessGetJobMatchCount(List<JobCountUnread> jobCountUnreadItems);

        void onFailedGetJobMatchCount(String errorMsg);
    }

    public interface OnSetJobMatchToReadListener {
        void onSuccessSetJobMatchToRead();

        void onFailedSetJobMatchToRead(String error);
    }
}
