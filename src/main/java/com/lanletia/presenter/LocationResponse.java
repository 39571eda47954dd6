/*
 * Gson fills these fields from the JSON keys in @SerializedName. LocationPresenter passes data on
 * only when success is true and data is non-null, and it never reads message.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.Company;

/**
 * Answer of the locations call: the company with its offices.
 */
public class LocationResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private Company data;

    public Company getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
