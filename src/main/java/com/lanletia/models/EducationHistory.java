/*
 * A mutable Gson model of one education entry. The setters let code build an entry that Gson then
 * writes under the same snake_case keys it reads.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A school in the worker's education history.
 */
public class EducationHistory implements Serializable {
    @SerializedName("school_name")
    @Expose
    private String schoolName;

    @SerializedName("degree")
    @Expose
    private String degree;

    /**
     * startDate and endDate are plain strings. Nothing parses them or checks their order, so an
     * end date earlier than the start date is kept as given.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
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
