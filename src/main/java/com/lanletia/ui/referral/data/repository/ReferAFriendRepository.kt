/*
 * Sends a friend referral to the admin API by SMS or by email, or fetches a share message, and
 * turns the HTTP outcome into a ReferAFriendState. Each public method records which operation is
 * running, then goes through performNetworkOperation, which checks connectivity and turns any
 * thrown exception into an error state. Each submit method makes a synchronous Retrofit call and
 * passes the status code to handleApiResponse. A 401 leads to one token refresh and one repeat of
 * the same submit, guarded by an instance flag.
 */
package com.lanletia.ui.referral.data.repository

import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.ReferAFriend
import com.lanletia.models.TokenStatus
import com.lanletia.presenter.ReferAFriendResponse
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import java.net.HttpURLConnection

class ReferAFriendRepository {
    private val context = AppController.getInstance()
    private val repositoryFactory = DefaultRepositoryFactory(
        context,
        PreferenceHelper.getInstance(context)
    )
    private val adminRepository = repositoryFactory.createAdminRepository()
    private val adminRetrofitRequest = repositoryFactory.adminRetrofitRequest
    /**
     * Set by every public method before its request and read by parseReferAFriendResponse to tag
     * the result, so calls on one instance must run one at a time or a later call overwrites the
     * tag an earlier one reads.
     */
    private lateinit var repositoryFunction: RepositoryFunction
    /**
     * True only while a repeated request after a token refresh is running, so a second 401 inside
     * that request stops instead of refreshing again.
     */
    private var isRetryingAfterTokenRefresh = false

    suspend fun referAFriendByPhone(isJob: Int, referral: ReferAFriend): ReferAFriendState {
        repositoryFunction = RepositoryFunction.REFER_A_FRIEND_BY_PHONE
        return performNetworkOperation {
            submitPhoneReferral(isJob, referral)
        }
    }

    suspend fun referAFriendByEmail(isJob: Int, referral: ReferAFriend): ReferAFriendState {
        repositoryFunction = RepositoryFunction.REFER_A_FRIEND_BY_EMAIL
        return performNetworkOperation {
            submitEmailReferral(isJob, referral)
        }
    }

    /**
     * Sends the same SMS referral request as referAFriendByPhone, and only the GET_SHARE_MESSAGE
     * tag on the result differs.
     */
    suspend fun getShareMessage(isJob: Int, referral: ReferAFriend): ReferAFriendState {
        repositoryFunction = RepositoryFunction.GET_SHARE_MESSAGE
        return performNetworkOperation {
            submitPhoneReferral(isJob, referral)
        }
    }

    private suspend fun performNetworkOperation(operation: suspend () -> ReferAFriendState): ReferAFriendState {
        if (!isNetworkAvailable())
            return ReferAFriendState.Error(
                context.getString(R.string.no_internet_connection)
            )
        // Exceptions from execute() or from parsing land here, and the exception's message is
        // preferred over the generic text.
        return try {
            operation()
        } catch (e: Exception) {
            ReferAFriendState.Error(
                e.message ?: context.getString(R.string.something_went_wrong)
            )
        }
    }

    private fun isNetworkAvailable(): Boolean {
        return BasicUtils.isNetworkAvailable(context)
    }

    private suspend fun submitPhoneReferral(isJob: Int, referral: ReferAFriend): ReferAFriendState {
        val response = adminRetrofitRequest.api.referAFriendSms(
            referral.firstName,
            referral.lastName,
            referral.referalFirstName,
            referral.referalLastName,
            referral.email,
            referral.phone,
            referral.jobId,
            referral.companyId,
            referral.userId,
            referral.userEmail,
            isJob
        ).execute()
        // The retry handler re-runs the whole submit method, so a fresh request is built and its
        // own status code is handled again.
        return handleApiResponse(
            responseCode = response.code(),
            successHandler = { parseReferAFriendResponse(response.body()) },
            retryHandler = { retryWithAdminTokenRefresh { submitPhoneReferral(isJob, referral) } }
        )
    }

    private suspend fun submitEmailReferral(isJob: Int, referral: ReferAFriend): ReferAFriendState {
        val response = adminRetrofitRequest.api.referAFriendEmail(
            referral.firstName,
            referral.lastName,
            referral.referalFirstName,
            referral.referalLastName,
            referral.email,
            referral.phone,
            referral.jobId,
            referral.companyId,
            referral.userId,
            referral.userEmail,
            isJob
        ).execute()
        return handleApiResponse(
            responseCode = response.code(),
            successHandler = { parseReferAFriendResponse(response.body()) },
            retryHandler = { retryWithAdminTokenRefresh { submitEmailReferral(isJob, referral) } }
        )
    }

    private suspend fun handleApiResponse(
        responseCode: Int,
        successHandler: () -> ReferAFriendState,
        retryHandler: suspend () -> ReferAFriendState
    ): ReferAFriendState {
        // For example, 200 parses the body, 401 tries a token refresh, and 500 or 404 gives the
        // generic error without a repositoryFunction tag.
        return when (responseCode) {
            HttpURLConnection.HTTP_OK -> successHandler()
            HttpURLConnection.HTTP_UNAUTHORIZED -> retryHandler()
            else -> ReferAFriendState.Error(
                context.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * On a 401, asks adminRepository for a token with the second argument true and re-runs the
     * request once it succeeds. A 401 on the retried request yields the generic error without
     * another attempt.
     */
    private suspend fun retryWithAdminTokenRefresh(retryOperation: suspend () -> ReferAFriendState): ReferAFriendState {
        // For example, a first 401 refreshes the token and repeats the request, and if that
        // request also returns 401 the flag is already true, so the generic error comes back here.
        if (isRetryingAfterTokenRefresh)
            return ReferAFriendState.Error(context.getString(R.string.something_went_wrong))
        return when (val tokenStatus = adminRepository.getToken(null, true)) {
            is TokenStatus.Success -> {
                isRetryingAfterTokenRefresh = true
                try {
                    retryOperation()
                } finally {
                    // Reset in finally so that a repeated request that throws still lets a later
                    // call refresh the token.
                    isRetryingAfterTokenRefresh = false
                }
            }
            is TokenStatus.Error -> ReferAFriendState.Error(tokenStatus.message)
        }
    }


    private fun parseReferAFriendResponse(response: ReferAFriendResponse?): ReferAFriendState {
        // success is compared with true, so a null success counts as failure just like false.
        return if (response != null && response.success == true) {
            ReferAFriendState.Success(referAFriendData = response.data, repositoryFunction = repositoryFunction)
        } else {
            // A failure with a null body or null data falls back to the generic message, and the
            // result is still tagged with the current operation.
            ReferAFriendState.Error(
                message = response?.data?.message
                    ?: context.getString(R.string.something_went_wrong),
                repositoryFunction = repositoryFunction
            )
        }
    }

}
