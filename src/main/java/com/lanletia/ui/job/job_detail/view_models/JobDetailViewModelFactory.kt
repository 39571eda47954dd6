/*
 * Every JobDetailViewModel it creates gets the same repository instance.
 */
package com.lanletia.ui.job.job_detail.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.job.job_detail.data.repository.JobDetailRepository

/**
 * Builds the job detail screen's JobDetailViewModel over the repository it is given.
 */
class JobDetailViewModelFactory(private val jobDetailRepository: JobDetailRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself yields a
        // JobDetailViewModel; any unrelated class throws IllegalStateException naming it.
        if (modelClass.isAssignableFrom(JobDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return JobDetailViewModel(jobDetailRepository) as T
        }
        throw IllegalStateException("Unsupported ViewModel class: ${modelClass.name}")
    }
}
