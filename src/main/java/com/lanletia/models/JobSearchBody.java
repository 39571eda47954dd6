/*
 * A request body built by hand through its setters and then serialized by Gson under snake_case
 * keys. Only getJobSearchIn reads a value back; the other fields are only written.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a job search for one job alert keyword, with where and in what to search, one page at a
 * time.
 */
public class JobSearchBody {
    /**
     * companyId and userId stay null until they are set.
     */
    @SerializedName("company_id")
    @Expose
    private String companyId;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("keywords")
    @Expose
    private String keywords;

    @SerializedName("location_state")
    @Expose
    private String locationState;

    /**
     * jobSearchIn and jobAdvanceSearch are nested objects held by reference, so changing them
     * after they are set also changes this body before it is sent.
     */
    @SerializedName("search_in")
    @Expose
    private JobSearchIn jobSearchIn;

    @SerializedName("advanced_search")
    @Expose
    private JobAdvanceSearch jobAdvanceSearch;

    /**
     * page and perPage are primitives that stay 0 if never set, and nothing here checks that they
     * are positive. Both are set before each request, and moving page from one call to the next
     * while keeping perPage fixed walks through the results.
     */
    @SerializedName("page")
    @Expose
    private int page;

    @SerializedName("per_page")
    @Expose
    private int perPage;

    public JobSearchIn getJobSearchIn() {
        return jobSearchIn;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setJobAdvanceSearch(JobAdvanceSearch jobAdvanceSearch) {
        this.jobAdvanceSearch = jobAdvanceSearch;
    }

    public void setJobSearchIn(JobSearchIn jobSearchIn) {
        this.jobSearchIn = jobSearchIn;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLocationState(String locationState) {
        this.locationState = locationState;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
