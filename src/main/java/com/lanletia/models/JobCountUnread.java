/*
 * A Gson model that can also be built directly through its constructor. It has no setters, so
 * changing a value means building a new one.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Number of jobs, and of unread ones, matching one job alert keyword.
 */
public class JobCountUnread {
    @SerializedName("job")
    @Expose
    private String job;

    @SerializedName("count")
    @Expose
    private int count;

    /**
     * unread is a separate number sent by the server, and nothing here keeps it at or below count.
     */
    @SerializedName("unread")
    @Expose
    private int unread;

    public JobCountUnread(String job, int count, int unread) {
        this.job = job;
        this.count = count;
        this.unread = unread;
    }

    public int getCount() {
        return count;
    }

    public String getJob() {
        return job;
    }

    public int getUnread() {
        return unread;
    }
}
