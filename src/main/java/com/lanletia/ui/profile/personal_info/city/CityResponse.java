/*
 * Gson body of the cities request; CountryPresenter passes getData on only when the HTTP code is
 * 200 and success is true.
 */
package com.lanletia.ui.profile.personal_info.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the cities call.
 */
public class CityResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<City> data;

    public List<City> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
