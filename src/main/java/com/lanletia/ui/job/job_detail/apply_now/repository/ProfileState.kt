/*
 * Profile load states; ProfileRepository returns only Success or Error, so callers set Loading
 * themselves.
 */
package com.lanletia.ui.job.job_detail.apply_now.repository

import com.lanletia.ui.fragments.rapid_deployment.model.Profile

sealed class ProfileState {

    data object Loading : ProfileState()

    data class Success(val data: Profile) : ProfileState()

    data class Error(val message: String) : ProfileState()
}
