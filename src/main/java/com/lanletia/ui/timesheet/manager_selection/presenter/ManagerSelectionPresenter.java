/*
 * Wraps three timesheet network calls for the manager-selection screen: choosing a manager,
 * loading a worker's pending time, and approving pending time with a signature image. Each method
 * first checks connectivity; when offline it reports the no-internet string to its listener and
 * sends nothing. Otherwise it enqueues a Retrofit call and maps the reply onto the listener's
 * success or failure callback, so results arrive asynchronously. The errorMessage field is shared
 * by all three methods: it starts as the generic something-went-wrong text, and selectManager may
 * replace it with a server error code, which later fallback failures in any method then report.
 */
package com.lanletia.ui.timesheet.manager_selection.presenter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.SuccessResponse;
import com.lanletia.ui.timesheet.manager_selection.models.WorkerPendingTime;
import com.lanletia.ui.timesheet.manager_selection.response.WorkerPendingTimeResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagerSelectionPresenter {
    private static final String TAG = "ManagerSelectionPresent";
    /**
     * Used for the connectivity checks, string lookups, preferences and obtaining the Retrofit
     * instance.
     */
    private Context context;
    private String errorMessage;
    public SelectManagerListener selectManagerListener;

    public ManagerSelectionPresenter(Context context) {
        this.context = context;
        this.errorMessage = context.getString(R.string.something_went_wrong);
    }

    public interface SelectManagerListener {
        void onSuccessSelectManager(String message);
        void onFailedSelectManager(String message);
    }

    /**
     * Sends body as given. On success the listener gets the server's message; a false success
     * reports the body's error code if present, otherwise the stored errorMessage; a transport
     * failure reports the throwable's message.
     */
    public void selectManager(HashMap<String, Object> body, SelectManagerListener selectManagerListener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            selectManagerListener.onFailedSelectManager(context.getString(R.string.no_internet_connection));
            return;
        }

        RetrofitRequest.getInstance(context).getApi().selectManager(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(@NonNull Call<SuccessResponse> call, @NonNull Response<SuccessResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        selectManagerListener.onSuccessSelectManager(response.body().getMessage());
                    } else {
                        // A non-null error code overwrites the shared errorMessage, not just this
                        // reply's text, so it also appears in later fallback failures on this
                        // presenter.
                        if (response.body().getErrorCode() != null) {
                            errorMessage = response.body().getErrorCode();
                        }
                        selectManagerListener.onFailedSelectManager(errorMessage);
                    }
                } else {
                    // For an HTTP error status or an empty body, nothing is read from the reply
                    // and only the stored fallback text is reported.
                    selectManagerListener.onFailedSelectManager(errorMessage);
                }
            }

            @Override
            public void onFailure(@NonNull Call<SuccessResponse> call, @NonNull Throwable t) {
                selectManagerListener.onFailedSelectManager(t.getMessage());
            }
        });
    }

    public interface WorkerPendingTimeListener {
        void onSuccessGetWorkerPendingTime(List<WorkerPendingTime> workerPendingTimeList);
        void onFailedGetWorkerPendingTime(String message);
    }

    public void workerPendingTime(WorkerPendingTimeListener workerPendingTimeListener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            workerPendingTimeListener.onFailedGetWorkerPendingTime(context.getString(R.string.no_internet_connection));
            return;
        }

        // The user id comes from one preference key and, when that is null or empty, from a second
        // key; the request is sent with whatever the second lookup returned, even if it is also
        // empty.
        String userId = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.USER_ID.alumni_staffing");
        if (userId == null || userId.isEmpty()) {
            userId = PreferenceHelper.getInstance(context).getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");
        }

        RetrofitRequest.getInstance(context).getApi().getWorkerPendingTime(userId).enqueue(new Callback<WorkerPendingTimeResponse>() {
            @Override
            public void onResponse(@NonNull Call<WorkerPendingTimeResponse> call, @NonNull Response<WorkerPendingTimeResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Unlike selectManager, a false success here always reports errorMessage and
                    // never reads a message or code from the body.
                    if (response.body().isSuccess()) {
                        workerPendingTimeListener.onSuccessGetWorkerPendingTime(response.body().getWorkerPendingTimeList());
                    } else {
                        workerPendingTimeListener.onFailedGetWorkerPendingTime(errorMessage);
                    }
                } else {
                    workerPendingTimeListener.onFailedGetWorkerPendingTime(errorMessage);
                }
            }

            @Override
            public void onFailure(@NonNull Call<WorkerPendingTimeResponse> call, @NonNull Throwable t) {
                workerPendingTimeListener.onFailedGetWorkerPendingTime(t.getMessage());
            }
        });
    }

    public interface ApprovePendingTimeListener {
        void onSuccessApprove(String message);
        void onFailedApprove(String message);
    }

    /**
     * Builds a multipart request: each string argument becomes its own text part, and sign is
     * treated as a local file path whose file is uploaded as the signature_image part.
     */
    public void approvePendingTime(String memberId, String managerFirstName, String managerLastName, String managerId, String timesheetID,
                              String timecardId, String signatureType,
                                 String sign, ApprovePendingTimeListener approvePendingTimeListener) {
        if (!BasicUtils.isNetworkAvailable()) {
            approvePendingTimeListener.onFailedApprove(context.getString(R.string.no_internet_connection));
            return;
        }

        Log.d(TAG, "timesheetId: " + timesheetID);
        Log.d(TAG, "timecardID: " + timecardId);
        Log.d(TAG, "signatureType: " + signatureType);
        Log.d(TAG, "managerId: " + managerId);
        Log.d(TAG, "memberId: " + memberId);

        // Every text part uses the same multipart/form-data media type, and OkHttp encodes each
        // string as UTF-8 text.
        RequestBody requestMemberId = RequestBody.create(memberId, MediaType.parse("multipart/form-data"));
        RequestBody requestManagerFirstName = RequestBody.create(managerFirstName, MediaType.parse("multipart/form-data"));
        RequestBody requestManagerLastName = RequestBody.create(managerLastName, MediaType.parse("multipart/form-data"));
        RequestBody requestManagerId = RequestBody.create(managerId, MediaType.parse("multipart/form-data"));
        RequestBody requestTimesheetId = RequestBody.create(timesheetID, MediaType.parse("multipart/form-data"));
        RequestBody requestTimecardId = RequestBody.create(timecardId, MediaType.parse("multipart/form-data"));
        RequestBody requestSignatureType = RequestBody.create(signatureType, MediaType.parse("multipart/form-data"));

        // image
        RequestBody mFile = RequestBody.create(new File(sign), MediaType.parse("image/*"));
        // OkHttp reads the file only when it writes the request, so the file at sign must still
        // exist after this method returns; the uploaded file name is always signature.png,
        // whatever the source file is called.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("signature_image", "signature.png", mFile);

        RetrofitRequest.getInstance(context).getApi().approvePendingTime(requestMemberId, requestManagerFirstName, requestManagerLastName, requestManagerId,
                requestTimesheetId, requestTimecardId, requestSignatureType, fileToUpload)
                .enqueue(new Callback<SuccessResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<SuccessResponse> call, @NonNull Response<SuccessResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            SuccessResponse body = response.body();
                            // A false success reports the body's own message rather than an error
                            // code, so the listener sees the server's wording.
                            if (body.isSuccess()) {
                                approvePendingTimeListener.onSuccessApprove(body.getMessage());
                            } else {
                                approvePendingTimeListener.onFailedApprove(body.getMessage());
                            }
                        } else {
                            approvePendingTimeListener.onFailedApprove(errorMessage);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SuccessResponse> call, @NonNull Throwable t) {
                        // Network or conversion failure: the listener gets the throwable's
                        // message, which can be null.
                        approvePendingTimeListener.onFailedApprove(t.getMessage());
                    }
                });
    }
}
