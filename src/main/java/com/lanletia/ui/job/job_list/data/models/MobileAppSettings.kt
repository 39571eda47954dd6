/*
 * Groups optional app settings that all default to null, so an unset value stays distinct from
 * false or empty. Serializable permits Java serialization.
 */
package com.lanletia.ui.job.job_list.data.models

import java.io.Serializable

data class MobileAppSettings(
    val dateConfig: String? = null,
    val jobDescription: Boolean? = null,
    val displayResumeReminder: Boolean? = null,
    val requiredResume: Boolean? = null,
    val useApplyLink: Boolean? = null,
    val requiredProfilePicture: Boolean? = null,
    val generalJobLink: String? = null,
) : Serializable
