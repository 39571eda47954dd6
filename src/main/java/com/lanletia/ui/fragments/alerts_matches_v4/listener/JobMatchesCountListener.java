/*
 * Receives the unread job counts per keyword, or an error message on failure.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.listener;

import com.lanletia.models.JobCountUnread;

import java.util.List;

public interface JobMatchesCountListener {
    void onSuccessGetJobMatchesCount(List<JobCountUnread> jobCountUnreads);

    void onFailedGetJobMatchesCount(String errorMessage);
}
