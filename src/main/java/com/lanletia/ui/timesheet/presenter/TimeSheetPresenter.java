package com.lanletia.ui.timesheet.presenter;

import android.content.Context;

import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.TimeSheetSubmissionData;
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncTimeCardsBody;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetSubmissionResponse;
import com.lanletia.ui.timesheet.presenter.response.UpdateTimeCardResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends time card punches (time in/out, breaks) to the time record service.
 */
public class TimeSheetPresenter {

    private final Context context;

    public TimeSheetPresenter(Context context) {
        this.context = context;
    }

    public void syncInsertUpdateTimeCardPresenter(SyncTimeCardsBody body, OnUpdateTimeCardListener listener) {
        RetrofitRequest.getInstance(context).getApi().syncInsertUpdateTimeCards(body).enqueue(new Callback<UpdateTimeCardResponse>() {
            @Override
            public void onResponse(Call<UpdateTimeCardResponse> call, Response<UpdateTimeCardResponse> res) {
                if (res.isSuccessful() && res.body() != null && Boolean.TRUE.equals(res.body().getSuccess())) {
                    listener.onSuccessUpdateTimeCard(res.body().getMessage());
                } else if (res.body() != null && res.body().getMessage() != null) {
                    listener.onFailedUpdateTimeCard(res.body().getMessage());
                } else {
                    listener.onFailedUpdateTimeCard(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<UpdateTimeCardResponse> call, Throwable t) {
                listener.onFailedUpdateTimeCard(t.getMessage());
            }
        });
    }

    public interface OnUpdateTimeCardListener {
        void onSuccessUpdateTimeCard(String message);

        void onFailedUpdateTimeCard(String errorMsg);
    }

    /* shift widget and dashboard shift timesheet */

    /**
     * Submits a timesheet (status "submitted") with its comment; the manager and the attachment go
     * along when given.
     */
    public void submitTimeSheetPresenter(String comment, String locationId, String userId, String timesheetId, String managerId, String status, File attachment, OnSubmitTimeSheetListener listener) {
        MediaType text = MediaType.parse("multipart/form-data");
        MultipartBody.Part attachmentPart = attachment == null ? null
                : MultipartBody.Part.createFormData("attachment", attachment.getName(), RequestBody.create(attachment, MediaType.parse("image/*")));
        RetrofitRequest.getInstance(context).getApi().submitTimeSheet(
                RequestBody.create(comment, text),
                RequestBody.create(locationId, text),
                RequestBody.create(userId, text),
                RequestBody.create(timesheetId, text),
                RequestBody.create(status, text),
                managerId == null ? null : RequestBody.create(managerId, text),
                attachmentPart).enqueue(new Callback<TimeSheetSubmissionResponse>() {
            @Override
            public void onResponse(Call<TimeSheetSubmissionResponse> call, Response<TimeSheetSubmissionResponse> res) {
                if (res.isSuccessful() && res.body() != null && Boolean.TRUE.equals(res.body().getSuccess())) {
                    listener.onSuccessSubmit(res.body().getData());
                } else if (res.body() != null && res.body().getMessage() != null) {
                    listener.onFailedSubmitTimeSheet(res.body().getMessage());
                } else {
                    listener.onFailedSubmitTimeSheet(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<TimeSheetSubmissionResponse> call, Throwable t) {
                listener.onFailedSubmitTimeSheet(t.getMessage());
            }
        });
    }

    public interface OnSubmitTimeSheetListener {
        void onSuccessSubmit(TimeSheetSubmissionData timeSheetSubmissionData);

        void onFailedSubmitTimeSheet(String errorMsg);
    }
}
