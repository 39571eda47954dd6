/*
 * Holds the parsed reply of the job details call: Gson fills success and reads the job alert from
 * the "data" field, and callers only read both.
 */
package com.lanletia.ui.jobdetails.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.JobAlert;

/**
 * Answer of the job details call.
 */
public class JobDetailsResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private JobAlert jobAlert;

    public JobAlert getJobAlert() {
        return jobAlert;
    }

    public boolean isSuccess() {
        return success;
    }
}
