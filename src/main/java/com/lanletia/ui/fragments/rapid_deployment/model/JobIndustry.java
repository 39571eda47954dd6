/*
 * Gson model read from the server with id, name and positions. It is also built on the device by
 * ShiftHostActivity.storeLocalProfile, which sets only the id before storing it. Unlike Shift and
 * Documents it is not Serializable.
 */
package com.lanletia.ui.fragments.rapid_deployment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;

import java.util.List;

/**
 * An industry a worker can work in; its id also names the industry's notification topic.
 */
public class JobIndustry {
    /**
     * Filled from the server's "_id" key.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /** The industry's job positions, as the categories call lists them. */
    @SerializedName("jobPositions")
    @Expose
    private List<JobTitle> jobPositions;

    public String getId() {
        return id;
    }

    public List<JobTitle> getJobPositions() {
        return jobPositions;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
