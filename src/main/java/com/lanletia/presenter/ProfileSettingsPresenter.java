/*
 * Reads the language from the preferences on every attempt, then asks for the profile settings of
 * the fixed company id "alumni_staffing" and passes the list of fields to the listener on
 * Retrofit's callback. The public method starts with retried false. A first 401 gets a new token
 * from AppSettingsPresenter and calls the private method again with retried true. That repeated
 * call reads the language afresh, and a second 401 reports failure.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.ProfileSettingsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the company's custom profile questions in the user's language ("en" unless language_key is
 * set); a 401 refreshes the token once and repeats the call.
 */
public class ProfileSettingsPresenter {

    /**
     * At 23 characters the tag stays within the log tag length that older Android versions allow.
     */
    private static final String TAG = "ProfileSettingsPresente";

    public void getProfileSettings(OnGetProfileSettingsListener listener) {
        getProfileSettings(listener, false);
    }

    private void getProfileSettings(OnGetProfileSettingsListener listener, boolean retried) {
        Context context = AppController.getInstance();
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        // contains is checked first, so an absent key yields "en" instead of whatever getString
        // returns for a missing key.
        String language = preferenceHelper.contains("language_key") ? preferenceHelper.getString("language_key") : "en";

        RetrofitRequest.getInstance(context).getApi().getProfileSettings("alumni_staffing", language).enqueue(new Callback<ProfileSettingsResponse>() {
            @Override
            public void onResponse(Call<ProfileSettingsResponse> call, Response<ProfileSettingsResponse> res) {
                Log.d(TAG, "getProfileSettings res code: " + res.code());
                if (res.code() == 401 && !retried) {
                    new AppSettingsPresenter().getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                            getProfileSettings(listener, true);
                        }

                        @Override
                        public void onFailedGetToken(String message) {
                            listener.onFailedGetProfileSettings(message);
                        }
                    });
                } else if (res.isSuccessful() && res.body() != null && res.body().isSuccess() && res.body().getData() != null) {
                    listener.onSuccessGetProfileSettings(res.body().getData());
                } else {
                    // Any other code, success false or null data gives the generic text; the
                    // server's message is never read.
                    listener.onFailedGetProfileSettings(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ProfileSettingsResponse> call, Throwable t) {
                // The throwable's message, which may be null.
                listener.onFailedGetProfileSettings(t.getMessage());
            }
        });
    }

    public interface OnGetProfileSettingsListener {
        void onSuccessGetProfileSettings(List<ProfileSettingsField> profileSettingsFields);

        void onFailedGetProfileSettings(String message);
    }
}
