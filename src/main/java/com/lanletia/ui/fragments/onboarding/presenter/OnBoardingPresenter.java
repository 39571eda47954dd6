package com.lanletia.ui.fragments.onboarding.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's onboarding state: whether a packet is assigned and how many forms are open.
 */
public class OnBoardingPresenter {

    private final Context context;

    public OnBoardingPresenter(Context context) {
        this.context = context;
    }

    public void getOnBoarding(GetOnBoardingListener listener) {
        String userId = AppController.getInstance().getDBAccess().getUser().getUserID();
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        String lang = preferenceHelper.contains("language_key") ? preferenceHelper.getString("language_key") : "en";
        RetrofitRequest.getInstance(context).getApi().getOnBoarding("alumni_staffing", userId, lang).enqueue(new Callback<OnBoardingResponse>() {
            @Override
            public void onResponse(Call<OnBoardingResponse> call, Response<OnBoardingResponse> res) {
                if (res.isSuccessful() && res.body() != null) {
                    listener.onSuccessGetOnBoarding(res.body());
                } else {
                    listener.onFailedGetOnBoarding(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<OnBoardingResponse> call, Throwable t) {
                listener.onFailedGetOnBoarding(t.getMessage());
            }
        });
    }

    public interface GetOnBoardingListener {
        void onSuccessGetOnBoarding(OnBoardingResponse response);

        void onFailedGetOnBoarding(String message);
    }
}
