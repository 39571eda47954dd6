/*
 * Fetches the apply-link configuration for the company id and reports three flags to a listener.
 * The private overload checks connectivity and then enqueues the request. A 200 body is turned
 * back into JSON with Gson so the flags can be read by name.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyLinkConfigSettingsPresenter {

    private static final String TAG = "ApplyLinkConfigSettings";

    /**
     * Used to look up error strings inside the callbacks. The token presenter is created once and
     * reused for every refresh.
     */
    private Context context;
    private AppSettingsPresenter appSettingsPresenter;

    public ApplyLinkConfigSettingsPresenter(Context context) {
        this.context = context;
        appSettingsPresenter = new AppSettingsPresenter();
    }

    public void callApplyLinkConfig(final OnApplyLinkConfigSettingsListener listener) {
        callApplyLinkConfig(listener, false);
    }

    private void callApplyLinkConfig(final OnApplyLinkConfigSettingsListener listener, boolean isRetry) {
        // With no network the listener gets the no-connection message at once and no request is
        // sent. This also holds on the retry.
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetApplyLinkConfigSettings(context.getString(R.string.no_internet_connection));
            return;
        }

        RetrofitRequest.getInstance(context).getApi().getApplyLinkConfigSettings("alumni_staffing").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response res) {
                Log.d(TAG, "res code: " + res.code());
                if (res.code() == 401 && !isRetry) {
                    // A 401 refreshes the token and repeats the request once with the same
                    // listener; a failed refresh passes the refresh error on.
                    appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                            Log.d(TAG, "Success refreshing token");
                            callApplyLinkConfig(listener, true);
                        }

                        @Override
                        public void onFailedGetToken(String error) {
                            listener.onFailedGetApplyLinkConfigSettings(error);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null) {
                    Gson gson = new Gson();
                    // The callback is untyped, so the body is serialized back to JSON and parsed
                    // with JSONObject to read fields by key.
                    String json = gson.toJson(res.body());
                    try {
                        JSONObject object = new JSONObject(json);
                        // optBoolean gives false for a missing key. For example, a body holding
                        // only use_apply_link true gives (true, false, false).
                        boolean isRequiredResume = object.optBoolean("required_resume");
                        boolean isDisplayResumeReminder = object.optBoolean("display_resume_reminder");
                        boolean isUseApplyLink = object.optBoolean("use_apply_link");

                        Log.d(TAG, "isRequiredResume: " + isRequiredResume);
                        Log.d(TAG, "isDisplayResumeReminder: " + isDisplayResumeReminder);
                        Log.d(TAG, "isUseApplyLink: " + isUseApplyLink);
                        // The arguments follow the listener's order of use apply link, required
                        // resume, display reminder, not the order in which they are read above.
                        listener.onSuccessGetApplyLinkConfigSettings(isUseApplyLink, isRequiredResume, isDisplayResumeReminder);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any other status, including a second 401 on the retry or a 200 with no body,
                    // gets the generic error.
                    listener.onFailedGetApplyLinkConfigSettings(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                listener.onFailedGetApplyLinkConfigSettings(t.getMessage());
            }
        });
    }

    public interface OnApplyLinkConfigSettingsListener {
        void onSuccessGetApplyLinkConfigSettings(boolean isUseApplyLink, boolean isRequiredResume, boolean isDisplayResumeReminder);
        void onFailedGetApplyLinkConfigSettings(String error);
    }

}
