package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A keyword the user can pick on the first-launch journey.
 */
public class UserJourneyKeyword {
    @SerializedName("keyword_title")
    @Expose
    private String keywordTitle;
    private boolean isSelected;

    public String getKeywordTitle() {
        return keywordTitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
