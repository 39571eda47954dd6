/*
 * Sends the reauth call synchronously with execute, so the suspend function holds its thread until
 * the answer comes. Success needs a 2xx code, success true and a non-empty token. Only then is the
 * token stored and installed. Every other outcome, any exception included, returns
 * TokenStatus.Error.
 */
package com.lanletia.repositories.base

import android.content.Context
import com.lanletia.R
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.TokenStatus

/**
 * Holds the on-demand API token: refreshes it for the stored on-demand user and hands the new
 * token to the on-demand RetrofitRequest.
 */
class BaseLanleTiaOnDemandApiV2Repository(
    private val context: Context,
    private val retrofitRequest: RetrofitRequest,
    private val preferences: PreferenceHelper
) {

    suspend fun refreshAuthToken(): TokenStatus {
        return try {
            val userId = preferences.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id")
            val response = retrofitRequest.api.rapidDeploymentReauthToken(userId).execute()
            val token = response.body()?.data?.token
            if (response.isSuccessful && response.body()?.success == true && !token.isNullOrEmpty()) {
                preferences.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", token)
                // Installed after saving. Later requests through this RetrofitRequest carry the
                // new token, and DefaultRepositoryFactory reads the same key when it builds its
                // on-demand request.
                retrofitRequest.setRetrofitBuilderWithToken(token)
                TokenStatus.Success
            } else {
                // A failing code or body message is not read here, so callers only see the generic
                // text.
                TokenStatus.Error(context.getString(R.string.something_went_wrong))
            }
        } catch (e: Exception) {
            TokenStatus.Error(e.message ?: context.getString(R.string.something_went_wrong))
        }
    }
}
