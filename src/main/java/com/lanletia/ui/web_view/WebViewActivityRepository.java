/*
 * Creates an embedded session for the signed-in worker through a remote API and hands its URL back
 * through a listener. createEmbeddedSession first fetches the profile with ProfilePresenter to
 * learn the worker id. It then builds the request from that id, the value stored by setExperience,
 * and a token and tenant id read from preferences. setExperience must run before the profile fetch
 * completes for "experience" to be set in the request. Profile, preference, HTTP and network
 * failures all arrive as onFailedCreatingEmbeddedSession with a message.
 */
package com.lanletia.ui.web_view;

import android.content.Context;
import android.util.Log;

import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.profile.presenter.ProfilePresenter;
import com.lanletia.ui.web_view.listeners.CreateEmbeddedSessionListener;
import com.lanletia.ui.web_view.listeners.ProfileDataListener;
import com.lanletia.ui.web_view.response.EvereeEmbedSessionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewActivityRepository {

    private Context context;
    private PreferenceHelper preferenceHelper;
    /**
     * Read when the request is built, after the profile fetch returns, so that moment's value is
     * sent.
     */
    private String experience;

    public WebViewActivityRepository(Context context) {
        this.context = context;
        preferenceHelper = PreferenceHelper.getInstance(context);
    }

    public void createEmbeddedSession(CreateEmbeddedSessionListener listener){
        getProfile(new ProfileDataListener() {
            @Override
            public void onSuccessGetProfile(Profile profile) {
                initCreatingEmbeddedSession(profile.getEvereeWorkerId(), listener);
            }

            @Override
            public void onFailedGetProfile(String msg) {
                listener.onFailedCreatingEmbeddedSession(msg);
            }
        });
    }

    /**
     * Stops before any network call when the token or tenant id is null or empty, reporting which
     * one was missing.
     */
    private void initCreatingEmbeddedSession(String workerId, CreateEmbeddedSessionListener listener) {
        Log.d("everee_worker_id", "worker id: "+workerId);
        HashMap<String, String> params = new HashMap<>();
        params.put("workerId", workerId);
        // The "eventHandlerName" value is fixed here; the page in the returned URL is given the
        // name "eventHandler".
        params.put("eventHandlerName", "eventHandler");
        params.put("experience", experience);

        RetrofitRequest retrofitRequest = RetrofitRequest.getInstance(context);
        String encodedApiToken = preferenceHelper.getString("everee_token");

        if (encodedApiToken==null || encodedApiToken.isEmpty()) {
            listener.onFailedCreatingEmbeddedSession("Everee token is null");
            return;
        }

        String tenantId = preferenceHelper.getString("everee_tenant_company_id");

        if (tenantId==null || tenantId.isEmpty()) {
            listener.onFailedCreatingEmbeddedSession("Tenant id is null");
            return;
        }

        // The stored token is sent as-is after "Basic ", so it must already be encoded. The host
        // comes from RetrofitRequest.host with the given key and default address.
        retrofitRequest.setRetrofitBuilderWithToken(RetrofitRequest.host("lanletia.everee_host", "https://api-prod.everee.com/"), "Basic "+encodedApiToken, tenantId);
        retrofitRequest.getApi().createEvereeEmbedSession(params).enqueue(new Callback<EvereeEmbedSessionResponse>() {
            @Override
            public void onResponse(Call<EvereeEmbedSessionResponse> call, Response<EvereeEmbedSessionResponse> response) {
                // On success the URL is read from the body, which is assumed non-null for a
                // successful response.
                if (response.code()>=200 && response.isSuccessful()){
                    listener.onSuccessCreatingEmbeddedSession(response.body().getUrl());
                } else {
                    // Non-success responses report the HTTP status message, not the response body.
                    listener.onFailedCreatingEmbeddedSession(response.message());
                }
            }

            @Override
            public void onFailure(Call<EvereeEmbedSessionResponse> call, Throwable t) {
                listener.onFailedCreatingEmbeddedSession(t.getMessage());
            }
        });
    }

    /**
     * Adapts ProfilePresenter's listener to ProfileDataListener, using a new presenter per call.
     */
    private void getProfile(ProfileDataListener listener){
        ProfilePresenter presenter = new ProfilePresenter(context);
        presenter.getProfile(new ProfilePresenter.GetProfileListener() {
            @Override
            public void onSuccessGetProfile(Profile profile) {
                listener.onSuccessGetProfile(profile);
            }

            @Override
            public void onFailedGetProfile(String msg) {
                listener.onFailedGetProfile(msg);
            }
        });
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
