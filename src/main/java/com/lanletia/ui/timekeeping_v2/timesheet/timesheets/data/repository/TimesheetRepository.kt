package com.lanletia.ui.timekeeping_v2.timesheet.timesheets.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.lanletia.AppController
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.TimeSheetData
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.factory.DefaultRepositoryFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TimesheetRepository {

    private val preferenceHelper = PreferenceHelper.getInstance(AppController.getInstance())
    private val context = AppController.getInstance()
    private val repositoryFactory = DefaultRepositoryFactory(context,preferenceHelper)
    private val adminRepository = repositoryFactory.createAdminRepository()
    private val adminRetrofitRequest = repositoryFactory.getAdminRetrofitRequest()



    /**
     * The token is checked once per collection of this flow, not per page; later page loads use
     * whatever token is current.
     */
    fun getTimeSheets(userId: String,status:String): Flow<PagingData<TimeSheetData>> =
        flow {
            // Attempt to refresh the token if it has expired before making the request
            when (val tokenStatus = adminRepository.checkAndRefreshTokenIfExpired()) {
                is TokenStatus.Success -> {
                    // Emit paginated data using the built flow if token refresh is successful
                    emitAll(createTimesheetFlow(userId,status))
                }
                is TokenStatus.Error -> {
                    // Throw an exception with the token error message
                    throw Exception(tokenStatus.message)
                }
            }
        }.flowOn(Dispatchers.IO) // Execute on the IO dispatcher for background processing

    /**
     * A new TimesheetPagingSource is built on each invalidation, reusing the same user and status
     * filter.
     */
    private fun createTimesheetFlow(userId: String,status: String): Flow<PagingData<TimeSheetData>> =
        Pager(
            config = PagingConfig(
                pageSize = 1, // Number of items per page
                prefetchDistance = 1, // Distance to prefetch data
            ),
            pagingSourceFactory = {
                TimesheetPagingSource(adminRetrofitRequest,userId,status) // Paging source for managing data loading
            }
        ).flow
}
