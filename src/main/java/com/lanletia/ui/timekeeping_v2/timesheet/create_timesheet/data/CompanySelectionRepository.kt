package com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.data

import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany
import com.lanletia.ui.timekeeping_v2.timesheet.models.response.TimesheetCompanyResponse

/**
 * Repository for handling company selection data operations
 * Manages company list fetching and state management
 */
class CompanySelectionRepository {
    
    /**
     * The application instance is used as the context, so string lookups here do not depend on any
     * screen.
     */
    private val context = AppController.getInstance()
    private val preferenceHelper: PreferenceHelper = PreferenceHelper.getInstance(context)
    private val repositoryFactory = DefaultRepositoryFactory(context, preferenceHelper)
    private val adminRepository: BaseLanleTiaAdminRepository = repositoryFactory.createAdminRepository()
    private val adminRetrofitRequest: RetrofitRequest = repositoryFactory.getAdminRetrofitRequest()
    
    /**
     * Fetches the list of companies for the given user
     */
    suspend fun getCompanyList(userId: String): CompanySelectionState {
        return performNetworkOperation {
            getCompanyListAPICall(userId)
        }
    }
    
    /**
     * Makes the actual API call to fetch companies
     */
    private suspend fun getCompanyListAPICall(userId: String): CompanySelectionState {
        val request = adminRetrofitRequest.api.getCompanyLocations(
            "alumni_staffing",
            userId
        )
        // Retrofit's execute() blocks the calling thread until the response arrives; this function
        // does not switch threads itself.
        val response = request.execute()
        
        return handleAPIResponse(
            responseCode = response.code(),
            successHandler = {
                parseTimesheetCompanyResponse(response.body())
            },
            retryHandler = {
                retryWithAdminTokenRefresh {
                    // A 401 refreshes the admin token and repeats the call once; a second 401
                    // ends with the generic error.
                    val retryResponse = request.clone().execute()
                    handleAPIResponse(
                        responseCode = retryResponse.code(),
                        successHandler = {
                            parseTimesheetCompanyResponse(retryResponse.body())
                        },
                        retryHandler = {
                            CompanySelectionState.Error(context.getString(R.string.something_went_wrong_please_try_again))
                        }
                    )
                }
            }
        )
    }
    
    /**
     * Retries the operation with admin token refresh
     */
    private suspend fun retryWithAdminTokenRefresh(
        operation: suspend () -> CompanySelectionState
    ): CompanySelectionState {
        val tokenStatus = adminRepository.getToken(null, true)
        return when (tokenStatus) {
            is TokenStatus.Success -> {
                operation()
            }
            is TokenStatus.Error -> {
                // A failed token refresh ends the attempt with the token error's message instead
                // of the original 401.
                CompanySelectionState.Error(tokenStatus.message)
            }
        }
    }
    
    /**
     * Runs the operation if the network is available, otherwise returns an error state
     */
    private suspend fun performNetworkOperation(
        operation: suspend () -> CompanySelectionState
    ): CompanySelectionState {
        // Without a network the request is never built, so no call or token refresh happens.
        return if (isNetworkAvailable()) {
            operation()
        } else {
            CompanySelectionState.Error(context.getString(R.string.no_internet_connection))
        }
    }
    
    /**
     * Checks network availability
     */
    private fun isNetworkAvailable(): Boolean {
        return BasicUtils.isNetworkAvailable(context)
    }
    
    /**
     * Parses the TimesheetCompanyResponse and returns the appropriate state
     */
    private fun parseTimesheetCompanyResponse(response: TimesheetCompanyResponse?): CompanySelectionState {
        // A missing body and a body with success false both give the same generic error, so the
        // caller cannot tell them apart.
        return if (response != null && response.success) {
            CompanySelectionState.Success(response.data)
        } else {
            CompanySelectionState.Error(context.getString(R.string.something_went_wrong_please_try_again))
        }
    }
    
    /**
     * Maps the response code: 200 to success, 401 to a retry, anything else to an error
     */
    private suspend fun handleAPIResponse(
        responseCode: Int,
        successHandler: () -> CompanySelectionState,
        retryHandler: suspend () -> CompanySelectionState
    ): CompanySelectionState {
        return when (responseCode) {
            // Only exactly 200 counts as success, so other 2xx codes fall through to the generic
            // error.
            200 -> successHandler()
            401 -> retryHandler()
            else -> CompanySelectionState.Error(context.getString(R.string.something_went_wrong_please_try_again))
        }
    }
    
    /**
     * Sealed class representing different states of company selection
     */
    sealed class CompanySelectionState {
        /**
         * Nothing in this repository returns Loading; it exists so callers can show a pending
         * state in the same type.
         */
        data object Loading : CompanySelectionState()
        data class Success(val companies: List<TimeSheetCompany>) : CompanySelectionState()
        data class Error(val message: String) : CompanySelectionState()
    }
}
