/*
 * An immutable pair set only by the constructor. applyDate is a string whose format is set by
 * whoever builds the object; nothing here checks it.
 */
package com.lanletia.models;

/**
 * A job the user applied to, as stored locally: the job's id and when the user applied.
 */
public class JobApplied {
    private String jobId;
    private String applyDate;

    public JobApplied(String jobId, String applyDate) {
        this.jobId = jobId;
        this.applyDate = applyDate;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getJobId() {
        return jobId;
    }
}
