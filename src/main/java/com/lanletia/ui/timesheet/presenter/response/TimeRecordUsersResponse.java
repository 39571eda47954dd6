package com.lanletia.ui.timesheet.presenter.response;

/**
 * Answer of the timesheet users call.
 */
public class TimeRecordUsersResponse {
}
