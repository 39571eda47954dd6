/*
 * Carries the employment list under the JSON key employment_history for Gson. It is Serializable,
 * so the same object can also travel as an Intent extra from the employment editor back to the
 * list screen.
 */
package com.lanletia.ui.profile.employment_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.EmploymentHistory;

import java.io.Serializable;
import java.util.List;

/**
 * Body that saves the worker's employment history; also handed back from the employment editor.
 */
public class EmploymentHistoryRequestBody implements Serializable {
    @SerializedName("employment_history")
    @Expose
    private List<EmploymentHistory> employmentHistory;

    public List<EmploymentHistory> getEmploymentHistory() {
        return employmentHistory;
    }

    public void setEmploymentHistory(List<EmploymentHistory> employmentHistory) {
        this.employmentHistory = employmentHistory;
    }
}
