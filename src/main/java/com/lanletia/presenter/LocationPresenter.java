/*
 * Fetches the company for the fixed company id "alumni_staffing" through the shared
 * RetrofitRequest and answers on Retrofit's callback. The public method starts with retried false.
 * A first 401 asks AppSettingsPresenter for a new token, then calls the private method again with
 * retried true. A second 401 therefore ends in failure instead of looping.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Company;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the company with its offices; a 401 refreshes the token once and repeats the call.
 */
public class LocationPresenter {

    private static final String TAG = "LocationPresenter";

    public void getLocation(LocationPresenterListener listener) {
        getLocation(listener, false);
    }

    private void getLocation(LocationPresenterListener listener, boolean retried) {
        Context context = AppController.getInstance();
        RetrofitRequest.getInstance(context).getApi().getLocations("alumni_staffing").enqueue(new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> res) {
                Log.d(TAG, "getLocations res code: " + res.code());
                // On the repeated call retried is true, so a 401 falls through to the last branch
                // and reports the generic text.
                if (res.code() == 401 && !retried) {
                    new AppSettingsPresenter().getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                            getLocation(listener, true);
                        }

                        @Override
                        public void onFailedGetToken(String message) {
                            listener.onFailedGetLocation(message);
                        }
                    });
                } else if (res.isSuccessful() && res.body() != null && res.body().isSuccess() && res.body().getData() != null) {
                    listener.onSuccessGetLocation(res.body().getData());
                } else {
                    // The server's message is not read here. Any non-2xx code, success false or
                    // missing data all give the same generic text.
                    listener.onFailedGetLocation(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                // Network or conversion failures pass the throwable's message, which may be null.
                listener.onFailedGetLocation(t.getMessage());
            }
        });
    }

    public interface LocationPresenterListener {
        void onSuccessGetLocation(Company company);

        void onFailedGetLocation(String message);
    }
}
