/*
 * Each value names one call of the apply-now flow; ApplyNowBottomSheet switches on it to route
 * Success and Error.
 */
package com.lanletia.ui.job.job_detail.apply_now.repository

/**
 * Tags an apply-now result with the call that produced it, so one state stream can serve several
 * operations.
 */
enum class RepositoryFunction {
    PROFILE_COMPLETION,
    APPLY_JOB,
    FILE_DOWNLOAD,
    UPDATE_RESUME,
    UPLOAD_IMAGE,
}
