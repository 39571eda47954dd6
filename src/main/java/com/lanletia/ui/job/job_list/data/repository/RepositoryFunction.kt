/*
 * Names the repository operation that a JobState.Success result came from.
 */
package com.lanletia.ui.job.job_list.data.repository

enum class RepositoryFunction{
    GET_CUSTOM_FILTERS,
    GET_APP_SETTINGS,
    UPDATE_JOB_FILTER_PREFERENCE
}
