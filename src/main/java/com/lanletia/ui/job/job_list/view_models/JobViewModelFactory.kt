/*
 * Supplies the ViewModelProvider with a JobViewModel built from the two repositories handed to
 * this factory, and rejects any other requested class.
 */
package com.lanletia.ui.job.job_list.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.job.job_detail.apply_now.repository.ProfileRepository
import com.lanletia.ui.job.job_list.data.repository.JobRepository

class JobViewModelFactory (

    private val jobRepository: JobRepository,
    private val profileRepository: ProfileRepository

    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This is also true when a supertype of JobViewModel is requested, so the unchecked
            // cast to T still holds.
            if (modelClass.isAssignableFrom(JobViewModel::class.java)) {
      
                return JobViewModel(jobRepository, profileRepository) as T
            }
      
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
          }
 }
