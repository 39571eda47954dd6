/*
 * Runs the personal-info screen's network lookups. The constructor sets up the RetrofitRequest
 * from getInstance: with the stored auth token when one exists, otherwise against the on-demand
 * base URL. checkEmail asks the server whether a shift profile exists for an email address, and
 * getCountryList relays a CountryPresenter request. Both report back only through the listener
 * passed in.
 */
package com.lanletia.ui.profile.data.repository;

import android.content.Context;
import android.util.Log;

import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.ui.fragments.rapid_deployment.response.CheckProfileResponse;
import com.lanletia.ui.profile.data.listeners.EmailCheckerListener;
import com.lanletia.ui.profile.personal_info.country.Country;
import com.lanletia.ui.profile.personal_info.country.CountryPresenter;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalInfoRepository {
    private static final String TAG = "PersonalInfoRepository";
    private RetrofitRequest retrofitRequest;
    private PreferenceHelper preferenceHelper;
    private String errorMessage;

    public PersonalInfoRepository(Context context) {
        retrofitRequest = RetrofitRequest.getInstance(context);
        preferenceHelper = PreferenceHelper.getInstance(context);
        // The generic error text is resolved once here and reused for every non-successful
        // response.
        errorMessage = context.getString(R.string.something_went_wrong);

        String authToken = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token");

        // The token choice is made once per repository; a token stored later does not affect an
        // instance that already exists.
        if (authToken != null) {
            Log.d(TAG, "setting auth token to header request");
            retrofitRequest.setRetrofitBuilderWithToken(authToken);
        } else {
            retrofitRequest.setCustomBaseUrl(RetrofitRequest.getOndemandBaseUrl());
        }
    }

    public void checkEmail(String email, EmailCheckerListener callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("email", email);
        // The company id is a fixed value sent with every lookup, alongside the email as given.
        map.put("company_id", "alumni_staffing");
        Call<CheckProfileResponse> call = retrofitRequest.getApi().checkShiftProfileAccount(map);
        call.enqueue(new Callback<CheckProfileResponse>() {
            @Override
            public void onResponse(Call<CheckProfileResponse> call, Response<CheckProfileResponse> response) {
                // Only a 200 with a parsed body counts. Its success flag is passed on as the
                // answer to whether the profile exists, and any other status or a null body yields
                // the generic error.
                if (response.code() == 200 && response.isSuccessful() && response.body() != null) {
                    callBack.onProfileExist(response.body().getSuccess());
                } else {
                    callBack.onErrorEmailChecker(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<CheckProfileResponse> call, Throwable t) {
                // A transport failure reports the throwable's own message instead of the generic
                // text, which may be null.
                callBack.onErrorEmailChecker(t.getMessage());
            }
        });
    }

    /**
     * Wraps the caller's listener in a new one that forwards both the success list and the error
     * string unchanged, using a fresh CountryPresenter on each call.
     */
    public void getCountryList(CountryPresenter.CountryListener callBack) {
        CountryPresenter presenter = new CountryPresenter();
        presenter.requestCountryList(new CountryPresenter.CountryListener() {
            @Override
            public void onCountryListSuccess(List<Country> countryList) {
                callBack.onCountryListSuccess(countryList);
            }

            @Override
            public void onCountryListError(String error) {
                callBack.onCountryListError(error);
            }
        });
    }


}
