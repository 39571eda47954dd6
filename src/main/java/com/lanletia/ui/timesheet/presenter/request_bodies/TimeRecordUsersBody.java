package com.lanletia.ui.timesheet.presenter.request_bodies;

/**
 * Body of the timesheet users call.
 */
public class TimeRecordUsersBody {
}
