/*
 * Holds one job position a worker can pick: its id and title, read from JSON under the names _id
 * and title through Gson, and Serializable so it can be put in a Bundle; ProfileRepository stores
 * it as a job position row.
 */
package com.lanletia.ui.fragments.rapid_deployment.profile.job_title;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Job position a worker picked in the profile (jobPositions).
 */
public class JobTitle implements Serializable {
    @SerializedName("_id")
    @Expose
    private String jobId;

    @SerializedName("title")
    @Expose
    private String title;

    public JobTitle(String jobId, String title) {
        this.jobId = jobId;
        this.title = title;
    }

    public String getJobId() {
        return jobId;
    }

    public String getTitle() {
        return title;
    }
}
