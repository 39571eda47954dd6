package com.lanletia.repositories.factory

import android.content.Context
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.repositories.admin.LanleTiaAdminRepositoryImpl
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository

/**
 * Builds the admin API access the Kotlin repositories share: a Retrofit request on the admin host
 * (made fresh, so it carries the token stored at that moment) and the repository that keeps the
 * admin token.
 */
class DefaultRepositoryFactory(
    private val context: Context,
    private val preferenceHelper: PreferenceHelper
) {

    @get:JvmName("adminRetrofitRequest")
    val adminRetrofitRequest: RetrofitRequest
        get() = getAdminRetrofitRequest()

    fun getAdminRetrofitRequest(): RetrofitRequest = RetrofitRequest.getInstance(context)

    fun createAdminRepository(): BaseLanleTiaAdminRepository =
        LanleTiaAdminRepositoryImpl(context, getAdminRetrofitRequest(), preferenceHelper)
}
