/*
 * Builds a string map of the fixed company id, the stored user's id and the given action key, then
 * posts it through the shared RetrofitRequest. It tells the listener on Retrofit's callback
 * whether the post got a 2xx code. The body is read as a plain Object and never inspected, so only
 * the HTTP code decides success. There is no token refresh or retry here.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs a sent referral ("Refer-a-Friend" for a job, "Refer us" otherwise) to the analytics log of
 * the company, for the stored user.
 */
public class ReferAFriendAnalyticsPresenter {

    public interface OnReferAFriendAnalyticListener {
        void onSuccessCallReferAFriendAnalytic();

        void onFailedCallReferAFriendAnalytic(String msg);
    }

    public void callAnalytics(Context context, String key, OnReferAFriendAnalyticListener listener) {
        HashMap<String, String> body = new HashMap<>();
        body.put("company_id", "alumni_staffing");
        body.put("user_id", AppController.getInstance().getDBAccess().getUser().userID);
        // key is sent exactly as given; nothing here checks it against the referral actions.
        body.put("action", key);

        RetrofitRequest.getInstance(context).getApi().referAFriendAnalyticLog(body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> res) {
                if (res.isSuccessful()) {
                    listener.onSuccessCallReferAFriendAnalytic();
                } else {
                    // The error body is not read, so every non-2xx code gives the generic text.
                    listener.onFailedCallReferAFriendAnalytic(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                listener.onFailedCallReferAFriendAnalytic(t.getMessage());
            }
        });
    }
}
