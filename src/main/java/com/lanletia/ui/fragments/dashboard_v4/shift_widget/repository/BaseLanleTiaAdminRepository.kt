/*
 * Gets auth tokens for subclass repositories through blocking Retrofit calls, so it must run off
 * the main thread. getToken first checks a failure counter shared through AppController. It then
 * picks the refresh endpoint or the user-based endpoint and executes the call. On success it
 * stores the token and an absolute expiry time in preferences and resets the counter. A
 * non-successful response increments the counter, while a thrown exception returns an error
 * without counting.
 */
package com.lanletia.ui.fragments.dashboard_v4.shift_widget.repository

import android.content.Context
import android.util.Log
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.Commons
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.presenter.MemberAuthorizeResponse
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Call

abstract class BaseLanleTiaAdminRepository {

    companion object {
        /**
         * Once this many failed responses have been counted, getToken returns an error without any
         * request until a success resets the counter. For example, three rejected responses in a
         * row block the fourth call.
         */
        private const val TOKEN_FAILURE_LIMIT = 3
        private const val TAG = "BaseLanleTiaAdminRepository"
    }

    /**
     * The application context is used for preferences, the Retrofit instance and error strings
     * shared by every subclass.
     */
    protected val context: Context = AppController.getInstance()
    protected val retrofitRequest: RetrofitRequest = RetrofitRequest.getInstance(context)
    private val preferences: PreferenceHelper = PreferenceHelper.getInstance(context)

    /**
     * This result of a token fetch lets subclasses branch with an exhaustive when, and Error
     * carries a message ready to show.
     */
    protected sealed class TokenStatus {
        data object Success : TokenStatus()
        data class Error(val message: String) : TokenStatus()
    }

    protected fun getToken(userId: String?, isRefreshToken: Boolean): TokenStatus {
        if (isTokenFailureLimitReached()) {
            return TokenStatus.Error(context.getString(R.string.failed))
        }

        val resolvedUserId = resolveUserId(userId, isRefreshToken)
        val requestBody = createTokenRequestBody(resolvedUserId)

        // The request body built above is sent only on the non-refresh path, and freshToken takes
        // no body.
        val tokenCall = if (isRefreshToken) {
            retrofitRequest.api.freshToken
        } else {
            retrofitRequest.api.getToken(requestBody)
        }

        return executeTokenRequest(tokenCall)
    }

    private fun isTokenFailureLimitReached(): Boolean {
        return AppController.getTokenFailureCounter >= TOKEN_FAILURE_LIMIT
    }

    /**
     * On refresh the passed userId is ignored and the stored user's ID is used, so callers may
     * pass null.
     */
    private fun resolveUserId(userId: String?, isRefreshToken: Boolean): String? {
        return if (isRefreshToken) {
            AppController.getInstance().dbAccess.user.userID
        } else {
            userId
        }
    }

    private fun createTokenRequestBody(userId: String?): HashMap<String, String> {
        val requestBody = hashMapOf(
            "user_id" to (userId ?: ""),
            "company_id" to "your_company_id"
        )
        Log.d(TAG, "User ID: $userId")
        return requestBody
    }

    private fun executeTokenRequest(call: Call<MemberAuthorizeResponse>): TokenStatus {
        return try {
            val response = call.execute()

            // Success needs both an HTTP 2xx code and isSuccess true. A 2xx with isSuccess false
            // goes to the failure path and increments the counter. The assertion on the next line
            // relies on this check having already seen a non-null body.
            if (response.isSuccessful && response.body()?.isSuccess == true) {
                handleSuccessfulTokenResponse(response.body()!!)
            } else {
                handleFailedTokenResponse(response.errorBody())
            }
        } catch (e: Exception) {
            handleTokenRequestException(e)
        }
    }

    private fun handleSuccessfulTokenResponse(responseBody: MemberAuthorizeResponse): TokenStatus {
        val token = responseBody.token
        val expiryDuration = responseBody.expiredAt
        val expiryTime = calculateTokenExpiryTime(expiryDuration)

        saveTokenData(token, expiryTime)
        logTokenDetails(token, expiryDuration, expiryTime)

        // The counter resets only here, so one success clears earlier failures.
        AppController.getTokenFailureCounter = 0
        return TokenStatus.Success
    }

    // expiryDuration is given in seconds; the result is an absolute time in milliseconds
    private fun calculateTokenExpiryTime(expiryDuration: Long): Long {
        // For example, an expiredAt of 3600 stores the current time plus 3,600,000 ms.
        return Date().time + (expiryDuration * 1000)
    }

    private fun saveTokenData(token: String?, expiryTime: Long) {
        preferences.save("user_auth_token", token)
        preferences.save("token_expire_at", expiryTime)
    }

    private fun logTokenDetails(token: String?, expiryDuration: Long, expiryTime: Long) {
        Log.d(TAG, "Token received: ${!token.isNullOrEmpty()}")
        Log.d(TAG, "Expiry Duration (seconds): $expiryDuration")
        Log.d(TAG, "Token Expiry Time (ms): $expiryTime")
        Log.d(TAG, "Formatted Expiry Time: ${Commons.millisToFullDateTime(expiryTime)}")
    }

    private fun handleFailedTokenResponse(errorBody: ResponseBody?): TokenStatus {
        // Only this path counts toward TOKEN_FAILURE_LIMIT.
        AppController.getTokenFailureCounter++
        return TokenStatus.Error(getErrorMessage(errorBody))
    }

    private fun handleTokenRequestException(exception: Exception): TokenStatus {
        Log.e(TAG, "Token request failed: ${exception.message}")
        // The exception's own message is preferred, and the generic string is used only when it is
        // null.
        return TokenStatus.Error(exception.message ?: context.getString(R.string.something_went_wrong))
    }

    private fun getErrorMessage(errorBody: ResponseBody?): String {
        return errorBody?.let {
            // The error body is parsed into a map and its "message" entry is read. When there is
            // no body or no message, the result falls back to the generic string.
            retrofitRequest.getErrorMsg(it)["message"] as String?
        } ?: context.getString(R.string.something_went_wrong)
    }
}
