/*
 * Gson reads the industries reply into a success flag and the list under data; when that key is
 * missing the list is null rather than empty.
 */
package com.lanletia.ui.fragments.rapid_deployment.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;

import java.util.List;

/**
 * Answer of the industries call.
 */
public class JobIndustryResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<JobIndustry> data;

    public List<JobIndustry> getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }
}
