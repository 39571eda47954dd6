/*
 * Fetches the list of placement job types from the API and reports the result through a listener.
 * The constructor configures the shared RetrofitRequest once. If an auth token is stored, it sets
 * a token-bearing builder; otherwise it points requests at the on-demand base URL.
 * getJobTypePresenter checks connectivity first, then enqueues the call asynchronously, so the
 * listener receives one success or failure callback per invocation.
 */
package com.lanletia.ui.profile.jobtype.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.PlacementJobType;
import com.lanletia.ui.fragments.rapid_deployment.response.JobTypesResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobTypePresenter {

    private static final String TAG = "JobTypePresenter";
    private final Context context;
    RetrofitRequest retrofitRequest;

    public JobTypePresenter(Context context) {
        this.context = context;
        retrofitRequest = RetrofitRequest.getInstance(context);

        String authToken = PreferenceHelper.getInstance(context).getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token");
        Log.d(TAG, "authToken present: " + (authToken != null));
        // A null token means none is stored, so requests fall back to the on-demand base URL
        // without an auth header.
        if (authToken != null) {
            Log.d(TAG, "setting auth token to header request");
            retrofitRequest.setRetrofitBuilderWithToken(authToken);
        } else {
            retrofitRequest.setCustomBaseUrl(RetrofitRequest.getOndemandBaseUrl());
        }
    }

    public interface OnGetJobTypeListener {
        public void onSuccessGetJobType(List<PlacementJobType> jobtypeList);
        public void onFailedGetJobType(String message);
    }

    public void getJobTypePresenter(OnGetJobTypeListener listener) {
        Log.d(TAG, "callGetJobTypePresenter()");

        // Offline devices never reach the network, and the listener gets the localized no-internet
        // message synchronously, before this method returns.
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetJobType(context.getString(R.string.no_internet_connection));
            return;
        }

        retrofitRequest.getApi().getJobTypes().enqueue(new Callback<JobTypesResponse>() {
            @Override
            public void onResponse(Call<JobTypesResponse> call, Response<JobTypesResponse> response) {
                Log.d(TAG, "callGetJobTypePresenter res code: " + response.code());
                // A non-200 code, an empty body, or a body flagged unsuccessful all produce the
                // same generic error, and no server detail is forwarded.
                if (response.code() != 200 || response.body() == null || !response.body().isSuccess()) {
                    listener.onFailedGetJobType(context.getString(R.string.something_went_wrong));
                    return;
                }
                listener.onSuccessGetJobType(response.body().getData());
            }

            @Override
            public void onFailure(Call<JobTypesResponse> call, Throwable t) {
                // Transport or parsing errors pass the throwable's message through unchanged, and
                // that message can be null.
                listener.onFailedGetJobType(t.getMessage());
            }
        });
    }



}
