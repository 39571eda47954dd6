/*
 * getStates starts the call and hands states and cities, or an error text, to the listener. The
 * public overload always starts without a retry; the private one carries isRetry so a token
 * refresh repeats the call only once. The context comes from the application singleton, not from
 * the caller.
 */
package com.lanletia.ui.fragments.advance_search;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.presenter.AppSettingsPresenter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the states and cities the company has jobs in, for the city and state pickers; a 401
 * refreshes the token once and repeats the call.
 */
public class GetCityStatesPresenter {

    private static final String TAG = "GetCityStatesPresenter";

    public void getStates(OnGetCityStatesListener listener) {
        getStates(listener, false);
    }

    private void getStates(OnGetCityStatesListener listener, boolean isRetry) {
        Context context = AppController.getInstance();
        RetrofitRequest.getInstance(context).getApi().getCityStates("alumni_staffing").enqueue(new Callback<GetCityStateResponse>() {
            @Override
            public void onResponse(Call<GetCityStateResponse> call, Response<GetCityStateResponse> res) {
                Log.d(TAG, "getCityStates res code: " + res.code());
                // A first 401 asks for a new token and starts the call again with isRetry true; a
                // second 401 is not 2xx, so it ends in the error-body branch.
                if (res.code() == 401 && !isRetry) {
                    new AppSettingsPresenter().getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                            getStates(listener, true);
                        }

                        @Override
                        public void onFailedGetToken(String message) {
                            listener.onFailedGetCityStates(message);
                        }
                    });
                } else if (res.isSuccessful() && res.body() != null && res.body().isSuccess()) {
                    // Success needs a 2xx code, a body and its success flag; the listener's first
                    // list, named cityStates, receives the states.
                    listener.onSuccessGetCityStates(res.body().getStates(), res.body().getCities());
                } else if (res.isSuccessful()) {
                    // A 2xx answer with success false gives the body's message, or the generic
                    // something_went_wrong text when there is none.
                    listener.onFailedGetCityStates(res.body() != null && res.body().getMessage() != null
                            ? res.body().getMessage() : context.getString(R.string.something_went_wrong));
                } else {
                    listener.onFailedGetCityStates(RetrofitRequest.getInstance(context).getErrorMsg(res.errorBody()).get(RetrofitRequest.MESSAGE));
                }
            }

            @Override
            public void onFailure(Call<GetCityStateResponse> call, Throwable t) {
                // Network or conversion failures pass the throwable's message, which can be null.
                listener.onFailedGetCityStates(t.getMessage());
            }
        });
    }

    public interface OnGetCityStatesListener {
        void onSuccessGetCityStates(List<String> cityStates, List<String> cities);

        void onFailedGetCityStates(String error);
    }
}
