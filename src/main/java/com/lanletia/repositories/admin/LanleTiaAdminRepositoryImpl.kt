/*
 * Gets and renews the member auth token through the Retrofit API, reporting the outcome as a
 * TokenStatus instead of throwing. getToken and checkAndRefreshTokenIfExpired both pass their Call
 * to executeTokenRequest, which awaits it on the IO dispatcher and sends the result to a success
 * or failure handler. A success saves the token and its expiry and resets the AppController
 * failure counter. Each failed response raises that counter, and once it reaches 3, getToken stops
 * making requests.
 */
package com.lanletia.repositories.admin

import android.content.Context
import android.util.Log
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.TokenStatus
import com.lanletia.presenter.MemberAuthorizeResponse
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.awaitResponse

class LanleTiaAdminRepositoryImpl(
    context: Context,
    retrofitRequest: RetrofitRequest,
    preferences: PreferenceHelper
) : BaseLanleTiaAdminRepository(context, retrofitRequest, preferences) {

    companion object {
        private const val TAG = "LanleTiaAdminRepositoryImpl"
    }

    /**
     * For example, a stored expiry of 1000 with the clock at 1500 triggers a refresh, while a
     * clock of 900 returns Success with no network call.
     */
    override suspend fun checkAndRefreshTokenIfExpired(): TokenStatus {
        val expiryTime = preferences.getLong("token_expire_at")

        // A stored expiry of 0 means there is nothing to refresh
        if (expiryTime != 0L) {
            val currentTime = Date().time

            if (currentTime > expiryTime!!) {
                return refreshToken()
            }
        }

        return TokenStatus.Success
    }

    private suspend fun refreshToken(): TokenStatus {
        val call: Call<MemberAuthorizeResponse> = retrofitRequest.api.getFreshToken()
        return executeTokenRequest(call)
    }

    override suspend fun getToken(userId: String?, isRefreshToken: Boolean): TokenStatus {
        // Returns early after three failures, because only a successful response resets the
        // counter.
        if (isTokenFailureLimitReached()) {
            return TokenStatus.Error(context.getString(R.string.failed))
        }

        // For a refresh, the user ID comes from the locally stored user and the argument is
        // ignored.
        val userIdToUse = resolveUserId(userId, isRefreshToken)
        val body = createTokenRequestBody(userIdToUse)

        val call: Call<MemberAuthorizeResponse> = if (isRefreshToken) {
            retrofitRequest.api.getFreshToken()
        } else {
            retrofitRequest.api.getToken(body)
        }

        return executeTokenRequest(call)
    }

    private fun isTokenFailureLimitReached(): Boolean {
        return AppController.getTokenFailureCounter >= 3
    }

    private fun resolveUserId(userId: String?, isRefreshToken: Boolean): String? {
        return if (isRefreshToken) {
            AppController.getInstance().getDBAccess().getUser().userID
        } else {
            userId
        }
    }

    private fun createTokenRequestBody(userId: String?): HashMap<String, String> {
        val body = hashMapOf(
            "user_id" to (userId ?: ""),
            "company_id" to "example_company"
        )
        Log.d(TAG, "User ID: $userId")
        return body
    }

    private suspend fun executeTokenRequest(call: Call<MemberAuthorizeResponse>): TokenStatus =
        withContext(Dispatchers.IO) {
            try {
                val response = call.awaitResponse()

                if (response.isSuccessful) {
                    val tokenResponse = response.body()
                    // A 2xx reply with a null body or with isSuccess false falls through to the
                    // failure path and counts as a failure.
                    if (tokenResponse != null && tokenResponse.isSuccess) {
                        return@withContext handleSuccessfulTokenResponse(tokenResponse)
                    }
                }

                handleFailedTokenResponse(response.errorBody())
            } catch (e: Exception) {
                // Exceptions from the call become a TokenStatus here instead of propagating to the
                // caller.
                handleTokenRequestException(e)
            }
        }

    private fun handleSuccessfulTokenResponse(response: MemberAuthorizeResponse): TokenStatus {
        val token = response.getToken()

        // The expiry is computed from the server's expired-at value and saved together with the
        // token.
        val expiryTimeMs = calculateTokenExpiryTime(response.getExpiredAt())

        saveTokenData(token, expiryTimeMs)

        logTokenDetails(token, response.getExpiredAt(), expiryTimeMs)

        // The counter is reset only here, so three failures in a row with no success between them
        // block further getToken calls.
        AppController.getTokenFailureCounter = 0

        return TokenStatus.Success
    }

    private fun handleFailedTokenResponse(errorBody: okhttp3.ResponseBody?): TokenStatus {
        // The counter goes up before the error message is read, so it rises even when the error
        // body is null.
        AppController.getTokenFailureCounter++
        val errorMessage = getErrorMessage(errorBody)
        return TokenStatus.Error(errorMessage)
    }

}
