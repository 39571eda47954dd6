/*
 * Loads the user's account profile and maps every outcome to a ProfileState. fetchProfile checks
 * connectivity first, then runs the profile call synchronously. A 200 body is checked for
 * isSuccess, a 401 goes through one token refresh, and any other code becomes a generic error.
 * Exceptions thrown anywhere along the way become an Error carrying the exception's message.
 */
package com.lanletia.ui.job.job_detail.apply_now.repository

import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.fragments.rapid_deployment.response.AccountProfileResponse

class ProfileRepository {

    private val context: AppController = AppController.getInstance()
    private val repositoryFactory = DefaultRepositoryFactory(
        context,
        PreferenceHelper.getInstance(context)
    )
    private val onDemandRepository = repositoryFactory.createOnDemandRepository()
    private val onDemandRetrofitRequest: RetrofitRequest =
        repositoryFactory.onDemandRetrofitRequest

    /**
     * Fetch user profile with token refresh handling
     */
    suspend fun fetchProfile(): ProfileState {
        return try {

            when {
                // When offline, this returns a localized error before any request is made.
                !BasicUtils.isNetworkAvailable(context) -> {
                    val errorMessage = context.getString(R.string.no_internet_connection)
                    return ProfileState.Error(errorMessage)
                }

                else -> executeProfileRequest()
            }

        } catch (exception: Exception) {
            // This catches failures from the first request, the token refresh and the retry; a
            // null exception message falls back to the generic string.
            val errorMessage =
                exception.message ?: context.getString(R.string.something_went_wrong)

            ProfileState.Error(errorMessage)
        }
    }

    private suspend fun executeProfileRequest(): ProfileState {
        // execute blocks the current thread until the response arrives.
        val response = onDemandRetrofitRequest.api.profile.execute()
        return when (response.code()) {
            200 -> handleSuccessResponse(response.body())
            // A 401 triggers one token refresh and a single retry; if the retry also fails, an
            // Error state is returned.
            401 -> handleTokenExpiration()
            else -> ProfileState.Error(context.getString(R.string.something_went_wrong))
        }
    }

    private fun handleSuccessResponse(profileResponse: AccountProfileResponse?): ProfileState {
        return when {
            // A 200 with a null body or with isSuccess false still yields Error. The server's
            // message is preferred: isSuccess false with message "x" gives Error("x").
            profileResponse != null && profileResponse.isSuccess -> {
                ProfileState.Success(profileResponse.profile)
            }

            else -> {
                val errorMessage = profileResponse?.message
                    ?: context.getString(R.string.something_went_wrong)
                ProfileState.Error(errorMessage)
            }
        }
    }

    private suspend fun handleTokenExpiration(): ProfileState {
        return when (val tokenResult = onDemandRepository.refreshAuthToken()) {
            is TokenStatus.Success -> {
                // Retry profile request once after successful token refresh
                val retryResponse = onDemandRetrofitRequest.api.profile.execute()
                // Only a 200 is accepted on the retry; a second 401 is not refreshed again and
                // becomes the generic error.
                if (retryResponse.code() == 200) handleSuccessResponse(retryResponse.body())
                else ProfileState.Error(context.getString(R.string.something_went_wrong))
            }

            is TokenStatus.Error -> {
                // When the refresh fails, the TokenStatus message is passed through unchanged.
                ProfileState.Error(tokenResult.message)
            }
        }
    }

}
