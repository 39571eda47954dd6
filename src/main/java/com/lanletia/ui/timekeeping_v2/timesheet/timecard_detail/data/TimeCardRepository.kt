/*
 * Sends a batch of time card changes to the admin API and turns the outcome into a
 * TimeCardDetailState for the caller. submitTimeCard goes through performNetworkOperation, which
 * checks connectivity and turns thrown exceptions into Error states; handleApiResponse then routes
 * the first call's HTTP code. On 401 the admin token is refreshed and submitTimeCardRetryCall
 * reissues the request, treating anything but 200 as a generic error so no second refresh happens.
 * A 200 still becomes Error unless the body's success flag is true.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.data

import android.content.Context
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncTimeCardsBody
import com.lanletia.ui.timesheet.presenter.response.UpdateTimeCardResponse

class TimeCardRepository {
    
    private val preferenceHelper = PreferenceHelper.getInstance(AppController.getInstance() as Context)
    private val context = AppController.getInstance()
    /**
     * The admin repository and the Retrofit request below are both built by this one factory from
     * the app context and preferences.
     */
    private val repositoryFactory = DefaultRepositoryFactory(context, preferenceHelper)
    private val adminRepository: BaseLanleTiaAdminRepository = repositoryFactory.createAdminRepository()
    private val adminRetrofitRequest: RetrofitRequest = repositoryFactory.getAdminRetrofitRequest()
    
    suspend fun submitTimeCard(body: SyncTimeCardsBody): TimeCardDetailState {
        return performNetworkOperation {
            submitTimeCardAPICall(body)
        }
    }
    
    private suspend fun submitTimeCardAPICall(body: SyncTimeCardsBody): TimeCardDetailState {
        // execute() runs the request synchronously on the calling coroutine's thread, and
        // performNetworkOperation turns any exception it throws into an Error carrying its
        // message.
        val response = adminRetrofitRequest.api.syncInsertUpdateTimeCards(body).execute()
        
        // On 401 the admin token is refreshed and the whole submission is retried once
        return handleApiResponse(
            responseCode = response.code(),
            successHandler = { parseSuccessResponse(response.body()) },
            retryHandler = { retryWithAdminTokenRefresh { performNetworkOperation { submitTimeCardRetryCall(body) } } }
        )
    }
    
    private fun submitTimeCardRetryCall(body: SyncTimeCardsBody): TimeCardDetailState {
        val response = adminRetrofitRequest.api.syncInsertUpdateTimeCards(body).execute()
        return when (response.code()) {
            // A 200 with a null body still ends as the generic Error through parseSuccessResponse.
            200 -> parseSuccessResponse(response.body())
            else -> TimeCardDetailState.Error(context.getString(R.string.something_went_wrong))
        }
    }
    
    sealed class TimeCardDetailState {
        data class Success(val message: String? = null) : TimeCardDetailState()
        data class Error(val message: String) : TimeCardDetailState()
        data object Loading : TimeCardDetailState()
    }
    
    /**
     * Retries only once per refresh call; a repeated 401 on the retry is reported as an error
     * without refreshing again.
     */
    private suspend fun retryWithAdminTokenRefresh(retryOperation: suspend () -> TimeCardDetailState): TimeCardDetailState {
        return when (val tokenStatus = adminRepository.getToken(null, true)) {
            is TokenStatus.Success -> retryOperation()
            is TokenStatus.Error -> TimeCardDetailState.Error(tokenStatus.message)
        }
    }
    
    /**
     * A Success needs a non-null body whose success is exactly true. For example, success=false
     * with message "Locked" gives Error("Locked"), and a null body or a null message gives the
     * generic string.
     */
    private fun parseSuccessResponse(response: UpdateTimeCardResponse?): TimeCardDetailState {
        return if (response?.success == true) {
            TimeCardDetailState.Success(response.message)
        } else {
            TimeCardDetailState.Error(
                response?.message ?: context.getString(R.string.something_went_wrong)
            )
        }
    }
    
    private suspend fun performNetworkOperation(operation: suspend () -> TimeCardDetailState): TimeCardDetailState {
        // Checked before every attempt, including the retry after a token refresh, since the retry
        // goes back through performNetworkOperation.
        if (!isNetworkAvailable()) {
            return TimeCardDetailState.Error(context.getString(R.string.no_internet_connection))
        }
        
        return try {
            operation()
        } catch (e: Exception) {
            // An exception with a null message falls back to the generic string, so the caller
            // always gets a non-null Error message.
            TimeCardDetailState.Error(e.message ?: context.getString(R.string.something_went_wrong))
        }
    }
    
    private fun isNetworkAvailable(): Boolean {
        return BasicUtils.isNetworkAvailable(context)
    }
    
    private suspend fun handleApiResponse(
        responseCode: Int,
        successHandler: () -> TimeCardDetailState,
        retryHandler: suspend () -> TimeCardDetailState
    ): TimeCardDetailState {
        // Any other code, such as 500, gives the generic error without reading the response body.
        return when (responseCode) {
            200 -> successHandler()
            401 -> retryHandler()
            else -> TimeCardDetailState.Error(context.getString(R.string.something_went_wrong))
        }
    }
}
