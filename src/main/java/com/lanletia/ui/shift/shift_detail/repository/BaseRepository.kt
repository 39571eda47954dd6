/*
 * Gives repositories a shared, configured RetrofitRequest and a blocking token refresh.
 * Construction sets up the client with the stored token when there is one, otherwise with the
 * on-demand base URL. Subclasses call refreshAuthToken after a 401; it saves the new token and
 * reconfigures the client so their retry uses it.
 */
package com.lanletia.ui.shift.shift_detail.repository

import android.content.Context
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import okhttp3.ResponseBody

abstract class BaseRepository {
    protected val context: Context = AppController.getInstance() as Context
    protected val retrofitRequest: RetrofitRequest = RetrofitRequest.getInstance(context)
    private val preferences: PreferenceHelper = PreferenceHelper.getInstance(context)
    private val baseUrl: String = RetrofitRequest.getOndemandBaseUrl()

    /**
     * Initialize Retrofit with appropriate authentication configuration
     */
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the four
        // properties above are already set here.
        initializeRetrofit()
    }

    private fun initializeRetrofit() {
        val token = preferences.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token")
        if (!token.isNullOrEmpty()) {
            retrofitRequest.setRetrofitBuilderWithToken(token)
        } else {
            retrofitRequest.setCustomBaseUrl(baseUrl)
        }
    }

    /**
     * Runs the reauth call with execute(), which blocks the calling thread, and reports every
     * outcome as a TokenStatus instead of throwing.
     */
    protected fun refreshAuthToken(): TokenStatus {
        if (!BasicUtils.isNetworkAvailable(context)) {
            return TokenStatus.Error(context.getString(R.string.no_internet_connection))
        }

        return try {
            val userId = preferences.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id")
            val response = retrofitRequest.getApi().rapidDeploymentReauthToken(userId).execute()

            // A 200 whose body has success false also goes to the else branch, and Retrofit's
            // errorBody() is null for 2xx responses, so that case gets the generic message.
            if (response.isSuccessful && response.body()?.success == true) {
                val newToken = response.body()?.data?.token
                updateAuthToken(newToken)
                TokenStatus.Success
            } else {
                TokenStatus.Error(getErrorMessage(response.errorBody()))
            }
        } catch (e: Exception) {
            TokenStatus.Error(e.message ?: context.getString(R.string.something_went_wrong))
        }
    }

    private fun updateAuthToken(newToken: String?) {
        // A null or empty token leaves the saved token and the client as they were.
        if (!newToken.isNullOrEmpty()) {
            preferences.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", newToken)
            retrofitRequest.setRetrofitBuilderWithToken(newToken)
        }
    }

    private fun getErrorMessage(errorBody: ResponseBody?): String {
        return errorBody?.let {
            // Uses the "message" entry of the parsed error body. A missing entry falls back to the
            // generic text, and a non-string value throws inside refreshAuthToken's try, which
            // turns it into an Error.
            retrofitRequest.getErrorMsg(it)["message"] as String?
        } ?: context.getString(R.string.something_went_wrong)
    }

    protected sealed class TokenStatus {
        data object Success : TokenStatus()
        data class Error(val message: String) : TokenStatus()
    }
}
