package com.lanletia.models;

/**
 * Timesheet as the server returns it after it was submitted.
 */
public class TimeSheetSubmissionData {
}
