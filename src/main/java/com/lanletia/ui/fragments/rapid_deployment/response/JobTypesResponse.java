/*
 * Gson reads the job types reply into a success flag and the PlacementJobType list under data,
 * which is null, not empty, if the key is absent.
 */
package com.lanletia.ui.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.PlacementJobType;

import java.util.List;

/**
 * Answer of the placement job types call.
 */
public class JobTypesResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<PlacementJobType> data;

    public List<PlacementJobType> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
