/*
 * Two-outcome callback for a timesheet submission; neither method carries the submitted data, only
 * a message.
 */
package com.lanletia.ui.fragments.dashboard_v4.listeners;

/**
 * Callback for a shift timesheet submitted from the dashboard: a message on success or failure.
 */
public interface SubmitTimesheetListener {
    void onSuccessSubmitTimeSheet(String message);
    void onFailedSubmitTimeSheet(String message);
}
