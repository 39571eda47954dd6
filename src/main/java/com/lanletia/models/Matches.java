/*
 * Groups Match items under one job title for an expandable RecyclerView, acting as the parent row
 * whose children come from getChildList(). The read and unread counts and the search settings are
 * supplied by the caller and stored as given, not computed from the list.
 */
package com.lanletia.models;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class Matches implements Parent<Match> {

    private String jobTitle;
    private boolean isSelected;
    private AdvanceSearch advanceSearch;
    private JobSearchIn jobSearchIn;
    private int unreadCount, readCount;

    private List<Match> listOfMatches;

    /**
     * Note the argument order: readCount comes before unreadCount.
     */
    public Matches(String jobTitle, AdvanceSearch advanceSearch,
                   JobSearchIn jobSearchIn,
                   int readCount,
                   int unreadCount,
                   List<Match> listOfMatches) {
        this.jobTitle = jobTitle;
        this.advanceSearch = advanceSearch;
        this.jobSearchIn = jobSearchIn;
        this.listOfMatches = listOfMatches;
        this.unreadCount = unreadCount;
        this.readCount = readCount;
    }

    public AdvanceSearch getAdvanceSearch() {
        return advanceSearch;
    }

    @Override
    public List<Match> getChildList() {
        return listOfMatches;
    }

    public JobSearchIn getJobSearchIn() {
        return jobSearchIn;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public List<Match> getListOfMatches() {
        return listOfMatches;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Returning false makes every group start collapsed in the expandable list.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Replacing the list does not touch unreadCount or readCount; only unreadCount has a setter.
     */
    public void setListOfMatches(List<Match> listOfMatches) {
        this.listOfMatches = listOfMatches;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
