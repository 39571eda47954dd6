package com.lanletia.ui.profile.employment_history;

/**
 * Body that saves the worker's employment history.
 */
public class EmploymentHistoryRequestBody {
}
