/*
 * Receives the result of a job fetch: the matched jobs with their response and unread counts, or
 * an error message.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.listener;

import com.lanletia.models.JobCountUnread;
import com.lanletia.models.Match;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobAlertResponse;

import java.util.List;

public interface GetJobsListener {
    void onSuccessGetJobs(List<Match> listJobMatches, JobAlertResponse jobAlertResponse, JobCountUnread jobCountUnread);

    void onFailedGetJobs(String errorMessage);
}
