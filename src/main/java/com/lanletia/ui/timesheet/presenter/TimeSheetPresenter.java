package com.lanletia.ui.timesheet.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.DateUtils;
import com.lanletia.models.ManagerInfo;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TimeSheet;
import com.lanletia.network.Consts;
import com.lanletia.ui.timesheet.presenter.response.ManagersDataResponse;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetResponse;
import com.lanletia.ui.timesheet.presenter.response.TimeSheetTimeRecordResponse;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncTimeCardsBody;
import com.lanletia.ui.timesheet.presenter.response.UpdateTimeCardResponse;

import java.util.HashMap;
import java.util.List;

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

    /* Legacy timesheet screens (HelpActivity, TimeSheetViewModel) and ManagerSelectionActivity. */

    /**
     * Loads the signed-in user's timesheet user record (the locations they keep timesheets at) by
     * the user's email.
     */
    public void getTimeSheetCompanyLocation(OnGetTimeRecordListener listener) {
        String email = AppController.getInstance().getDBAccess().getUser().getEmail();
        RetrofitRequest.getInstance(context).getApi().getCompanyLocation(Consts.COMPANY_ID, email).enqueue(new Callback<TimeSheetTimeRecordResponse>() {
            @Override
            public void onResponse(Call<TimeSheetTimeRecordResponse> call, Response<TimeSheetTimeRecordResponse> res) {
                if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    listener.onSuccessGetTimeRecord(res.body().getData());
                } else {
                    listener.onFailedGetTimeRecord(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<TimeSheetTimeRecordResponse> call, Throwable t) {
                listener.onFailedGetTimeRecord(t.getMessage());
            }
        });
    }

    public interface OnGetTimeRecordListener {
        void onSuccessGetTimeRecord(TimeSheet timeSheet);

        void onFailedGetTimeRecord(String msg);
    }

    /**
     * Loads one page of the user's timesheets with the given status, up to today, with the counts
     * of every status.
     */
    public void getTimeSheetsPresenter(int page, int perPage, String status, OnGetTimeSheetsListener listener) {
        String userId = AppController.getInstance().getDBAccess().getUser().getUserID();
        RetrofitRequest.getInstance(context).getApi().getTimeSheets(userId, page, perPage, status,
                DateUtils.INSTANCE.getCurrentDateWithOptionalFormat("yyyyMMdd")).enqueue(new Callback<TimeSheetResponse>() {
            @Override
            public void onResponse(Call<TimeSheetResponse> call, Response<TimeSheetResponse> res) {
                if (res.isSuccessful() && res.body() != null && Boolean.TRUE.equals(res.body().getSuccess())) {
                    listener.onSuccessGetTimeSheets(res.body());
                } else if (res.body() != null && res.body().getMessage() != null) {
                    listener.onFailedGetTimeSheets(res.body().getMessage());
                } else {
                    listener.onFailedGetTimeSheets(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<TimeSheetResponse> call, Throwable t) {
                listener.onFailedGetTimeSheets(t.getMessage());
            }
        });
    }

    public interface OnGetTimeSheetsListener {
        void onSuccessGetTimeSheets(TimeSheetResponse response);

        void onFailedGetTimeSheets(String msg);
    }

    /**
     * Loads the managers who can approve time at the timesheet's location.
     */
    public void getManagersPresenter(HashMap<String, String> body, String placementId, OnGetManagersListener listener) {
        RetrofitRequest.getInstance(context).getApi().getManagers(body, placementId).enqueue(new Callback<ManagersDataResponse>() {
            @Override
            public void onResponse(Call<ManagersDataResponse> call, Response<ManagersDataResponse> res) {
                if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    listener.onSuccessGetManagers(res.body().getData());
                } else if (res.body() != null && res.body().getMessage() != null) {
                    listener.onFailedGetManagers(res.body().getMessage());
                } else {
                    listener.onFailedGetManagers(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ManagersDataResponse> call, Throwable t) {
                listener.onFailedGetManagers(t.getMessage());
            }
        });
    }

    public interface OnGetManagersListener {
        void onSuccessGetManagers(List<ManagerInfo> managers);

        void onFailedGetManagers(String msg);
    }

    public void deleteTimeSheetPresenter(String timeSheetId, OnDeleteTimeSheetListener listener) {
        RetrofitRequest.getInstance(context).getApi().deleteTimeSheet(timeSheetId).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> res) {
                if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    listener.onSuccessDeleteTimeSheet(res.body().getMessage());
                } else if (res.body() != null && res.body().getMessage() != null) {
                    listener.onFailedDeleteTimeSheet(res.body().getMessage());
                } else {
                    listener.onFailedDeleteTimeSheet(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedDeleteTimeSheet(t.getMessage());
            }
        });
    }

    public interface OnDeleteTimeSheetListener {
        void onSuccessDeleteTimeSheet(String message);

        void onFailedDeleteTimeSheet(String msg);
    }
}
