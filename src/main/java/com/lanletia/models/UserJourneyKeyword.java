/*
 * Forms a tree: each keyword holds a list of sub-keywords of the same type, parsed recursively
 * from "sub_keywords", and a keyword without that key has null there. Selection is a flag not
 * mapped by @SerializedName and starts false.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A keyword the user can pick on the first-launch journey; an industry's sub-keywords are its job
 * positions, a position's its specialties.
 */
public class UserJourneyKeyword implements Serializable {
    @SerializedName("keyword_title")
    @Expose
    private String keywordTitle;
    @SerializedName("sub_keywords")
    @Expose
    private List<UserJourneyKeyword> subKeywords;
    private boolean isSelected;

    /**
     * Builds a bare keyword with no sub-keywords, so getSubKeywords returns null for it.
     */
    public UserJourneyKeyword(String keywordTitle) {
        this.keywordTitle = keywordTitle;
    }

    public List<UserJourneyKeyword> getSubKeywords() {
        return subKeywords;
    }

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
