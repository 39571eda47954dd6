/*
 * Gson model read from the custom filters response; Serializable, so a filter can travel in a
 * Bundle or Intent. Each field is null when its key is absent, including choices, which is not
 * replaced by an empty list.
 */
package com.lanletia.ui.fragments.job.custom_filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A job list filter set up by the company: the job field it filters on, its label and the values
 * to choose from.
 */
public class CustomFilter implements Serializable {
    @SerializedName("field_name")
    @Expose
    private String fieldName;

    @SerializedName("field_label")
    @Expose
    private String fieldLabel;

    @SerializedName("choices")
    @Expose
    private List<String> choices;

    public List<String> getChoices() {
        return choices;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public String getFieldName() {
        return fieldName;
    }
}
