/*
 * Wraps the dashboard's network calls. Each public method starts one asynchronous request and
 * reports the outcome through a listener supplied by the caller, instead of returning a value.
 * Member info is delegated to ProfileInfoPresenter. The timesheet, chat-session, profile-update
 * and job-count requests go through the shared RetrofitRequest API with enqueue. The stored
 * context is used to build the API and to load the generic something_went_wrong string, which is
 * used whenever the server gives no usable message. Each Retrofit callback here ends in exactly
 * one success or failure call on its listener.
 */
package com.lanletia.ui.fragments.dashboard_v4.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanletia.R;
import com.lanletia.helpers.DateUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.MemberItem;
import com.lanletia.models.SuccessResponse;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.ui.fragments.dashboard_v4.listeners.CrispSessionResponseListener;
import com.lanletia.ui.fragments.dashboard_v4.listeners.JobCountCallback;
import com.lanletia.ui.fragments.dashboard_v4.listeners.OnGetMemberUserInfoListener;
import com.lanletia.ui.fragments.dashboard_v4.listeners.TimesheetResponseListener;
import com.lanletia.ui.fragments.dashboard_v4.response.CrispSessionResponse;
import com.lanletia.ui.job.job_list.data.models.JobSearchRequest;
import com.lanletia.ui.profile.presenter.ProfilePresenter;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardRepository {
    /**
     * Used both to obtain the RetrofitRequest instance and to resolve string resources inside the
     * response callbacks.
     */
    private Context context;

    public DashboardRepository(Context context) {
        this.context = context;
    }

    /**
     * Adapts ProfileInfoPresenter's listener to OnGetMemberUserInfoListener by forwarding both
     * outcomes unchanged, so callers of the repository do not depend on the presenter's listener
     * type.
     */
    public void getMemberUserInfo(OnGetMemberUserInfoListener listener) {
        new ProfileInfoPresenter(context).getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                listener.onSuccessGetProfile(memberItem);
            }

            @Override
            public void onFailedGetProfile(String message) {
                listener.onFailedGetProfile(message);
            }
        });
    }

    /**
     * Requests the member's timesheets with the fixed arguments 1, 10 and "pending", plus today's
     * date formatted as an eight-digit yyyyMMdd string. Only the three counts from the response
     * body are passed on.
     */
    public void getTimeSheet(String memberID, TimesheetResponseListener listener) {
        RetrofitRequest.getInstance(context).getApi().
                getTimeSheets(memberID,
                        1,
                        10,
                        "pending",
                        DateUtils.INSTANCE.getCurrentDateWithOptionalFormat("yyyyMMdd")
                ).enqueue(new Callback<TimeSheetResponse>() {
                    @Override
                    public void onResponse(Call<TimeSheetResponse> call, Response<TimeSheetResponse> response) {
                        // Resolved once per response so every failure branch below shares the same
                        // fallback text.
                        final String failedMsg = context.getString(R.string.something_went_wrong);
                        // isSuccessful accepts any 2xx status, and the extra code check narrows it
                        // to exactly 200, so a 201 or 204 is reported as a failure with the
                        // fallback text.
                        if (response.isSuccessful() && response.code() == 200) {
                            TimeSheetResponse responseBody = response.body();
                            // A 200 with a null body, or a body whose success flag is false, goes
                            // to the failure path, where the server's message is preferred when
                            // present.
                            if (responseBody != null && responseBody.success) {
                                listener.onSuccessGetTimesheet(responseBody.getPendingCount(), responseBody.getApprovedCount(), responseBody.getRejectedCount());
                            } else {
                                String message = failedMsg;

                                if (responseBody != null && responseBody.getMessage() != null) {
                                    message = responseBody.getMessage();
                                }

                                listener.onFailedGetTimesheet(message);
                            }
                        } else {
                            listener.onFailedGetTimesheet(failedMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<TimeSheetResponse> call, Throwable t) {
                        // Network or conversion errors pass the throwable's message directly,
                        // which can be null, rather than the fallback string.
                        listener.onFailedGetTimesheet(t.getMessage());
                    }
                });
    }

    /**
     * Asks the server for the chat session of the given user id. On success the listener receives
     * the body's data object, which the view model stores and whose session id it saves to
     * preferences.
     */
    public void getCrispSessionChecker(String userId, CrispSessionResponseListener listener) {
        RetrofitRequest.getInstance(context).getApi().crispSessionChecker(userId).enqueue(new Callback<CrispSessionResponse>() {
            @Override
            public void onResponse(Call<CrispSessionResponse> call, Response<CrispSessionResponse> response) {
                // When the status is not 200, the generic failure message is reported.
                if (response.code() == 200) {
                    CrispSessionResponse responseBody = response.body();

                    if (responseBody != null) {
                        // If the body is present but flagged unsuccessful, use the server's
                        // message, falling back to the generic text if it is null.
                        if (responseBody.isSuccess()) {
                            listener.onSuccessGetCrispSession(responseBody.getData());
                        } else {
                            final String failedMessage = context.getString(R.string.something_went_wrong);
                            String message = failedMessage;

                            if (responseBody.getMessage() != null) {
                                message = responseBody.getMessage();
                            }

                            listener.onFailedGetCrispSession(message);
                        }
                    } else {
                        // A 200 with no body is treated like any other failure and gets the
                        // generic text.
                        listener.onFailedGetCrispSession(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    listener.onFailedGetCrispSession(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CrispSessionResponse> call, Throwable t) {
                listener.onFailedGetCrispSession(t.getMessage());
            }
        });
    }

    /**
     * Marks the member's profile as having a chat session by sending the single field
     * hasCrispSession to the profile-save endpoint. The context parameter, not the field, is the
     * one used here and inside the callback for resources.
     */
    public void setCrispSessionToTrue(Context context, ProfilePresenter.SavePersonalInfoListener listener) {
        RetrofitRequest retrofitRequest = RetrofitRequest.getInstance(context);
        String token = PreferenceHelper.getInstance(context).
                getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token");
        // The stored token must be applied to the builder before getApi is called below, so that
        // the save request is built with it.
        retrofitRequest.setRetrofitBuilderWithToken(token);

        HashMap<String, String> memberInfo = new HashMap<>();

        // The map holds strings, so the flag is sent as the text "true", not as a boolean.
        memberInfo.put("hasCrispSession", "true");

        retrofitRequest.getApi().saveProfileFile(memberInfo).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                // As with the session check, a status other than 200 calls onFailed with the
                // generic message.
                if (response.code() == 200) {
                    SuccessResponse responseBody = response.body();

                    if (responseBody != null) {
                        if (responseBody.isSuccess()) {
                            // The server's message is forwarded on success too, and may be null.
                            listener.onSuccess(responseBody.getMessage());
                        } else {
                            final String failedMessage = context.getString(R.string.something_went_wrong);
                            String message = failedMessage;

                            if (responseBody.getMessage() != null) {
                                message = responseBody.getMessage();
                            }

                            listener.onFailed(message);
                        }
                    } else {
                        listener.onFailed(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    listener.onFailed(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailed(t.getMessage());
            }
        });
    }

    /**
     * Sends the search request and reports only the total job count from the response. Failures
     * always reach the callback as a Throwable: either the network error itself, or one wrapping a
     * message built by notifyFailure.
     */
    public void getJobsCount(
            JobSearchRequest jobSearchRequest,
            final JobCountCallback callback
    ) {
        createJobSearchCall(jobSearchRequest).enqueue(
                new Callback<JobAlertResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<JobAlertResponse> call, @NonNull Response<JobAlertResponse> response) {
                        // Check if the response is successful before proceeding.
                        if (!isResponseSuccessful(response)) {
                            // Any status other than 200 fails with the generic text, without
                            // reading the body.
                            notifyFailure(callback, getGenericErrorMessage());
                            return;
                        }

                        // Retrieve the response body containing the job alert data.
                        final JobAlertResponse responseBody = response.body();
                        if (responseBody == null) {
                            notifyFailure(callback, getGenericErrorMessage());
                            return;
                        }

                        if (response.isSuccessful()) {
                            callback.onJobCountSuccess(
                                    responseBody.getTotalJobs()
                            );
                        } else {
                            notifyFailure(callback, getResponseErrorMessage(responseBody));
                        }
                    }

                    /**
                     * Handles the failure of the network call.
                     *
                     * @param call The call that failed.
                     * @param t The throwable that occurred.
                     */
                    @Override
                    public void onFailure(@NonNull Call<JobAlertResponse> call, @NonNull Throwable t) {
                        // Passes the original throwable on, so the caller sees the network
                        // exception's own type and message.
                        callback.onJobCountFailure(t);
                    }
                }
        );
    }

    private Call<JobAlertResponse> createJobSearchCall(
            JobSearchRequest jobSearchRequest
    ) {
        return RetrofitRequest.getInstance(context).getApi().searchJobs2(jobSearchRequest);
    }

    /**
     * Only status 200 counts as success here; other 2xx codes are treated as failures.
     */
    private boolean isResponseSuccessful(Response<?> response) {
        return response.code() == 200;
    }

    private void notifyFailure(
            JobCountCallback callback,
            String message
    ) {
        // Wraps a plain message in a Throwable so that both failure paths use the callback's
        // single Throwable-based method.
        callback.onJobCountFailure(new Throwable(message));
    }

    private String getGenericErrorMessage() {
        return context.getString(R.string.something_went_wrong);
    }

    /**
     * Prefers the server's message and falls back to the generic string when it is null.
     */
    private String getResponseErrorMessage(JobAlertResponse responseBody) {
        return responseBody.getMessage() != null ?
                responseBody.getMessage() :
                getGenericErrorMessage();
    }
}
