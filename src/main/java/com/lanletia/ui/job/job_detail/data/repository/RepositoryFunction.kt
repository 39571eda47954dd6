/*
 * Names which repository call produced a state; currently only job detail.
 */
package com.lanletia.ui.job.job_detail.data.repository

enum class RepositoryFunction {
    GET_JOB_DETAIL,
}
