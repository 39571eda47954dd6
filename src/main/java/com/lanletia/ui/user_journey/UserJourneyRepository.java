/*
 * Fetches the onboarding settings for the fixed "alumni_staffing" value through the shared
 * Retrofit instance and reports back asynchronously. Each completed call ends in exactly one
 * listener callback: settings found, settings missing from an otherwise successful reply, or a
 * failure message. The context is used both to reach the Retrofit instance and to load the
 * fallback error text.
 */
package com.lanletia.ui.user_journey;

import android.content.Context;
import android.util.Log;

import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.UserJourneyMobileAppSettingsResponse;
import com.lanletia.models.UserJourneyResponse;
import com.lanletia.ui.user_journey.listener.UserJourneySettingListener;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserJourneyRepository {
    private static final String TAG = "UserJourneyRepository";
    private Context context;

    public UserJourneyRepository(Context context) {
        this.context = context;
    }

    public void getUserJourneyRemoteSettings(UserJourneySettingListener listener){
        Call<UserJourneyMobileAppSettingsResponse> call = RetrofitRequest.getInstance(context).getApi().getUserJourneySettings("alumni_staffing");
        call.enqueue(new Callback<UserJourneyMobileAppSettingsResponse>() {
            @Override
            public void onResponse(Call<UserJourneyMobileAppSettingsResponse> call, Response<UserJourneyMobileAppSettingsResponse> response) {
                // All four checks must pass to take the success path, so an HTTP 200 whose body
                // reports isSuccess() as false is handled as an error below.
                if (response.isSuccessful() && response.code() == 200 && response.body() != null && response.body().isSuccess()) {
                    UserJourneyResponse userJourneyResponse = response.body().getMobileAppSettingsResponse();
                    // A successful reply without the nested settings object is reported through
                    // onSettingIsNull rather than as a failure, so callers can tell the two apart.
                    if (userJourneyResponse != null && userJourneyResponse.getMobileAppSettings() != null) {
                        listener.onSuccessGetSettings(userJourneyResponse.getMobileAppSettings());
                    }else{
                        listener.onSettingIsNull();
                    }
                }else{
                    // The error body is parsed into a key-value map and its "message" entry is
                    // forwarded; if the parsing throws, the generic string resource is sent
                    // instead, so the listener still gets a callback.
                    try {
                        HashMap<String, String> map = RetrofitRequest.getInstance(context).getErrorMsg(response.errorBody());
                        listener.onFailedGetSettings(map.get("message"));
                    }catch (Exception ex){
                        Log.d(TAG, "getUserJourneyRemoteSettings onResponse: "+ex.getMessage());
                        listener.onFailedGetSettings(context.getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<UserJourneyMobileAppSettingsResponse> call, Throwable t) {
                // Called for transport-level problems such as no network, where no HTTP response
                // exists; the throwable's message is passed through as is.
                listener.onFailedGetSettings(t.getMessage());
            }
        });
    }
}
