/*
 * Wraps the full education history list in one Serializable object. Gson writes it under
 * "education_history", and the same object is passed as an Intent extra from AddEducationActivity
 * back to EducationHistoryFragment.
 */
package com.lanletia.ui.profile.education_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.EducationHistory;

import java.io.Serializable;
import java.util.List;

/**
 * Body that saves the worker's education history; also handed back from the education editor.
 */
public class EducationHistoryRequestBody implements Serializable {
    @SerializedName("education_history")
    @Expose
    private List<EducationHistory> educationHistory;

    public List<EducationHistory> getEducationHistory() {
        return educationHistory;
    }

    public void setEducationHistory(List<EducationHistory> educationHistory) {
        this.educationHistory = educationHistory;
    }
}
