package com.lanletia.repositories.factory

import android.content.Context
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.repositories.admin.LanleTiaAdminRepositoryImpl
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository

/**
 * Builds what a feature repository needs to call the admin API: the token repository and a
 * RetrofitRequest that carries the stored token (made fresh, so it carries the token stored at
 * that moment; callers read it as getAdminRetrofitRequest() or as the property).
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
}
