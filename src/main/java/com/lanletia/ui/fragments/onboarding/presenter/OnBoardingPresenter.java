/*
 * Runs three independent Retrofit calls for the onboarding screens and reports each through its
 * own listener interface, which has one success and one failure method. Each call reads what it
 * needs at the moment it is made: the stored user's id, the language preference, or a packet's
 * workflow and step ids. The calls therefore need no particular order. Answers arrive through
 * Retrofit callbacks. Failures pass either the something_went_wrong string or the exception's
 * message, which may be null.
 */
package com.lanletia.ui.fragments.onboarding.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.AssignedPackets;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's onboarding state (whether a packet is assigned and how many forms are open),
 * the packets assigned, and a form's authenticated URL.
 */
public class OnBoardingPresenter {

    /**
     * Used to reach the Retrofit instance, the preferences and string resources. It is held for as
     * long as the presenter lives.
     */
    private final Context context;

    public OnBoardingPresenter(Context context) {
        this.context = context;
    }

    public void getOnBoarding(GetOnBoardingListener listener) {
        // The stored user must exist, because getUserID is called on it without a check.
        String userId = AppController.getInstance().getDBAccess().getUser().getUserID();
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        // Falls back to "en" when no language_key preference has been stored.
        String lang = preferenceHelper.contains("language_key") ? preferenceHelper.getString("language_key") : "en";
        RetrofitRequest.getInstance(context).getApi().getOnBoarding("alumni_staffing", userId, lang).enqueue(new Callback<OnBoardingResponse>() {
            @Override
            public void onResponse(Call<OnBoardingResponse> call, Response<OnBoardingResponse> res) {
                // Unlike the other two calls, no success flag is checked here: any parsed 2xx body
                // goes to the listener as it is.
                if (res.isSuccessful() && res.body() != null) {
                    listener.onSuccessGetOnBoarding(res.body());
                } else {
                    listener.onFailedGetOnBoarding(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<OnBoardingResponse> call, Throwable t) {
                // Transport failures pass the throwable's message, which Throwable allows to be
                // null.
                listener.onFailedGetOnBoarding(t.getMessage());
            }
        });
    }

    public void getAssignedPackets(GetAssignedPacketsListener listener) {
        String userId = AppController.getInstance().getDBAccess().getUser().getUserID();
        RetrofitRequest.getInstance(context).getApi().getAssignedPackets(userId).enqueue(new Callback<AssignedPacketResponse>() {
            @Override
            public void onResponse(Call<AssignedPacketResponse> call, Response<AssignedPacketResponse> res) {
                // An empty but non-null list passes these checks and reaches the success callback.
                if (res.isSuccessful() && res.body() != null && res.body().isSuccess() && res.body().getData() != null) {
                    listener.onSuccessGetAssignedPackets(res.body().getData());
                } else {
                    listener.onFailedGetAssignedPackets(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<AssignedPacketResponse> call, Throwable t) {
                listener.onFailedGetAssignedPackets(t.getMessage());
            }
        });
    }

    public void getAuthentication(AssignedPackets assignedPackets, GetAuthenticationListener listener) {
        // The packet's workflow instance id and step id are sent as given, so the packet must
        // carry both.
        RetrofitRequest.getInstance(context).getApi().getOnBoardingAuthentication(assignedPackets.getWorkflowInstanceId(), assignedPackets.getStepId()).enqueue(new Callback<AuthenticationResponse>() {
            @Override
            public void onResponse(Call<AuthenticationResponse> call, Response<AuthenticationResponse> res) {
                if (res.isSuccessful() && res.body() != null && res.body().isSuccess() && res.body().getUrl() != null) {
                    listener.onSuccessGetAuth(res.body().getUrl());
                } else {
                    listener.onFailedGetAuth(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                listener.onFailedGetAuth(t.getMessage());
            }
        });
    }

    public interface GetAssignedPacketsListener {
        void onSuccessGetAssignedPackets(List<AssignedPackets> assignedPacketsList);

        void onFailedGetAssignedPackets(String errorMsg);
    }

    public interface GetAuthenticationListener {
        void onSuccessGetAuth(String url);

        void onFailedGetAuth(String errorMsg);
    }

    public interface GetOnBoardingListener {
        void onSuccessGetOnBoarding(OnBoardingResponse response);

        void onFailedGetOnBoarding(String message);
    }
}
