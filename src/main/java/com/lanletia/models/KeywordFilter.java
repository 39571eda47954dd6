/*
 * Holds a keyword search filter: the keyword itself, an AdvanceSearch options object and a
 * JobSearchIn scope, mapped to JSON keys by Gson.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeywordFilter implements Serializable {
    @SerializedName("advanced_search")
    @Expose
    private AdvanceSearch advanceSearch;

    @SerializedName("search_in")
    @Expose
    private JobSearchIn jobSearchIn;

    @SerializedName("keyword")
    @Expose
    private String keyword;

    private String  previousKeyword;

    public AdvanceSearch getAdvanceSearch() {
        return advanceSearch;
    }

    public JobSearchIn getJobSearchIn() {
        return jobSearchIn;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPreviousKeyword() {
        return previousKeyword;
    }

    public void setAdvanceSearch(AdvanceSearch advanceSearch) {
        this.advanceSearch = advanceSearch;
    }

    public void setJobSearchIn(JobSearchIn jobSearchIn) {
        this.jobSearchIn = jobSearchIn;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPreviousKeyword(String previousKeyword) {
        this.previousKeyword = previousKeyword;
    }
}
