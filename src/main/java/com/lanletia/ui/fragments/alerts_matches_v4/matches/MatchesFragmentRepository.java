/*
 * Connects the matches screen to the job-list and profile presenters, and turns their callbacks
 * into calls on the screen's own listeners. The constructor attaches one set of callbacks to a
 * single shared pagination presenter. Each job-list request stores the caller's GetJobsListener in
 * a field, and those shared callbacks later report through it, so only the latest caller hears the
 * results. Successful job results are copied field by field into Match objects, and each one is
 * saved to the local database before the list is passed on. Saved preferences about the nearest
 * office adjust search bodies before the presenter is called.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.matches;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.AdvanceSearch;
import com.lanletia.models.Contact;
import com.lanletia.models.Job;
import com.lanletia.models.JobAdvanceSearch;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.KeywordFilter;
import com.lanletia.models.Match;
import com.lanletia.models.MemberItem;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.ui.fragments.alerts_matches.presenter.JobMatchListBody;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.GetJobsListener;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.JobMatchesCountListener;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.UserInfoListener;

import java.util.ArrayList;
import java.util.List;

public class MatchesFragmentRepository {

    private PreferenceHelper pref;
    private Context context;
    private JobListPaginationPresenter jobListPaginationPresenter;
    /**
     * Set by callJobListPresenter and read by the presenter callbacks, so a job-list request must
     * be made before any result or failure arrives.
     */
    private GetJobsListener getJobsListener;

    public MatchesFragmentRepository(Context context) {
        this.context = context;
        pref = PreferenceHelper.getInstance(context);
        // One presenter serves both job lists and match counts, and its job callbacks are attached
        // here once for the life of this object.
        jobListPaginationPresenter = new JobListPaginationPresenter(context);
        jobListPaginationPresenter.setOnGetJobAlertListener(new JobListPaginationPresenter.OnGetJobAlertsListener() {
            @Override
            public void onSuccessGetJobAlerts(JobAlertResponse jobAlertResponse) {

            }

            @Override
            public void onFailedGetJobAlerts(String errorMsg) {
                // The failure message is passed on as received, with no conversion.
                getJobsListener.onFailedGetJobs(errorMsg);
            }

            @Override
            public void onSuccessGetJobs(List<Job> listOfMatches, JobAlertResponse jobAlertResponse, JobCountUnread jobCountUnread) {
                // The output keeps the order of the incoming jobs, and an empty input still
                // delivers an empty list to the listener.
                List<Match> list = new ArrayList<>();
                for (Job job : listOfMatches) {
                    Match match = new Match();
                    match.setOriginalVideoFileName(job.getOriginalVideoFileName());
                    match.setVideoTitle(job.getVideoTitle());
                    match.setVideoUrl(job.getVideoUrl());
                    match.setVideoFileName(job.getVideoFileName());
                    match.set_id(job.get_id());
                    match.setId(job.getId());
                    match.setCompanyID(job.getCompanyID());
                    match.setApplyLink(job.getApplyLink());
                    match.setJobEmploymentTerm(job.getJobEmploymentTerm());
                    match.setFullName(job.getFullName());
                    match.setJobCategory(job.getJobCategory());
                    match.setJobZip(job.getJobZip());
                    match.setJobCity(job.getJobCity());
                    match.setJobState(job.getJobState());
                    match.setReference(job.getReference());
                    match.setContactNumber(job.getContactNumber());
                    match.setCreatedAt(job.getCreatedAt());
                    match.setDateEnter(job.getDateEnter());
                    match.setDateEnterString(job.getDateEnterString());
                    match.setEmail(job.getEmail());
                    match.setJobDesc(job.getJobDesc());
                    match.setJobDescSearch(job.getJobDescSearch());
                    match.setJobTitle(job.getJobTitle());
                    match.setLastModified(job.getLastModified());
                    match.setLastModifiedAts(job.getLastModifiedAts());
                    match.setRead(job.isRead());
                    match.setIsWorkFromHome(job.getIsWorkFromHome());
                    // Each Match is written to the local database as it is built, so jobs are
                    // stored even before the listener receives the list.
                    AppController.getInstance().getDBAccess().storeJobs(match);
                    list.add(match);
                }

                getJobsListener.onSuccessGetJobs(list, jobAlertResponse, jobCountUnread);
            }
        });
    }

    /**
     * Creates a new profile presenter on every call and forwards its success or failure straight
     * to the given listener.
     */
    public void getUserInfo(UserInfoListener listener) {
        ProfileInfoPresenter profileInfoPresenter = new ProfileInfoPresenter(context);
        profileInfoPresenter.getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                listener.onSuccessGetProfile(memberItem);
            }

            @Override
            public void onFailedGetProfile(String msg) {
                listener.onFailedGetProfile(msg);
            }
        });
    }

    public void callJobListPresenter(JobSearchBody jobSearchBody, JobCountUnread job, KeywordFilter keywordFilter, GetJobsListener getJobsListener) {
        this.getJobsListener = getJobsListener;

        // First default: when nearest_office is true, the location becomes the saved state_office
        // value, which the contact lookup below can replace.
        String getMembersNearestOffice = pref.getString("state_office");
        if (pref.getBoolean("nearest_office")) {
            jobSearchBody.setLocationState(getMembersNearestOffice);
        }

        // Only state and city are copied from the filter's advanced search into a new
        // JobAdvanceSearch, together with where to search. With no filter or no advanced search,
        // the body keeps its own values.
        if (keywordFilter != null && keywordFilter.getAdvanceSearch() != null) {
            JobAdvanceSearch searchV2New = new JobAdvanceSearch();
            searchV2New.setState(keywordFilter.getAdvanceSearch().getState());
            searchV2New.setCity(keywordFilter.getAdvanceSearch().getCity());
            jobSearchBody.setJobSearchIn(keywordFilter.getJobSearchIn());
            jobSearchBody.setJobAdvanceSearch(searchV2New);
        }

        String selectedNearestOffice = pref.getString("selected_nearest_office");
        Contact selectedContact = AppController.getInstance().getDBAccess().getSelectedContact(selectedNearestOffice);

        // When IS_SHOW_NEAREST_JOB was never saved, nearest_office alone decides; when it was
        // saved, both must be true. Example: with nearest_office true and IS_SHOW_NEAREST_JOB
        // saved as false, the state_office value from above stays; with the key absent, the
        // selected contact's state replaces it.
        if (pref.contains("IS_SHOW_NEAREST_JOB")) {
            if (pref.getBoolean("IS_SHOW_NEAREST_JOB")) {
                if (pref.getBoolean("nearest_office")) {
                    jobSearchBody.setLocationState(selectedContact.getState());
                }
            }
        } else {
            if (pref.getBoolean("nearest_office")) {
                jobSearchBody.setLocationState(selectedContact.getState());
            }
        }

        // Results come back through the callbacks registered in the constructor rather than as a
        // return value.
        jobListPaginationPresenter.callJobList(job, jobSearchBody, false);
    }

    public void callJobMatchesCountPresenter(String userId, AdvanceSearch ss, List<KeywordFilter> keywordFilterList,
                                             List<String> listOfKeywords, JobMatchesCountListener listener) {
        JobMatchListBody jobMatchListBody = new JobMatchListBody();
        jobMatchListBody.setCompanyId("alumni_staffing");

        // A non-empty filter list takes priority, and the plain keywords and advanced search are
        // then left unset. keywordFilterList must not be null, because isEmpty is called on it.
        if (!keywordFilterList.isEmpty()) {
            jobMatchListBody.setKeywordsV2(keywordFilterList);
        } else {
            jobMatchListBody.setKeywords(listOfKeywords);
            jobMatchListBody.setAdvanceSearch(ss);
        }

        jobMatchListBody.setUserId(userId);

        String selectedNearestOffice = pref.getString("selected_nearest_office");
        Contact selectedContact = AppController.getInstance().getDBAccess().getSelectedContact(selectedNearestOffice);

        // Unlike the job-list path, there is no contains check here, so the stored or default
        // value of the preference is used directly.
        boolean isShowNearestJob = pref.getBoolean("IS_SHOW_NEAREST_JOB");
        boolean isNearestOffice = pref.getBoolean("nearest_office");

        if (isShowNearestJob && isNearestOffice) {
            jobMatchListBody.setLocationState(selectedContact.getState());
        } else {
            // Any other combination sets the location to an empty string rather than leaving it
            // unset.
            jobMatchListBody.setLocationState("");
        }

        // Count success and failure go unchanged to the listener passed in, not to the stored
        // GetJobsListener.
        jobListPaginationPresenter.callJobMatchCount(new JobListPaginationPresenter.OnJobMatchesCountListener() {
            @Override
            public void onSuccessGetJobMatchCount(List<JobCountUnread> jobMatchList) {
                listener.onSuccessGetJobMatchesCount(jobMatchList);
            }

            @Override
            public void onFailedGetJobMatchCount(String errorMsg) {
                listener.onFailedGetJobMatchesCount(errorMsg);
            }
        });
    }

}
