/*
 * Hands either the dashboard unwrapped from the response wrapper or an error string to the
 * listener. The public method starts with isRetry false. The private overload checks connectivity
 * and then enqueues the request with the fixed company id.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.ClientDashboardResponse;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the client dashboard for an email; a 401 refreshes the token and retries once.
 */
public class ClientDashboardPresenter {

    private static final String TAG = "ClientDashboardPresente";

    /**
     * Created once per presenter and reused for every token refresh.
     */
    private AppSettingsPresenter appSettingsPresenter;

    public ClientDashboardPresenter() {
        this.appSettingsPresenter = new AppSettingsPresenter();
    }

    public void getClientDashboard(Context context, final String email, final OnGetClientDashboardListener listener) {
        getClientDashboard(context, email, listener, false);
    }

    private void getClientDashboard(Context context, final String email, final OnGetClientDashboardListener listener, boolean isRetry) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            // No connection has its own callback rather than going through the failure callback,
            // so the listener can tell the two cases apart.
            listener.onNoInternetConnection();
            return;
        }

        Log.d(TAG, "getClientDashboard()");
        RetrofitRequest.getInstance(context).getApi().clientDashboard("alumni_staffing", email).enqueue(new Callback<ClientDashboardResponse>() {
            @Override
            public void onResponse(Call<ClientDashboardResponse> call, Response<ClientDashboardResponse> res) {
                Log.d(TAG, "res code: " + res.code());
                if (res.code() == 401 && !isRetry) {
                    appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                           Log.d(TAG, "Success refreshing token");
                           // The retry repeats the connectivity check and the request with the
                           // same email and listener.
                           getClientDashboard(context, email, listener, true);
                        }

                        @Override
                        public void onFailedGetToken(String error) {
                            // The refresh error, not the 401, is what the listener receives.
                            listener.onFailedGetClientDashboard(error);
                        }
                    });
                } else if (res.code() == 200 && res.body() != null && res.body().getSuccess()) {
                    listener.onSuccessGetClientDashboard(res.body().getClientDashboard());
                } else {
                    listener.onFailedGetClientDashboard(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ClientDashboardResponse> call, Throwable t) {
                // A timeout is only logged differently. In every case the listener receives the
                // throwable's message, which can be null.
                if (t instanceof SocketTimeoutException){
                    Log.d(TAG, "onFailure: socket time out exception");
                } else {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                }
                listener.onFailedGetClientDashboard(t.getMessage());
            }
        });
    }

    public interface OnGetClientDashboardListener {
        void onSuccessGetClientDashboard(ClientDashboard clientDashboard);
        void onFailedGetClientDashboard(String error);
        void onNoInternetConnection();
    }
}
