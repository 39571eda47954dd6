/*
 * JobList2Fragment implements this and, on confirm, keeps the preference and opens
 * EnterRadiusDialog to finish it.
 */
package com.lanletia.ui.job.job_list.listener

import com.lanletia.models.JobFilterPreference

/**
 * Receives the location the user confirmed in EnterLocationDialog, as the job filter preference
 * that carries its coordinates.
 */
interface EnterLocationDialogListener {
    fun onConfirm(jobFilterPreference: JobFilterPreference)
}
