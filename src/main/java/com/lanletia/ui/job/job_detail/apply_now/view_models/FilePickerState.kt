package com.lanletia.ui.job.job_detail.apply_now.view_models

/**
 * What the resume picker last reported: a message when the picked file could not be read.
 */
data class FilePickerState(
    val message: String = ""
)
