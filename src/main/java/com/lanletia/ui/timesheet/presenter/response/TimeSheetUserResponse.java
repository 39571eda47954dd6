package com.lanletia.ui.timesheet.presenter.response;

/**
 * Answer of the manager's timesheet users call.
 */
public class TimeSheetUserResponse {
}
