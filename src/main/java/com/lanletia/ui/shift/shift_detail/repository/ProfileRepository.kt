/*
 * Fetches the account profile with a blocking call and turns the outcome into a ProfileState.
 * fetchProfile checks connectivity and catches exceptions, and executeProfileRequest dispatches on
 * the HTTP code. A 401 goes through the inherited token refresh with one retry, and
 * handleSuccessResponse unwraps a 200 body.
 */
package com.lanletia.ui.shift.shift_detail.repository

import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.ui.fragments.rapid_deployment.response.AccountProfileResponse

class ProfileRepository : BaseRepository() {

    fun fetchProfile(): ProfileState {
        if (!BasicUtils.isNetworkAvailable(context)) {
            return ProfileState.Error(context.getString(R.string.no_internet_connection))
        }

        return try {
            executeProfileRequest()
        } catch (e: Exception) {
            ProfileState.Error(e.message ?: context.getString(R.string.something_went_wrong))
        }
    }

    private fun executeProfileRequest(): ProfileState {
        val response = retrofitRequest.getApi().profile.execute()
        // Only an exact 200 is unwrapped, so a 201 or 204, for example, gives the generic error.
        return when (response.code()) {
            401 -> handleTokenExpiration()
            200 -> handleSuccessResponse(response.body())
            else -> ProfileState.Error(context.getString(R.string.something_went_wrong))
        }
    }

    private fun handleSuccessResponse(profileResponse: AccountProfileResponse?): ProfileState {
        // If a 200 body has isSuccess false or null, its own message is used when present.
        return if (profileResponse?.isSuccess == true) {
            ProfileState.Success(profileResponse.profile)
        } else {
            ProfileState.Error(
                profileResponse?.message ?: context.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Retries once with the refreshed token; if the retry also returns 401 it is reported as an
     * error.
     */
    private fun handleTokenExpiration(): ProfileState {
        val tokenStatus = refreshAuthToken()
        return if (tokenStatus is TokenStatus.Success) {
            // getApi() is called again after refreshAuthToken has reconfigured retrofitRequest. An
            // exception here reaches fetchProfile's catch.
            val retryResponse = retrofitRequest.getApi().profile.execute()
            if (retryResponse.code() == 200) handleSuccessResponse(retryResponse.body())
            else ProfileState.Error(context.getString(R.string.something_went_wrong))
        } else {
            ProfileState.Error((tokenStatus as TokenStatus.Error).message)
        }
    }
}
