/*
 * Defines the states of the job list data calls; Success carries optional payloads tagged with the
 * repository function that produced them.
 */
package com.lanletia.ui.job.job_list.data.repository

import com.lanletia.ui.fragments.job.custom_filter.CustomFilter
import com.lanletia.ui.job.job_list.data.models.MobileAppSettings

sealed class JobState {
    data object Loading : JobState()

    data class Success (
         val customFilters: List<CustomFilter>? = null,
         val mobileAppSettings: MobileAppSettings?=null,
         val isSuccess: Boolean? = null,
         val repositoryFunction: RepositoryFunction,
    ) : JobState()

    /**
     * Carries a message string rather than an exception.
     */
    data class Error(val message: String) : JobState()
}
