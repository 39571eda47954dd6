/*
 * Outcomes of job-detail data calls: idle, loading, success with the job and its originating call,
 * or an error message.
 */
package com.lanletia.ui.job.job_detail.data.repository

import com.lanletia.models.Job

sealed class JobDetailState {
    data object Idle : JobDetailState()
    data object Loading: JobDetailState()
    data class Success(
        val job: Job? = null,
        val repositoryFunction: RepositoryFunction
    ): JobDetailState()
    data class Error(val message: String, val repositoryFunction: RepositoryFunction? = null): JobDetailState()
}
