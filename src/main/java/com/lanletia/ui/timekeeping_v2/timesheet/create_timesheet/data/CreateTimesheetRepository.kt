/*
 * Creates a timesheet through the admin API and turns the result into a CreateTimesheetState
 * value. createTimesheet stamps the stored user id onto the body. performNetworkOperation checks
 * connectivity before createTimesheetAPICall runs the request with execute, which blocks the
 * calling thread. handleAPIResponse maps 200 to parseCreateTimesheetResponse, 401 to one admin
 * token refresh and a repeat of the call, and any other code to a generic error. All collaborators
 * are built from AppController and DefaultRepositoryFactory when the repository is constructed.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.data

import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.CreatedTimesheetData
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.timesheet.presenter.request_bodies.CreateTimeSheetBody
import com.lanletia.ui.timesheet.presenter.response.CreateTimeSheetResponse
import retrofit2.Call
import retrofit2.Response

class CreateTimesheetRepository {
    private val context: AppController = AppController.getInstance()
    private val preferenceHelper: PreferenceHelper = PreferenceHelper.getInstance(context)
    private val repositoryFactory: DefaultRepositoryFactory = DefaultRepositoryFactory(context, preferenceHelper)
    private val adminRepository: BaseLanleTiaAdminRepository = repositoryFactory.createAdminRepository()
    private val adminRetrofitRequest: RetrofitRequest = repositoryFactory.getAdminRetrofitRequest()

    /**
     * Success carries the parsed data plus a message, while Error carries only display text.
     */
    sealed class CreateTimesheetState {
        data class Success(val data: CreatedTimesheetData, var message: String) : CreateTimesheetState()
        data class Error(var message: String) : CreateTimesheetState()
        data object Loading : CreateTimesheetState()
    }

    suspend fun createTimesheet(body: CreateTimeSheetBody): CreateTimesheetState {
        // A missing stored user id returns an error before the connectivity check or any request.
        // The body is changed in place, so the caller's object keeps the id afterwards.
        val userId = preferenceHelper.getString("timesheet_user_id") ?: return CreateTimesheetState.Error("User Id not found")
        body.userId = userId
        return performNetworkOperation {
            createTimesheetAPICall(body)
        }
    }

    private suspend fun createTimesheetAPICall(body: CreateTimeSheetBody): CreateTimesheetState {
        val createTimesheetCall: Call<CreateTimeSheetResponse> = adminRetrofitRequest
            .getApi()
            .createTimeSheet(body)

        // An exception thrown by execute is not caught here and propagates to the caller of
        // createTimesheet.
        val response: Response<CreateTimeSheetResponse> = createTimesheetCall.execute()

        // On 401 the admin token is refreshed and the call is made again
        return handleAPIResponse(
            responseCode = response.code(),
            successHandler = { parseCreateTimesheetResponse(response.body()) },
            retryHandler = {
                retryWithAdminTokenRefresh {
                    // A fresh Call is built because a Retrofit Call can only be executed once.
                    val retryResponse: Response<CreateTimeSheetResponse> = adminRetrofitRequest
                        .getApi()
                        .createTimeSheet(body)
                        .execute()
                    handleAPIResponse(
                        responseCode = retryResponse.code(),
                        successHandler = { parseCreateTimesheetResponse(retryResponse.body()) },
                        retryHandler = { CreateTimesheetState.Error(context.getString(R.string.something_went_wrong_please_try_again)) }
                    )
                }
            }
        )
    }

    /**
     * The retried call is made once; a 401 on the retried call gives the generic error instead of
     * another token refresh.
     */
    private suspend fun retryWithAdminTokenRefresh(retryOperation: suspend () -> CreateTimesheetState): CreateTimesheetState {
        // The retry runs only after the token fetch succeeds. On TokenStatus.Error, that status's
        // message is returned unchanged and the request is not repeated.
        return when (val tokenStatus = adminRepository.getToken(null, true)) {
            is TokenStatus.Success -> {
                retryOperation()
            }
            is TokenStatus.Error -> {
                CreateTimesheetState.Error(tokenStatus.message)
            }
        }
    }

    private suspend fun performNetworkOperation(
        operation: suspend () -> CreateTimesheetState
    ): CreateTimesheetState {
        return if (isNetworkAvailable()) {
            operation()
        } else {
            CreateTimesheetState.Error(context.getString(R.string.no_internet_connection))
        }
    }

    private fun isNetworkAvailable(): Boolean = BasicUtils.isNetworkAvailable(context)

    private fun parseCreateTimesheetResponse(response: CreateTimeSheetResponse?): CreateTimesheetState {
        // Success must be exactly true, so a null body or a success of false or null gives the
        // generic error. For example, a body with success true and a null message yields Success
        // with "Timesheet created successfully".
        return if (response?.success == true) {
            CreateTimesheetState.Success(
                response.data,
                response.message ?: "Timesheet created successfully"
            )
        } else {
            CreateTimesheetState.Error(context.getString(R.string.something_went_wrong_please_try_again))
        }
    }

    private suspend fun handleAPIResponse(
        responseCode: Int,
        successHandler: () -> CreateTimesheetState,
        retryHandler: suspend () -> CreateTimesheetState
    ): CreateTimesheetState {
        // Only an exact 200 is parsed, so other 2xx codes such as 201 or 204 fall into the generic
        // error branch.
        return when (responseCode) {
            200 -> successHandler()
            401 -> retryHandler()
            else -> CreateTimesheetState.Error(context.getString(R.string.something_went_wrong_please_try_again))
        }
    }
}
