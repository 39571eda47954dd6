/*
 * Nothing ties type to the filled field: the builder sets jobKeyword for a header and jobMatch for
 * a job, and a reader checks getType first, since the other field stays null.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.matches.model;

import com.lanletia.models.Match;
import com.lanletia.models.Matches;

/**
 * A row of the matches list: a keyword header (type 0), one matching job under it (type 1) or
 * the loading row (type 2).
 */
public class MatchesItem {
    private int type;
    private Matches jobKeyword;
    private Match jobMatch;

    public Matches getJobKeyword() {
        return jobKeyword;
    }

    public Match getJobMatch() {
        return jobMatch;
    }

    public int getType() {
        return type;
    }

    public void setJobKeyword(Matches jobKeyword) {
        this.jobKeyword = jobKeyword;
    }

    public void setJobMatch(Match jobMatch) {
        this.jobMatch = jobMatch;
    }

    public void setType(int type) {
        this.type = type;
    }
}
