/*
 * Wraps two asynchronous reads for the shift screens and reports each outcome through exactly one
 * listener callback. A time card is fetched through the shared Retrofit API, and assigned shifts
 * are fetched through a ShiftPresenter. For the time card, the public entry point hands a retry
 * flag to a private overload, which calls itself again after refreshToken succeeds. refreshToken
 * turns AppSettingsPresenter's token callbacks into a ShiftPresenter refresh listener. The only
 * state held is the Context passed to the constructor.
 */
package com.lanletia.ui.fragments.rapid_deployment.MVVM.repository;

import android.content.Context;

import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.ui.fragments.rapid_deployment.listener.GetTimeCardListener;
import com.lanletia.ui.fragments.rapid_deployment.listener.MyShiftListener;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.response.TimeCardResponse;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftSchedulingRepository {

    /**
     * Supplies the fallback error string and is used to build the Retrofit client and each
     * ShiftPresenter.
     */
    private final Context context;

    public ShiftSchedulingRepository(Context context) {
        this.context = context;
    }

    /**
     * Always starts with refreshed set to false, so each public call may attempt at most one token
     * refresh.
     */
    public void getTimeCard(String timeSheetId, GetTimeCardListener getTimeCardListener) {
        getTimeCard(timeSheetId, getTimeCardListener, false);
    }

    /**
     * refreshed is true only on the repeat call made after a successful refresh, which stops the
     * 401 branch from recursing a second time.
     */
    private void getTimeCard(String timeSheetId, GetTimeCardListener getTimeCardListener, boolean refreshed) {
        // Read before the request so the error branch has a message even when the body carries
        // none.
        String defaultMsg = context.getString(R.string.something_went_wrong);
        Call<TimeCardResponse> call = RetrofitRequest.getInstance(context)
                .getApi()
                .getTimeCard(timeSheetId);
        call.enqueue(new Callback<TimeCardResponse>() {
            @Override
            public void onResponse(Call<TimeCardResponse> call, Response<TimeCardResponse> res) {
                // A 401 triggers a token refresh and then repeats the whole request with the same
                // arguments once; a further 401 after the refresh is reported as a failure.
                if (res.code() == 401 && !refreshed) {
                    refreshToken(new ShiftPresenter.RefreshTokenListener() {
                        @Override
                        public void onSuccessRefreshToken() {
                            getTimeCard(timeSheetId, getTimeCardListener, true);
                        }

                        @Override
                        public void onFailedRefreshToken(String message) {
                            getTimeCardListener.onFailedGetTimeCard(message);
                        }
                    });
                } else if (res.code() == 200 && res.isSuccessful() && res.body() != null && res.body().getSuccess()) {
                    getTimeCardListener.onSuccessGetTimeCard(res.body().getTimeCard());
                } else {
                    String errorMsg = defaultMsg;
                    // The server's message replaces the default only when it is non-null and
                    // non-empty; a response with a null body gets the default string.
                    if (res.body() != null && res.body().getMessage() != null && !res.body().getMessage().isEmpty()) {
                        errorMsg = res.body().getMessage();
                    }
                    getTimeCardListener.onFailedGetTimeCard(errorMsg);
                }
            }

            @Override
            public void onFailure(Call<TimeCardResponse> call, Throwable t) {
                // Covers transport and conversion failures; the throwable's message is passed on
                // as it is.
                getTimeCardListener.onFailedGetTimeCard(t.getMessage());
            }
        });
    }

    /**
     * Connects AppSettingsPresenter's success and failure callbacks to the given refresh listener,
     * so getTimeCard can either retry or report the failure.
     */
    private void refreshToken(ShiftPresenter.RefreshTokenListener tokenListener){
        AppSettingsPresenter presenter = new AppSettingsPresenter();
        presenter.getToken(null,true, new AppSettingsPresenter.GetTokenListener() {
            @Override
            public void onSuccessGetToken() {
                tokenListener.onSuccessRefreshToken();
            }

            @Override
            public void onFailedGetToken(String message) {
                tokenListener.onFailedRefreshToken(message);
            }
        });
    }

    /**
     * Builds a new ShiftPresenter for each call and passes its shift list and message, or its
     * failure message, to the listener unchanged.
     */
    public void callAssignedShiftPresenter(MyShiftListener listener) {
        ShiftPresenter shiftPresenter = new ShiftPresenter(context);
        shiftPresenter.getAssignedShift(new ShiftPresenter.AssignedShiftListener() {
            @Override
            public void onSuccessGetAssignedShift(List<Shift> shiftList, String message) {
                listener.onSuccessGetShift(shiftList, message);
            }

            @Override
            public void onFailedGetAssignedShift(String message) {
                listener.onFailedGetShift(message);
            }
        });
    }
}
