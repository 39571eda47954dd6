package com.lanletia.ui.job.job_list.ui.adapter

/**
 * How the job list shows its rows: which date to show (null keeps each job's own setting) and
 * whether the description is shown.
 */
data class JobDisplayConfig(
    val dateFormat: String?,
    val showJobDescription: Boolean
)
