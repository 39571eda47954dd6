/*
 * Submits a timesheet for approval by copying the comment and the location, user and record ids
 * out of a TimeSheetData, then passing them to TimeSheetPresenter with the status "submitted" and
 * two null arguments. The result comes back through an adapter. On success it hands the
 * dashboard's SubmitTimesheetListener a localized success string, and on failure it passes the
 * presenter's error message through unchanged. One presenter is created with the repository and
 * reused for every submission.
 */
package com.lanletia.ui.fragments.dashboard_v4.repository;

import android.content.Context;

import com.lanletia.R;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.TimeSheetSubmissionData;
import com.lanletia.ui.fragments.dashboard_v4.listeners.SubmitTimesheetListener;
import com.lanletia.ui.timesheet.presenter.TimeSheetPresenter;

public class ShiftTimesheetRepository {

    private final Context context;
    /**
     * Built once in the constructor from the same context, so every submitTimeSheet call on this
     * repository goes through this single instance.
     */
    private final TimeSheetPresenter timeSheetPresenter;

    public ShiftTimesheetRepository(Context context) {
        this.context = context;
        timeSheetPresenter = new TimeSheetPresenter(context);
    }

    /**
     * timeSheetData must be non-null, because its getters are read right away while the submission
     * is built.
     */
    public void submitTimeSheet(String comment, TimeSheetData timeSheetData, SubmitTimesheetListener listener) {
        TimeSheetSubmission timeSheetSubmission = new TimeSheetSubmission(comment, timeSheetData);
        timeSheetPresenter.submitTimeSheetPresenter(
                timeSheetSubmission.getComment(),
                timeSheetSubmission.getLocationId(),
                timeSheetSubmission.getUserId(),
                timeSheetSubmission.getId(),
                null,
                "submitted",
                null,
                new TimeSheetSubmitListenerAdapter(context, listener));
    }

    /**
     * Holds the values read from TimeSheetData at the moment of submission, so the presenter call
     * receives one consistent set of ids.
     */
    private static class TimeSheetSubmission {
        private final String comment;
        private final String locationId;
        private final String userId;
        private final String id;

        public TimeSheetSubmission(String comment, TimeSheetData timeSheetData) {
            this.comment = comment;
            this.locationId = timeSheetData.getLocationId();
            this.userId = timeSheetData.getUserId();
            this.id = timeSheetData.getId();
        }

        public String getComment() {
            return comment;
        }

        public String getId() {
            return id;
        }

        public String getLocationId() {
            return locationId;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * Forwards the presenter's submit result to the dashboard listener.
     */
    private static class TimeSheetSubmitListenerAdapter implements TimeSheetPresenter.OnSubmitTimeSheetListener {

        private final Context context;
        private final SubmitTimesheetListener listener;

        public TimeSheetSubmitListenerAdapter(Context context, SubmitTimesheetListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onSuccessSubmit(TimeSheetSubmissionData timeSheetSubmissionData) {
            // The presenter's TimeSheetSubmissionData is not passed on; the listener only gets the
            // fixed resource string.
            listener.onSuccessSubmitTimeSheet(context.getString(R.string.timesheet_submit_success));
        }

        @Override
        public void onFailedSubmitTimeSheet(String errorMsg) {
            listener.onFailedSubmitTimeSheet(errorMsg);
        }
    }
}
