/*
 * getCareerResources makes one call with the application context and hands the whole list or an
 * error text to the listener. Unlike the presenters with a 401 retry, any non-2xx code, 401
 * included, goes straight to the failure branch.
 */
package com.lanletia.ui.fragments.career_resources.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Career;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the company's career resources as one list (the unpaged v2 call).
 */
public class CareerResourcesPresenter {

    public interface GetCareerResourcesListener {
        void onSuccessGetCareerResources(List<Career> careerList);

        void onFailedGetCareerResources(String message);
    }

    public void getCareerResources(GetCareerResourcesListener listener) {
        Context context = AppController.getInstance();
        RetrofitRequest retrofitRequest = RetrofitRequest.getInstance(context);

        retrofitRequest.getApi().getCareerResources("alumni_staffing").enqueue(new Callback<List<Career>>() {
            @Override
            public void onResponse(Call<List<Career>> call, Response<List<Career>> res) {
                // A 2xx answer with a body is a success even when the list is empty.
                if (res.isSuccessful() && res.body() != null) {
                    listener.onSuccessGetCareerResources(res.body());
                } else {
                    // the server's message, or the generic one when the body has none
                    listener.onFailedGetCareerResources(retrofitRequest.getErrorMsg(res.errorBody()).get(RetrofitRequest.MESSAGE));
                }
            }

            @Override
            public void onFailure(Call<List<Career>> call, Throwable t) {
                // Network or conversion failures pass the throwable's message, which may be null.
                listener.onFailedGetCareerResources(t.getMessage());
            }
        });
    }
}
