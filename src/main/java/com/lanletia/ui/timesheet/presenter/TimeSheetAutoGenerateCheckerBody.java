package com.lanletia.ui.timesheet.presenter;

/**
 * Body of the timesheet auto-generate calls.
 */
public class TimeSheetAutoGenerateCheckerBody {
}
