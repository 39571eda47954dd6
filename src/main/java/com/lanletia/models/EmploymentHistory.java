/*
 * A mutable Gson model of one job in the history, shaped like EducationHistory but with
 * company_name and job_title in place of school and degree. Values are read and written under the
 * same snake_case keys.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An employer in the worker's employment history.
 */
public class EmploymentHistory implements Serializable {
    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("job_title")
    @Expose
    private String jobTitle;

    /**
     * Dates stay unparsed strings. Nothing here checks their format or that endDate comes after
     * startDate, and endDate is null when its key is missing.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
