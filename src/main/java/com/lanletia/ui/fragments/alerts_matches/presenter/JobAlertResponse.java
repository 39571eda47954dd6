/*
 * Gson fills this from the search answer. success and unread are boxed, so an absent field reads
 * as null, and JobListPaginationPresenter counts a null success as failure. totalJobs is a
 * primitive and reads 0 when absent, the same as a real count of zero.
 */
package com.lanletia.ui.fragments.alerts_matches.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.JobAlert;

import java.util.List;

/**
 * A page of job search results: the jobs, how many match in all and how many of them are unread.
 */
public class JobAlertResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("jobs")
    @Expose
    private List<JobAlert> jobs;

    @SerializedName("total_jobs")
    @Expose
    private int totalJobs;

    @SerializedName("unread")
    @Expose
    private Integer unread;

    public List<JobAlert> getJobs() {
        return jobs;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public int getTotalJobs() {
        return totalJobs;
    }

    public Integer getUnread() {
        return unread;
    }
}
