/*
 * Loads today's shift widget and records punches such as time in, time out and breaks for the
 * dashboard. Each getShifts call first reads the stored token from preferences and configures the
 * RetrofitRequest. It then queries today's shifts for the current date and the given country. On a
 * 401 it calls refreshToken, which saves a new token, reapplies it to the request builder and
 * retries once. The punch methods build a SyncTimeCardsBody of BodyUpdateTimeCard entries and send
 * it through a new TimeSheetPresenter, forwarding the result to a ShiftWidgetPunchTimeListener.
 * All outcomes arrive asynchronously through listener callbacks.
 */
package com.lanletia.ui.fragments.dashboard_v4.repository;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.ui.fragments.dashboard_v4.listeners.ShiftWidgetPunchTimeListener;
import com.lanletia.ui.fragments.dashboard_v4.listeners.ShiftWidgetResponseListener;
import com.lanletia.ui.fragments.dashboard_v4.response.ShiftWidgetResponse;
import com.lanletia.ui.fragments.dashboard_v4.viewmodels.ShiftWidgetViewModel;
import com.lanletia.ui.fragments.rapid_deployment.model.ReAuthTokenResponse;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;
import com.lanletia.ui.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.ui.timesheet.presenter.request_bodies.BodyCoordinate;
import com.lanletia.ui.timesheet.presenter.request_bodies.BodyUpdateTimeCard;
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncTimeCardsBody;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShiftWidgetRepository {

    private Context context;
    /**
     * Obtained through getInstance. Its builder is reconfigured here by
     * configureRetrofitRequestFromPreferences and refreshToken, and those changes apply to the
     * requests that follow.
     */
    private RetrofitRequest retrofitRequest;
    private PreferenceHelper preferenceHelper;

    public ShiftWidgetRepository(Context context) {
        this.context = context;
        this.retrofitRequest = RetrofitRequest.getInstance(context);
        this.preferenceHelper = PreferenceHelper.getInstance(context);
    }

    /**
     * Starts with retried set to false, which allows exactly one token refresh before the call
     * gives up.
     */
    public void getShifts(String country, ShiftWidgetResponseListener listener) {
        getShifts(country, listener, false);
    }

    /**
     * The retried flag bounds the recursion. A first 401 refreshes the token and calls back in
     * with true. A second 401 on that retry reports the generic error instead of refreshing again.
     */
    private void getShifts(String country, ShiftWidgetResponseListener listener, boolean retried) {
        // Runs before every attempt so that a retry after refreshToken picks up the token that was
        // just saved to preferences.
        configureRetrofitRequestFromPreferences();
        if (!BasicUtils.isNetworkAvailable()) {
            listener.onFailedGetShiftWidget(context.getString(R.string.no_internet_connection));
            return;
        }
        // "Today" is taken from the device clock at call time and formatted by Commons as year,
        // month, day.
        String currentDate = Commons.millisToDateYYYYMMDD(new Date().getTime());
        Call<ShiftWidgetResponse> call = retrofitRequest.getApi().todayShifts(currentDate, country);
        call.enqueue(new Callback<ShiftWidgetResponse>() {
            @Override
            public void onResponse(Call<ShiftWidgetResponse> call, Response<ShiftWidgetResponse> response) {
                switch (response.code()) {
                    case 200:
                        if (response.body().getSuccess()) {
                            listener.onSuccessGetShiftWidget(response.body().getShiftWidget());
                        } else {
                            // A 200 reply carrying success false is still a failure. The server's
                            // message is used when present, and the generic string otherwise.
                            if (response.body().getMessage() != null) {
                                listener.onFailedGetShiftWidget(response.body().getMessage());
                            } else {
                                listener.onFailedGetShiftWidget(context.getString(R.string.something_went_wrong));
                            }
                        }
                        break;
                    case 401:
                        // token expired: refresh it, then retry the request once
                        if (retried) {
                            listener.onFailedGetShiftWidget(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        refreshToken(new ShiftPresenter.RefreshTokenListener() {
                            @Override
                            public void onSuccessRefreshToken() {
                                getShifts(country, listener, true);
                            }

                            @Override
                            public void onFailedRefreshToken(String msg) {
                                listener.onFailedGetShiftWidget(msg);
                            }
                        });
                        break;
                    default:
                        // Any status other than 200 or 401 is parsed from the error body into a
                        // map. HashMap.get returns null when there is no "message" key, so the
                        // listener can receive null.
                        HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(response.errorBody());
                        listener.onFailedGetShiftWidget(errorMsg.get("message"));
                        break;
                }

            }

            @Override
            public void onFailure(Call<ShiftWidgetResponse> call, Throwable t) {
                // Covers transport or parsing failures. The throwable's message can be null.
                listener.onFailedGetShiftWidget(t.getMessage());
            }
        });
    }

    /**
     * With a stored token the builder is set up with that token. Without one it falls back to the
     * on-demand base URL.
     */
    private void configureRetrofitRequestFromPreferences() {
        String token = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token");
        if (token != null) {
            retrofitRequest.setRetrofitBuilderWithToken(token);
        } else {
            retrofitRequest.setCustomBaseUrl(RetrofitRequest.getOndemandBaseUrl());
        }
    }

    /**
     * Corrects both ends of a break in one sync request. The break_out entry is added before
     * break_in, both against the same time card id, and both pass 0 as the third argument.
     */
    public void fixBreakPunchTime(String tcId, Long breakOutTime, Long breakInTime, ShiftWidgetPunchTimeListener listener) {
        BodyUpdateTimeCard bodyBreakOut = new BodyUpdateTimeCard(tcId, "break_out",  0, breakOutTime);
        BodyUpdateTimeCard bodyBreakIn = new BodyUpdateTimeCard(tcId, "break_in", 0, breakInTime);
        List<BodyUpdateTimeCard> bodyList = new ArrayList<>();
        bodyList.add(bodyBreakOut);
        bodyList.add(bodyBreakIn);
        SyncTimeCardsBody syncTimeCardsBody = new SyncTimeCardsBody();
        syncTimeCardsBody.setBody(bodyList);
        // A new presenter is created for each call rather than kept as a field.
        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(context);
        timeSheetPresenter.syncInsertUpdateTimeCardPresenter(syncTimeCardsBody, new TimeSheetPresenter.OnUpdateTimeCardListener() {
            @Override
            public void onSuccessUpdateTimeCard(String message) {
                listener.onSuccessPunchTime(message);
            }

            @Override
            public void onFailedUpdateTimeCard(String errorMsg) {
                listener.onFailedPunchTime(errorMsg);
            }
        });
    }

    /**
     * Maps the enum to the type string the request body carries. A null timeCardType throws
     * NullPointerException at the switch, as Java requires for enum switches.
     */
    public void punchTime(LatLng deviceCoordinates, ShiftWidgetViewModel.TimeCardType timeCardType, String tcId, Long timeStamp, ShiftWidgetPunchTimeListener listener) {
        String breakType = "";
        switch (timeCardType) {
            case time_in:
                breakType = "time_in";
                break;
            case time_out:
                breakType = "time_out";
                break;
            case break_in:
                breakType = "break_in";
                break;
            case break_out:
                breakType = "break_out";
                break;
        }
        // Reached only if the enum value matches none of the four cases; the listener then fails
        // without any request being sent.
        if (breakType.isEmpty()) {
            listener.onFailedPunchTime("Invalid time card type");
            return;
        }
        BodyUpdateTimeCard bodyBreakIn = new BodyUpdateTimeCard(tcId, breakType, 0, timeStamp);
        // Coordinates are optional. Without them the entry goes out with no employee coordinate
        // set.
        if (deviceCoordinates != null) {
            bodyBreakIn.setEmployeeTimeCoordinate(new BodyCoordinate(deviceCoordinates.latitude, deviceCoordinates.longitude));
        }
        SyncTimeCardsBody syncTimeCardsBody = new SyncTimeCardsBody();
        List<BodyUpdateTimeCard> bodyList = new ArrayList<>();
        bodyList.add(bodyBreakIn);
        syncTimeCardsBody.setBody(bodyList);
        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(context);
        timeSheetPresenter.syncInsertUpdateTimeCardPresenter(syncTimeCardsBody, new TimeSheetPresenter.OnUpdateTimeCardListener() {
            @Override
            public void onSuccessUpdateTimeCard(String message) {
                listener.onSuccessPunchTime(message);
            }

            @Override
            public void onFailedUpdateTimeCard(String errorMsg) {
                listener.onFailedPunchTime(errorMsg);
            }
        });
    }

    /**
     * Reads the stored user id and asks the reauth endpoint for a new token. Unlike getShifts,
     * this path calls no refresh or retry of its own.
     */
    public void refreshToken(ShiftPresenter.RefreshTokenListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedRefreshToken(context.getString(R.string.no_internet_connection));
            return;
        }
        String userId = PreferenceHelper.getInstance(context).getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");
        Call<ReAuthTokenResponse> call = retrofitRequest.getApi().rapidDeploymentReauthToken(userId);
        call.enqueue(new Callback<ReAuthTokenResponse>() {
            @Override
            public void onResponse(Call<ReAuthTokenResponse> call, Response<ReAuthTokenResponse> response) {
                if (response.code() == 200) {
                    // A 200 reply with a null body or success false falls back to the generic
                    // error message.
                    if (response.body() != null && response.body().getSuccess()) {
                        String token = response.body().getData().getToken();
                        // Saved under the same key that configureRetrofitRequestFromPreferences
                        // reads, and applied before notifying. This way the retried getShifts call
                        // finds the new token both in preferences and on the builder.
                        PreferenceHelper.getInstance(context).save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", token);
                        retrofitRequest.setRetrofitBuilderWithToken(token);
                        listener.onSuccessRefreshToken();
                    } else {
                        listener.onFailedRefreshToken(context.getString(R.string.something_went_wrong));
                    }
                } else {
                    // For a non-200 status, the "message" entry of the parsed error body is passed
                    // on and may be null.
                    HashMap<String, String> errorMsg = retrofitRequest.getErrorMsg(response.errorBody());
                    listener.onFailedRefreshToken(errorMsg.get("message"));
                }
            }

            @Override
            public void onFailure(Call<ReAuthTokenResponse> call, Throwable t) {
                // Network failure during the refresh. The caller, such as getShifts, gets only
                // this message and no retry.
                listener.onFailedRefreshToken(t.getMessage());
            }
        });
    }
}
