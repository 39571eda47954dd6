package com.lanletia.ui.timesheet.presenter.response;

/**
 * Answer of the timesheet auto-generate check.
 */
public class TimeSheetAutoGenerateCheckerResponse {
}
