/*
 * Gson fills these fields from the JSON answer; an absent field stays null, or false for success,
 * so callers check isSuccess and the lists for null.
 */
package com.lanletia.ui.fragments.advance_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the cities and states call: the states and the cities the company has jobs in.
 */
public class GetCityStateResponse {
    /**
     * GetCityStatesPresenter treats a 2xx answer with success false as a failure and passes on
     * message.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("states")
    @Expose
    private List<String> states;

    @SerializedName("cities")
    @Expose
    private List<String> cities;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getStates() {
        return states;
    }

    public List<String> getCities() {
        return cities;
    }
}
