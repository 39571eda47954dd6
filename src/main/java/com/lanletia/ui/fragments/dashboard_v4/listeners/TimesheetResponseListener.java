/*
 * Callback contract that delivers the pending, approved and rejected timesheet counts, or a
 * failure message.
 */
package com.lanletia.ui.fragments.dashboard_v4.listeners;

public interface TimesheetResponseListener {
    void onSuccessGetTimesheet(int pending, int approved, int rejected);
    void onFailedGetTimesheet(String message);
}
