/*
 * JobList2Fragment copies both values onto its stored preference and saves it.
 */
package com.lanletia.ui.job.job_list.listener

/**
 * Receives the search radius and its unit ("mi" or "km") picked in EnterRadiusDialog.
 */
interface EnterRadiusDialogListener {
    fun onSelectRadius(radius: Int, unit: String)
}
