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

    public String getSchoolName() {
        return schoolName;
    }
}
