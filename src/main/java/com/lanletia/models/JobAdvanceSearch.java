/*
 * Gson model of the advanced search filters. Only city and state have setters, so code can set
 * just those two; title and description stay null unless Gson fills them from JSON.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Advanced search sent with a job search request and passed to the matches screen in its
 * arguments.
 */
public class JobAdvanceSearch implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * city and state are plain strings, not checked against any list of places.
     */
    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }
}
