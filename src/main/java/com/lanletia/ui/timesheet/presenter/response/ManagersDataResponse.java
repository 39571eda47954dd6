package com.lanletia.ui.timesheet.presenter.response;

/**
 * Answer of the nearest managers call.
 */
public class ManagersDataResponse {
}
