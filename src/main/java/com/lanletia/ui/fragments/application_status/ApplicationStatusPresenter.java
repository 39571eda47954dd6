/*
 * Loads one page of the user's application statuses from the API and reports them to an
 * OnGetApplicationStatusListener, newest applied first. The request sends a fixed source value,
 * the page number, the email and the stored language ("en" if none is stored). A 401 response
 * triggers one token refresh through AppSettingsPresenter and then a repeat of the same request.
 * The tokenRetried flag, shared by all calls on this instance, limits this to one retry. An empty
 * page is reported as "no_application" for page "0" and as "empty" for other pages.
 */
package com.lanletia.ui.fragments.application_status;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.presenter.AppSettingsPresenter;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationStatusPresenter {

    private final static String TAG = "ApplicationStatusPresen";
    private OnGetApplicationStatusListener callback;
    private String pageNum;
    /**
     * True while a refresh-and-retry is in flight. It is cleared by any non-401 response, a
     * network failure, a failed refresh or a second 401. Calls overlapping on one instance share
     * it.
     */
    private boolean tokenRetried;

    public ApplicationStatusPresenter(OnGetApplicationStatusListener callback) {
        this.callback = callback;
    }

    public void initApplicationStatus(final String pageNum, final String email) {
        Log.d(TAG, "initApplicationStatus: ");
        this.pageNum = pageNum;
        final Context context = AppController.getInstance();
        String lang = AppController.getInstance().preferenceHelper.contains("language_key") ? AppController.getInstance().preferenceHelper.getString("language_key") : "en";

        Call<List<ApplicationStatusResponse>> call = RetrofitRequest.getInstance(context).getApi().getApplicationStatus("alumni_staffing", pageNum, email, lang);
        call.enqueue(new Callback<List<ApplicationStatusResponse>>() {
            @Override
            public void onResponse(Call<List<ApplicationStatusResponse>> call, Response<List<ApplicationStatusResponse>> response) {
                Log.d(TAG, "initApplicationStatus res code: " + response.code());
                // Clearing the flag here lets a later 401 on this instance start a new refresh.
                if (response.code() != 401)
                    tokenRetried = false;
                switch (response.code()) {
                    case 200:
                        if (response.body() != null && response.isSuccessful()) {
                            if (response.body().size() > 0) {
                                List<ApplicationStatusResponse> tmpApps = response.body();
                                // sort by applied date, newest first
                                Collections.sort(tmpApps, (o1, o2) -> Long.compare(o2.getAppliedDateMillis(), o1.getAppliedDateMillis())); //descending order
                                callback.onSuccessGetApplicationStatus(tmpApps);
                            } else {
                                // Page "0" with no rows means the user has no applications at all.
                                // On a later page it only means the list has ended.
                                if (pageNum.equals("0"))
                                    callback.onFailedGetApplicationStatus("no_application");
                                else
                                    callback.onFailedGetApplicationStatus("empty");
                            }
                        } else {
                            callback.onFailedGetApplicationStatus(context.getString(R.string.something_went_wrong));
                        }
                        break;
                    case 401:
                        // On 401 the token is refreshed and the same page is requested again once.
                        // A second 401 after the refresh is reported as a failure.
                        if (tokenRetried) {
                            tokenRetried = false;
                            callback.onFailedGetApplicationStatus(context.getString(R.string.something_went_wrong));
                            break;
                        }
                        tokenRetried = true;
                        AppSettingsPresenter appSettings = new AppSettingsPresenter();
                        appSettings.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                Log.d(TAG, "Success refresh initApplicationStatus token");
                                // Repeats the request with the same page and email. tokenRetried
                                // is still true, so a second 401 goes to the failure branch
                                // instead of refreshing again.
                                initApplicationStatus(pageNum, email);
                            }

                            @Override
                            public void onFailedGetToken(String msg) {
                                tokenRetried = false;
                                callback.onFailedGetApplicationStatus(msg);
                            }
                        });
                        break;
                    default:
                        callback.onFailedGetApplicationStatus(context.getString(R.string.something_went_wrong));
                }
            }
            @Override
            public void onFailure(Call<List<ApplicationStatusResponse>> call, Throwable t) {
                tokenRetried = false;
                // Passes the throwable's message, which can be null for exceptions created without
                // one.
                callback.onFailedGetApplicationStatus(t.getMessage());
            }
        });
    }

    public interface OnGetApplicationStatusListener {
        void onSuccessGetApplicationStatus(List<ApplicationStatusResponse> appStatuses);
        void onFailedGetApplicationStatus(String errorMsg);
    }
}
