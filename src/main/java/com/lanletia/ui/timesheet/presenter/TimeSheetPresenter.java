package com.lanletia.ui.timesheet.presenter;

import android.content.Context;

import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncTimeCardsBody;
import com.lanletia.ui.timesheet.presenter.response.UpdateTimeCardResponse;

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
}
