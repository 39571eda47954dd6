package com.lanletia.ui.job.job_detail.apply_now.view_models

import java.io.File

/**
 * What the profile-picture picker last gave: the picked image copied to the cache, or a message
 * when it could not be read.
 */
data class ImagePickerState(
    val file: File? = null,
    val message: String = ""
)
