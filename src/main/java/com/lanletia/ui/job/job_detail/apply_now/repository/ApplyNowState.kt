/*
 * Outcome states for apply-now repository calls: Loading, Success with an optional message, stream
 * and file name, or Error; Success must name its RepositoryFunction, while Error may leave it
 * null.
 */
package com.lanletia.ui.job.job_detail.apply_now.repository

import java.io.InputStream

sealed class ApplyNowState {

    data object Loading : ApplyNowState()

    data class Success(
        val message: String? = null,
        val byteStream: InputStream? = null,
        val fileName: String? = null,
        val repositoryFunction: RepositoryFunction
    ) :
        ApplyNowState()

    data class Error(val message: String, val repositoryFunction: RepositoryFunction? = null) :
        ApplyNowState()
}
