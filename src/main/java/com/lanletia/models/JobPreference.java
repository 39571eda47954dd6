/*
 * Carries a user's job preferences as Gson-mapped values: one industry ID plus lists of job title
 * objects, specialty IDs, two forms of job types and keywords. The full constructor and the
 * setters store the given list references without copying, so later changes to a caller's list
 * show through the getters. It is Serializable, which succeeds at runtime only if JobTitle,
 * PlacementJobType and the actual List implementations are serializable too.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;

import java.io.Serializable;
import java.util.List;

public class JobPreference implements Serializable {
    @SerializedName("industryID")
    @Expose
    private String industryId;

    @SerializedName("jobPositions")
    @Expose
    private List<JobTitle> jobTitles;

    @SerializedName("specialties")
    @Expose
    private List<String> specialtiesIds;

    @SerializedName("job_types")
    @Expose
    private List<String> jobTypes;

    /**
     * Typed form of job types from job_types_v2, held alongside the plain string list from
     * job_types; neither is derived from the other.
     */
    @SerializedName("job_types_v2")
    @Expose
    private List<PlacementJobType> placementJobTypes;

    @SerializedName("keywords")
    @Expose
    private List<String> keywords;

    public JobPreference(String industryId, List<JobTitle> jobTitles, List<String> specialtiesIds,
                         List<String> jobTypes, List<PlacementJobType> placementJobTypes, List<String> keywords) {
        this.industryId = industryId;
        this.jobTitles = jobTitles;
        this.specialtiesIds = specialtiesIds;
        this.jobTypes = jobTypes;
        this.placementJobTypes = placementJobTypes;
        this.keywords = keywords;
    }

    /**
     * Leaves every field null; Gson can use this constructor, and keys absent from the JSON keep
     * their null value.
     */
    public JobPreference() {
    }

    public String getIndustryId() {
        return industryId;
    }

    public List<JobTitle> getJobTitles() {
        return jobTitles;
    }

    public List<String> getJobTypes() {
        return jobTypes;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<PlacementJobType> getPlacementJobTypes() {
        return placementJobTypes;
    }

    public List<String> getSpecialtiesIds() {
        return specialtiesIds;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setJobTitles(List<JobTitle> jobTitles) {
        this.jobTitles = jobTitles;
    }

    public void setJobTypes(List<String> jobTypes) {
        this.jobTypes = jobTypes;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setPlacementJobTypes(List<PlacementJobType> placementJobTypes) {
        this.placementJobTypes = placementJobTypes;
    }

    public void setSpecialtiesIds(List<String> specialtiesIds) {
        this.specialtiesIds = specialtiesIds;
    }
}
