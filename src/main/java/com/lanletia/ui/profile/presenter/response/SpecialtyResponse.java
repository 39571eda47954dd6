/*
 * Gson body of the specialties request. The list arrives under the JSON key "data" but is read
 * through getSpecialtyList; when success or message is absent, it keeps the field default, false
 * or null.
 */
package com.lanletia.ui.profile.presenter.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.Specialty;

import java.util.List;

/**
 * Answer of the specialties call for the worker's job positions.
 */
public class SpecialtyResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Specialty> specialtyList;

    public String getMessage() {
        return message;
    }

    public List<Specialty> getSpecialtyList() {
        return specialtyList;
    }

    public boolean isSuccess() {
        return success;
    }
}
