/*
 * Collects string key constants for the profile screens in one place, so code that stores a value
 * and code that reads it share one spelling. Each value is the lower-case, underscore-separated
 * form of its constant's name, for example IS_NEW_USER is "is_new_user".
 */
package com.lanletia.ui.profile;

/**
 * Holds only static final strings and keeps no state.
 */
public class Constants {

    public static final String IS_NEW_USER = "is_new_user";
    public static final String IS_INITIAL_REGISTRATION = "is_initial_registration";
    public static final String POSITION = "position";
    public static final String PROFILE = "profile";
    public static final String IS_FROM_BLANK_PHONE = "is_from_blank_phone";
    public static final String STATE_CODE = "state_code";
    public static final String SPECIALTY = "specialty";
    public static final String TYPE = "type";
    public static final String SLUG = "slug";
    public static final String AVAILABILITY = "availability";
    public static final String UNAVAILABILITY = "unavailability";
    public static final String JOB_PREFERENCES = "job_preferences";
    public static final String STATE = "state";
    public static final String COUNTRY = "country";
    public static final String COUNTRY_CODE = "country_code";
    public static final String EMPLOYMENT_HISTORY = "employment_history";
    public static final String EDUCATION_HISTORY = "education_history";

    /**
     * This group of keys names custom-item selections: the selected and unselected item lists,
     * their title, and the job type and specialty choices.
     */
    public static final String SELECTED_CUSTOM_ITEMS = "selected_custom_items";
    public static final String TITLE_CUSTOM_ITEMS = "title_custom_items";
    public static final String UNSELECTED_CUSTOM_ITEMS = "unselected_custom_items";
    public static final String JOB_TYPE_LIST = "job_type_list";
    public static final String SELECTED_JOB_TYPE = "selected_job_type";
    public static final String SELECTED_SPECIALTY = "selected_specialty";

    public static final String CUSTOM_QUESTIONS = "custom_questions";
}
