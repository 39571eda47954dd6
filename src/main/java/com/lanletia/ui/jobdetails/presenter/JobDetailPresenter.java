/*
 * Sends two kinds of asynchronous API requests for a job and reports each outcome to a listener
 * supplied by the caller: one logs a user action against a job, the other fetches a job's details.
 * Both follow the same path. A public method starts the request as a first attempt, and the
 * response code then leads to success, a generic failure, or a token refresh. A 401 on a first
 * attempt refreshes the token through AppSettingsPresenter and sends the request again with the
 * retry flag set. Failure messages come either from the application context's string resources or
 * from the thrown error.
 */
package com.lanletia.ui.jobdetails.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Job;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobDetailPresenter {
    private static final String TAG = "JobDetailPresenter";

    public JobDetailPresenter() {
    }

    /**
     * Entry point for callers. It always starts as a first attempt, so a single 401 can still
     * trigger a token refresh.
     */
    public void callLogActionPresenter(final String action, final String jobID,
                                       final LogActionListener listener) {
        callLogActionPresenter(action, jobID, listener, false);
    }

    /**
     * Builds the form fields from the stored user and the arguments, then enqueues the request.
     * The stored user must be non-null because its id is read directly, and action must be
     * non-null because equals is called on it.
     */
    private void callLogActionPresenter(final String action, final String jobID,
                                        final LogActionListener listener, boolean isRetry) {
        Log.d(TAG, "callLogActionPresenter()");
        final Context context = AppController.getInstance();
        final User user = AppController.getInstance().getDBAccess().getUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("action", action);
        // The company id is a fixed literal, the same on every request.
        map.put("company_id", "alumni_staffing");
        map.put("job_id", jobID);
        map.put("user_id", user.userID);
        // Only the apply_now action sends the applicant's name and email. For example, first name
        // "X" and last name "Y" give full_name "X Y". Every other action sends just the four base
        // fields.
        if (action.equals("apply_now")){
            map.put("full_name", user.getFirstName() + " " + user.getLastName());
            map.put("email", user.getEmail());
        }
        // enqueue runs the call asynchronously, so this method returns before any listener method
        // fires.
        Call<SuccessResponse> addNewRequest = RetrofitRequest.getInstance(context).getApi().callLogAction(map);
        addNewRequest.enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                Log.d(TAG, "callLogActionPresenter res code: " + res.code());
                switch (res.code()) {
                    case 200:// success
                        // A 200 status alone does not count as success. The body must also be
                        // present and report success, or the generic message is sent.
                        if(res.body() != null && res.isSuccessful() && res.body().isSuccess()) {
                            listener.onSuccessLogAction();
                        } else {
                            listener.onFailedLogAction(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    case 401:// unauthenticated
                        // On 401 the token is refreshed and the same call is repeated once with
                        // the same arguments; a further 401 on the retry is reported as a failure.
                        if (isRetry) {
                            listener.onFailedLogAction(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        new AppSettingsPresenter().getToken(null, true,new AppSettingsPresenter.GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh callLogActionPresenter");
                                callLogActionPresenter(action, jobID, listener, true);
                            }

                            @Override
                            public void onFailedGetToken(String message) {
                                listener.onFailedLogAction(message);
                            }
                        });
                        break;
                    // Any other status, such as 403 or 500, ends the request with the generic
                    // message and no retry.
                    default:
                        listener.onFailedLogAction(context.getString(R.string.something_went_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                // Transport or conversion errors pass the throwable's message through unchanged,
                // and that message may be null.
                listener.onFailedLogAction(t.getMessage());
            }
        });
    }

    public void callJobDetailPresenter(final String jobID, final JobDetailListener listener) {
        callJobDetailPresenter(jobID, listener, false);
    }

    /**
     * Handles responses the same way as the log action, but fetches the job by its id. The isRetry
     * flag limits the token refresh to one per public call.
     */
    private void callJobDetailPresenter(final String jobID, final JobDetailListener listener, boolean isRetry) {
        Log.d(TAG, "callJobDetailPresenter()");
        final Context context = AppController.getInstance();
        Call<JobDetailsResponse> addNewRequest = RetrofitRequest.getInstance(context).getApi().getJobDetails(jobID);
        addNewRequest.enqueue(new Callback<JobDetailsResponse>() {
            @Override
            public void onResponse(Call<JobDetailsResponse> call, Response<JobDetailsResponse> res) {
                Log.d(TAG, "callJobDetailPresenter res code: " + res.code());
                switch (res.code()) {
                    case 200:// success
                        if(res.body() != null && res.isSuccessful() && res.body().isSuccess()) {
                            // The job alert in the success payload is wrapped in a new Job before
                            // it reaches the listener.
                            listener.onSuccessJobDetail(new Job(res.body().getJobAlert()));
                        } else {
                            listener.onFailedJobDetail(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    // After a successful refresh the request is re-issued once by recursion, so the
                    // listener receives exactly one final outcome per chain.
                    case 401:// unauthenticated
                        if (isRetry) {
                            listener.onFailedJobDetail(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        new AppSettingsPresenter().getToken(null, true,new AppSettingsPresenter.GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh callJobDetailPresenter");
                                callJobDetailPresenter(jobID, listener, true);
                            }

                            @Override
                            public void onFailedGetToken(String message) {
                                // A failed refresh forwards the refresh's own message rather than
                                // the generic string.
                                listener.onFailedJobDetail(message);
                            }
                        });
                        break;
                    default:
                        listener.onFailedJobDetail(context.getString(R.string.something_went_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<JobDetailsResponse> call, Throwable t) {
                listener.onFailedJobDetail(t.getMessage());
            }
        });
    }

    /**
     * Receives the result of callJobDetailPresenter: either the built Job or a message to show.
     */
    public interface JobDetailListener {
        void onSuccessJobDetail(Job response);
        void onFailedJobDetail(String message);
    }

    /**
     * Receives the result of callLogActionPresenter. Success carries no data, and failure carries
     * a message that may be null.
     */
    public interface LogActionListener {
        void onSuccessLogAction();
        void onFailedLogAction(String message);
    }
}
