/*
 * Gson body of the countries request. The presenter passes getData on only when success is true,
 * and it never reads message, using its own error text instead.
 */
package com.lanletia.ui.profile.personal_info.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the countries call.
 */
public class CountryResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Country> data;

    public List<Country> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
