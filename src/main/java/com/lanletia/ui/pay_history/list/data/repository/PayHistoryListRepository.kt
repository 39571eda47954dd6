/*
 * Builds a paged stream of pay history records for one request, but only after the admin token
 * check passes. getPayHistories runs the check inside a flow on the IO dispatcher. On success it
 * forwards every PagingData from a Pager, and on error it fails the flow with the status message.
 * One factory, built with the repository, supplies both the admin repository and the Retrofit
 * request that every PagingSource uses.
 */
package com.lanletia.ui.pay_history.list.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lanletia.AppController
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.pay_history.list.data.models.PayHistoryData
import com.lanletia.ui.pay_history.list.data.models.PayHistoryRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PayHistoryListRepository {



    private val context: AppController = AppController.getInstance()

    private val repositoryFactory = DefaultRepositoryFactory(
        context = context,
        preferenceHelper = PreferenceHelper.getInstance(context)
    )

    // Get repositories through factory
    private val adminRepository: BaseLanleTiaAdminRepository = repositoryFactory.createAdminRepository()
    private val adminRetrofitRequest: RetrofitRequest = repositoryFactory.getAdminRetrofitRequest()

    /**
     * The token check runs when the flow is collected, not when this method is called, so each new
     * collector checks again.
     */
    fun getPayHistories(payHistoryRequest : PayHistoryRequest): Flow<PagingData<PayHistoryData>> = flow {
        // Ensure token is valid before making API calls
        when (val status = adminRepository.checkAndRefreshTokenIfExpired()) {
            is TokenStatus.Success -> {
                emitAll(createPagingFlow(payHistoryRequest))
            }
            is TokenStatus.Error -> {
                // The exception goes to the collector, and no paging data is emitted.
                throw Exception(status.message)
            }
        }
    }.flowOn(Dispatchers.IO)

    private fun createPagingFlow(
        payHistoryRequest: PayHistoryRequest
    ): Flow<PagingData<PayHistoryData>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE
            ),
            pagingSourceFactory = {
                PayHistoryPagingSource(
                    adminRetrofitRequest,
                    payHistoryRequest
                )
            }
        ).flow
    }

    companion object {
        /**
         * With a page size of 1, each load after the first fetches one item, and the first load
         * defaults to three items.
         */
        private const val PAGE_SIZE = 1
        private const val PREFETCH_DISTANCE = 1
    }
}
