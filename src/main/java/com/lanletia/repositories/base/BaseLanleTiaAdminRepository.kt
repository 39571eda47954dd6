package com.lanletia.repositories.base

import android.content.Context
import android.util.Log
import com.lanletia.R
import com.lanletia.helpers.Commons
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.TokenStatus
import java.util.Date
import okhttp3.ResponseBody

/**
 * Base of the repositories that hold the admin API token: the context, Retrofit request and
 * preferences they work with, the two token calls, and the shared steps of storing a new token.
 */
abstract class BaseLanleTiaAdminRepository(
    protected val context: Context,
    protected val retrofitRequest: RetrofitRequest,
    protected val preferences: PreferenceHelper
) {

    companion object {
        private const val TAG = "BaseLanleTiaAdminRepository"
    }

    /** Refreshes the stored token when its expiry has passed. */
    abstract suspend fun checkAndRefreshTokenIfExpired(): TokenStatus

    /** Asks for a new token, or refreshes the stored one when forceRefresh is set. */
    abstract suspend fun getToken(userId: String?, forceRefresh: Boolean): TokenStatus

    // expiryDuration is given in seconds; the result is an absolute time in milliseconds
    protected fun calculateTokenExpiryTime(expiryDuration: Long): Long {
        return Date().time + (expiryDuration * 1000)
    }

    protected fun saveTokenData(token: String?, expiryTime: Long) {
        preferences.save("user_auth_token", token)
        preferences.save("token_expire_at", expiryTime)
    }

    protected fun logTokenDetails(token: String?, expiryDuration: Long, expiryTime: Long) {
        Log.d(TAG, "Token received: ${!token.isNullOrEmpty()}")
        Log.d(TAG, "Expiry Duration (seconds): $expiryDuration")
        Log.d(TAG, "Formatted Expiry Time: ${Commons.millisToFullDateTime(expiryTime)}")
    }

    protected fun handleTokenRequestException(exception: Exception): TokenStatus {
        return TokenStatus.Error(exception.message ?: context.getString(R.string.something_went_wrong))
    }

    /**
     * The "message" field of the error body, or the generic message when the body or field is
     * missing.
     */
    protected fun getErrorMessage(errorBody: ResponseBody?): String {
        return errorBody?.let {
            retrofitRequest.getErrorMsg(it)[RetrofitRequest.MESSAGE]
        } ?: context.getString(R.string.something_went_wrong)
    }
}
