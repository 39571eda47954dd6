package com.lanletia.ui.profile.education_history;

/**
 * Body that saves the worker's education history.
 */
public class EducationHistoryRequestBody {
}
