/*
 * A subclass gets a token, turns its lifetime into an absolute expiry with the shared helper,
 * stores both under fixed preference keys and logs the result. A failure becomes TokenStatus.Error
 * carrying the exception's message, the error body's message or the generic string. The context,
 * RetrofitRequest and PreferenceHelper come in through the constructor and are visible to
 * subclasses.
 */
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
 * Base of the repositories that hold the admin API token: subclasses fetch or refresh the token,
 * this class keeps what they share (storing the token with its expiry and reading error bodies).
 */
abstract class BaseLanleTiaAdminRepository(
    protected val context: Context,
    protected val retrofitRequest: RetrofitRequest,
    protected val preferences: PreferenceHelper
) {

    companion object {
        private const val TAG = "BaseLanleTiaAdminRepository"
    }

    abstract suspend fun checkAndRefreshTokenIfExpired(): TokenStatus

    abstract suspend fun getToken(userId: String?, forceRefresh: Boolean): TokenStatus

    // expiredAt is given in seconds; the result is an absolute time in milliseconds
    protected fun calculateTokenExpiryTime(expiredAt: Long): Long {
        // For example, a 3600-second lifetime computed at time T ms gives T + 3,600,000.
        return Date().time + (expiredAt * 1000)
    }

    protected fun saveTokenData(token: String?, expiryTimeMs: Long) {
        preferences.save("user_auth_token", token)
        // Stored in milliseconds as calculated, so a reader compares it with the current time in
        // milliseconds.
        preferences.save("token_expire_at", expiryTimeMs)
    }

    protected fun logTokenDetails(token: String?, expiredAt: Long, expiryTimeMs: Long) {
        // Logs only whether a token arrived, never the token itself.
        Log.d(TAG, "Token received: ${!token.isNullOrEmpty()}")
        Log.d(TAG, "Expiry Duration (seconds): $expiredAt")
        Log.d(TAG, "Formatted Expiry Time: ${Commons.millisToFullDateTime(expiryTimeMs)}")
    }

    protected fun handleTokenRequestException(e: Exception): TokenStatus {
        // An exception with a null message falls back to the generic string.
        return TokenStatus.Error(e.message ?: context.getString(R.string.something_went_wrong))
    }

    /**
     * The "message" of the error body, or a generic message when the body or field is missing.
     */
    protected fun getErrorMessage(errorBody: ResponseBody?): String {
        return errorBody?.let {
            retrofitRequest.getErrorMsg(it)[RetrofitRequest.MESSAGE]
        } ?: context.getString(R.string.something_went_wrong)
    }
}
