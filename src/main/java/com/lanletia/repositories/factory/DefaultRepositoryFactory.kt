/*
 * The admin side calls RetrofitRequest.getInstance on every access. The on-demand side is built
 * lazily on first use, then returned by both the getter and the property. On that first use a
 * stored on-demand token is applied; otherwise only the on-demand base URL is set. Each
 * createOnDemandRepository call wraps a new repository around that one request.
 */
package com.lanletia.repositories.factory

import android.content.Context
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.repositories.admin.LanleTiaAdminRepositoryImpl
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import com.lanletia.repositories.base.BaseLanleTiaOnDemandApiV2Repository

/**
 * Builds what a feature repository needs to call the admin API: the token repository and a
 * RetrofitRequest that carries the stored token (made fresh, so it carries the token stored at
 * that moment; callers read it as getAdminRetrofitRequest() or as the property), and the same for
 * the on-demand API (its host, with the stored on-demand token when there is one; one instance
 * per factory, shared with the on-demand token repository).
 */
class DefaultRepositoryFactory(
    private val context: Context,
    private val preferenceHelper: PreferenceHelper
) {

    @get:JvmName("adminRetrofitRequest")
    val adminRetrofitRequest: RetrofitRequest
        get() = getAdminRetrofitRequest()

    fun createAdminRepository(): BaseLanleTiaAdminRepository {
        return LanleTiaAdminRepositoryImpl(context, getAdminRetrofitRequest(), preferenceHelper)
    }

    fun getAdminRetrofitRequest(): RetrofitRequest {
        return RetrofitRequest.getInstance(context)
    }

    /**
     * Renamed to avoid the same clash with getOnDemandRetrofitRequest().
     */
    @get:JvmName("onDemandRetrofitRequest")
    val onDemandRetrofitRequest: RetrofitRequest
        get() = getOnDemandRetrofitRequest()

    fun createOnDemandRepository(): BaseLanleTiaOnDemandApiV2Repository {
        return BaseLanleTiaOnDemandApiV2Repository(context, getOnDemandRetrofitRequest(), preferenceHelper)
    }

    // One per factory, so the token its on-demand repository refreshes is the one the calls carry
    private val onDemandRequest: RetrofitRequest by lazy {
        val request = RetrofitRequest.getInstance(context)
        val token = preferenceHelper.getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token")
        // A null or empty stored token counts as none, so the request then only gets the on-demand
        // base URL.
        if (!token.isNullOrEmpty()) {
            request.setRetrofitBuilderWithToken(token)
        } else {
            request.setCustomBaseUrl(RetrofitRequest.getOndemandBaseUrl())
        }
        request
    }

    fun getOnDemandRetrofitRequest(): RetrofitRequest = onDemandRequest
}
