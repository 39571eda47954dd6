/*
 * Builds the Flow of paged career resources that callers collect. Construction takes an admin
 * repository and its Retrofit request from one factory. Each collection of careerResourcesPager
 * first checks the admin token and refreshes it if expired, and only on success hands over to a
 * Pager whose sources use that Retrofit request.
 */
package com.lanletia.ui.career_resources.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lanletia.AppController
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.career_resources.data.models.CareerResources

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CareerResourcesRepository {

    private val context: AppController
    private val repositoryFactory: DefaultRepositoryFactory
    private val adminRepository: BaseLanleTiaAdminRepository
    private val adminRetrofitRequest: RetrofitRequest

    /**
     * The order matters because the factory needs the preference helper, and the factory supplies
     * both the admin repository and the Retrofit request.
     */
    init {
        context = AppController.getInstance()
        val preferenceHelper = PreferenceHelper.getInstance(context)
        repositoryFactory = DefaultRepositoryFactory(context, preferenceHelper)
        adminRepository = repositoryFactory.createAdminRepository()
        adminRetrofitRequest = repositoryFactory.adminRetrofitRequest
    }

    companion object {
        /**
         * This is the Pager's pageSize only; the paging source ignores load sizes and always
         * requests 10 items per page number.
         */
        private const val PAGE_SIZE = 1
        private const val PREFETCH_DISTANCE = 1
    }

    fun careerResourcesPager(): Flow<PagingData<CareerResources>> = flow {
        // The token is checked once per collection. Paging sources that the Pager creates later on
        // refresh do not check it again. An Error status reaches the collector as an exception,
        // and any other non-Success status completes the flow without emitting.
        when (val tokenStatus = adminRepository.checkAndRefreshTokenIfExpired()) {
            is TokenStatus.Success -> {
                emitAll(createPagingFlow())
            }
            is TokenStatus.Error -> {
                throw Exception(tokenStatus.message)
            }
            else -> {}
        }
    }.flowOn(Dispatchers.IO)

    private fun createPagingFlow(): Flow<PagingData<CareerResources>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                CareerResourcesPagingSource(adminRetrofitRequest)
            }
        ).flow
    }
}
