package com.lanletia.ui.timesheet.presenter.response;

/**
 * Answer of the timesheet user call.
 */
public class TimeSheetTimeRecordResponse {
}
