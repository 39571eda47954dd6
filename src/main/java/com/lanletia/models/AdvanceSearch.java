/*
 * Gson model of a job alert's advanced search options. It is Serializable so it can travel in a
 * Bundle and be read back with Extensions.getCustomSerializable. Title and description have
 * setters only; they are written out through Gson rather than read in code.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Advanced-search part of a job alert keyword: where (city, state) and on what (title,
 * description) the keyword is searched.
 */
public class AdvanceSearch implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
