/*
 * Fetches the custom filter list from the server through the shared Retrofit API and reports the
 * result to a CustomFilterListener. A request first checks connectivity, then enqueues the call. A
 * 200 with a success body delivers the list, and a 401 triggers one token refresh through
 * AppSettingsPresenter followed by a single retry. Every other outcome reports a localized or
 * throwable message. The isRetry flag passed between the two attempts is what limits refreshing to
 * once per call.
 */
package com.lanletia.ui.fragments.job.custom_filter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.presenter.AppSettingsPresenter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomFilterPresenter {

    private static final String TAG = "CustomFilterPresenter";
    private AppSettingsPresenter appSettingsPresenter;

    /**
     * Starts with isRetry false, so the first 401 may refresh the token and try again.
     */
    public void getCustomFilters(Context context, CustomFilterListener customFilterListener) {
        getCustomFilters(context, customFilterListener, false);
    }

    private void getCustomFilters(Context context, CustomFilterListener customFilterListener, boolean isRetry) {
        // Checked before any request is built; when offline the listener fails at once and nothing
        // is enqueued.
        if (!BasicUtils.isNetworkAvailable(context)) {
            customFilterListener.onFailedGetCustomFilters(context.getString(R.string.no_internet_connection));
            return;
        }
        // Created anew on every attempt, including the retry, so the field only refers to the
        // presenter of the latest attempt.
        appSettingsPresenter = new AppSettingsPresenter();
        RetrofitRequest.getInstance(context)
                .getApi().getCustomFilter("alumni_staffing")
                .enqueue(new Callback<CustomFilterResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CustomFilterResponse> call, @NonNull Response<CustomFilterResponse> response) {
                        switch (response.code()) {
                            case 200:
                                // A 200 alone is not enough: a missing body, or a body whose
                                // success flag is false, is reported as a generic failure.
                                if (response.body() != null && response.body().isSuccess()) {
                                    customFilterListener.onSuccessGetCustomFilters(response.body().getCustomFilterList());
                                } else {
                                    customFilterListener.onFailedGetCustomFilters(context.getString(R.string.something_went_wrong));
                                }
                                break;
                            case 401:
                                // Token expired: refresh it, then retry the request once
                                if (isRetry) {
                                    customFilterListener.onFailedGetCustomFilters(context.getString(R.string.something_went_wrong));
                                    break;
                                }
                                appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                                    @Override
                                    public void onSuccessGetToken() {
                                        // The retry re-runs the whole method, network check
                                        // included; a 401 on the retry is reported as a failure.
                                        getCustomFilters(context, customFilterListener, true);
                                    }

                                    @Override
                                    public void onFailedGetToken(String errorMsg) {
                                        customFilterListener.onFailedGetCustomFilters(errorMsg);
                                    }
                                });
                                break;
                            // Any status other than 200 or 401, such as 404 or 500, gets the same
                            // generic message with no retry.
                            default:
                                customFilterListener.onFailedGetCustomFilters(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CustomFilterResponse> call, @NonNull Throwable t) {
                        // Handles failures where no HTTP status was received, such as timeouts;
                        // the throwable's own message is passed on unchanged.
                        customFilterListener.onFailedGetCustomFilters(t.getMessage());
                    }
                });
    }

    /**
     * Receives the outcome of getCustomFilters; each branch above ends in a call to one of these
     * methods, the 401 branch doing so through the token callbacks.
     */
    public interface CustomFilterListener {
        void onSuccessGetCustomFilters(List<CustomFilter> customFilterList);

        void onFailedGetCustomFilters(String errorMsg);
    }
}
