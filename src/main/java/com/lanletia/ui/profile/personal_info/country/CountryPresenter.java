/*
 * Wraps three Retrofit requests, one for each level of the address hierarchy, and reports each
 * result asynchronously through enqueue to its own two-method listener. All three follow one rule:
 * success is reported only for HTTP 200 with a parsed body whose success flag is true. Any other
 * response gives one localized error text. A network or conversion failure passes on the
 * Throwable's message, which can be null. The presenter keeps no state besides a context, so
 * callers create one per request.
 */
package com.lanletia.ui.profile.personal_info.country;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.ui.profile.personal_info.city.City;
import com.lanletia.ui.profile.personal_info.city.CityResponse;
import com.lanletia.ui.profile.personal_info.state.State;
import com.lanletia.ui.profile.personal_info.state.StateResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the places of the address pickers: the countries, the states of a country and the cities
 * of a state.
 */
public class CountryPresenter {

    public interface CountryListener {
        void onCountryListSuccess(List<Country> countryList);
        void onCountryListError(String error);
    }

    public interface StateListener {
        void onStateListSuccess(List<State> stateList);
        void onStateListError(String error);
    }

    public interface CityListener {
        void onCityListSuccess(List<City> cityList);
        void onCityListError(String error);
    }

    /**
     * Application context from AppController, used to build the request helper and to read the
     * fallback error text.
     */
    private final Context context = AppController.getInstance();

    public void requestCountryList(CountryListener listener) {
        RetrofitRequest.getInstance(context).getApi().getCountry().enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> res) {
                // The body is null for a non-2xx answer, so it is checked before isSuccess, which
                // rejects a 200 whose body reports failure.
                if (res.code() == 200 && res.body() != null && res.body().isSuccess()) {
                    listener.onCountryListSuccess(res.body().getData());
                } else {
                    // The body's own message is ignored; every rejected answer maps to this same
                    // string.
                    listener.onCountryListError(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                // A null message here leads the state and city pickers to skip the toast.
                listener.onCountryListError(t.getMessage());
            }
        });
    }

    public void requestStateList(String countryCode, StateListener listener) {
        RetrofitRequest.getInstance(context).getApi().getState(countryCode).enqueue(new Callback<StateResponse>() {
            @Override
            public void onResponse(Call<StateResponse> call, Response<StateResponse> res) {
                if (res.code() == 200 && res.body() != null && res.body().isSuccess()) {
                    listener.onStateListSuccess(res.body().getData());
                } else {
                    listener.onStateListError(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<StateResponse> call, Throwable t) {
                listener.onStateListError(t.getMessage());
            }
        });
    }

    public void requestCityList(String countryCode, String stateCode, CityListener listener) {
        // Both codes are sent; the city picker resolves each one before it calls this.
        RetrofitRequest.getInstance(context).getApi().getCities(countryCode, stateCode).enqueue(new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> res) {
                if (res.code() == 200 && res.body() != null && res.body().isSuccess()) {
                    listener.onCityListSuccess(res.body().getData());
                } else {
                    listener.onCityListError(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                listener.onCityListError(t.getMessage());
            }
        });
    }
}
