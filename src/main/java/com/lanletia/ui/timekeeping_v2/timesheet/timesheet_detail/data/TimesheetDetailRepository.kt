/*
 * Runs three timesheet-detail actions (adding a time card, deleting a time card and submitting the
 * timesheet) against the admin API, and turns each outcome into a TimesheetDetailState. Each
 * public method first records its action in repositoryFunction, then goes through
 * performNetworkOperation, which checks connectivity and turns thrown exceptions into Error. The
 * per-action method runs the request and passes the status code to handleAPIResponse: a 200 body
 * is parsed into Success or Error, a 401 leads to one admin token refresh and a rerun, and any
 * other code gives Error. repositoryFunction and the retry flag are single fields, so overlapping
 * calls on one instance share them.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.data

import com.lanletia.AppController
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.SuccessResponse
import com.lanletia.models.TimeSheetData
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.timesheet.presenter.response.AddTimeCardResponse
import com.lanletia.ui.timesheet.presenter.response.TimeSheetSubmissionResponse
import java.util.HashMap

class TimesheetDetailRepository {
    private val context = AppController.getInstance()
    /**
     * Read only by the parse methods when they build a Success, so a Success carries the action
     * most recently started on this instance. The public methods set it before any parse can run.
     */
    private lateinit var repositoryFunction: RepositoryFunction

    private val preferenceHelper = PreferenceHelper.getInstance(context)
    private val repositoryFactory = DefaultRepositoryFactory(context, preferenceHelper)
    private val adminRepository = repositoryFactory.createAdminRepository()
    private val adminRetrofitRequest = repositoryFactory.adminRetrofitRequest

    /**
     * The date goes into the request as its decimal text, so 1700000000000 is sent as
     * "1700000000000".
     */
    suspend fun addTimeCard(timeSheetId: String, date: Long):TimesheetDetailState{
        repositoryFunction = RepositoryFunction.ADD_TIME_CARD
        return performNetworkOperation {
            addTimeCardAPICall(timeSheetId, date)
        }
    }

    suspend fun deleteTimeCard(timeCardId: String): TimesheetDetailState {
        repositoryFunction = RepositoryFunction.DELETE_TIME_CARD
        return performNetworkOperation {
            deleteTimeCardAPICall(timeCardId)
        }
    }

    suspend fun submitTimesheet(timesheet: TimeSheetData, comment: String): TimesheetDetailState {
        repositoryFunction = RepositoryFunction.SUBMIT_TIMESHEET
        // If no id is stored under "timesheet_user_id", this returns Error before the network
        // check, and no request is sent.
        val userId = preferenceHelper.getString("timesheet_user_id")
            ?: return TimesheetDetailState.Error("Timesheet User Id not found")
        return performNetworkOperation {
            submitTimesheetAPICall(timesheet, userId, comment)
        }
    }

    private suspend fun addTimeCardAPICall(timeSheetId: String, date: Long): TimesheetDetailState{
        val params = HashMap<String, String>().apply {
            put("timesheet_id", timeSheetId)
            put("date", date.toString())
        }

        // execute() runs the request synchronously, so the caller's coroutine context decides
        // which thread blocks.
        val response = adminRetrofitRequest.api.addTimeCard(params).execute()
        // Kotlin picks the parseSuccessResponse overload from the declared type of
        // response.body(). The AddTimeCardResponse overload is the one that keeps the new
        // timeCardId.
        return handleAPIResponse(
            responseCode = response.code(),
            successHandler = { parseSuccessResponse(response.body()) },
            retryHandler = {
                retryWithAdminTokenRefresh {
                    // The rerun repeats the whole request with the same date and id, after the
                    // token refresh.
                    addTimeCardAPICall(timeSheetId, date)
                }
            }
        )
    }

    private suspend fun submitTimesheetAPICall(timesheet: TimeSheetData, userId: String, comment: String): TimesheetDetailState{
        val params = HashMap<String, String>().apply {
            put("comment", comment)
            put("location_id", timesheet.locationId)
            put("user_id", userId)
            put("timesheet_id", timesheet.id)
            // The status is fixed, so this path can only mark the timesheet as submitted.
            put("status", "submitted")
        }
        val response = adminRetrofitRequest.api.submitTimeSheet(params).execute()
        return handleAPIResponse(
            responseCode = response.code(),
            successHandler = { parseSubmitTimesheetSuccessResponse(response.body()) },
            retryHandler = {
                retryWithAdminTokenRefresh {
                    submitTimesheetAPICall(timesheet, userId, comment)
                }
            }
        )
    }

    private suspend fun deleteTimeCardAPICall(timeCardId: String): TimesheetDetailState{
        // The card is identified only by the id passed to the endpoint, with no parameter map.
        val response = adminRetrofitRequest.api.deleteTimeCard(timeCardId).execute()
        return handleAPIResponse(
            responseCode = response.code(),
            successHandler = { parseSuccessResponse(response.body()) },
            retryHandler = {
                retryWithAdminTokenRefresh {
                    deleteTimeCardAPICall(timeCardId)
                }
            }
        )
    }

    /**
     * True while a call is being rerun after a token refresh. Like repositoryFunction, it is one
     * value per instance.
     */
    private var isRetryingAfterTokenRefresh = false

    /**
     * Refreshes the admin token once and reruns the call. If that rerun gets another 401 it comes
     * back here and returns Error instead of refreshing again.
     */
    private suspend fun retryWithAdminTokenRefresh(retryOperation: suspend () -> TimesheetDetailState): TimesheetDetailState {
        // Trace: a first 401 finds the flag false, refreshes the token, sets the flag and reruns.
        // If the rerun also gets a 401, it arrives here with the flag true and returns Error.
        if (isRetryingAfterTokenRefresh) {
            return TimesheetDetailState.Error(context.getString(com.lanletia.R.string.something_went_wrong))
        }
        // If the refresh fails, its message is returned as Error and the call is not rerun.
        return when (val tokenStatus = adminRepository.getToken(null, true)) {
            is TokenStatus.Success -> {
                isRetryingAfterTokenRefresh = true
                try {
                    retryOperation()
                } finally {
                    isRetryingAfterTokenRefresh = false
                }
            }
            is TokenStatus.Error -> TimesheetDetailState.Error(tokenStatus.message)
        }
    }

    private suspend fun performNetworkOperation(
        operation: suspend () -> TimesheetDetailState
    ): TimesheetDetailState {
        if (!isNetworkAvailable()) {
            return TimesheetDetailState.Error(context.getString(com.lanletia.R.string.no_internet_connection))
        }

        return try {
            // Exceptions thrown while executing the request end here. The exception message is
            // used, or the generic string if the message is null.
            operation()
        } catch (e: Exception) {
            TimesheetDetailState.Error(e.message ?: context.getString(com.lanletia.R.string.something_went_wrong))
        }
    }

    private fun isNetworkAvailable(): Boolean {
        return BasicUtils.isNetworkAvailable(context)
    }

    private suspend fun handleAPIResponse(
        responseCode: Int,
        successHandler: () -> TimesheetDetailState,
        retryHandler: suspend () -> TimesheetDetailState
    ): TimesheetDetailState {
        // Only exactly 200 counts as success. A 201 or 204 falls to the else branch and becomes
        // Error.
        return when (responseCode) {
            200 -> successHandler()
            // Unauthorized: refresh the admin token and retry the call
            401 -> retryHandler()
            else -> TimesheetDetailState.Error(
                "Something went wrong"
            )
        }
    }

    private fun parseSubmitTimesheetSuccessResponse(response: TimeSheetSubmissionResponse?): TimesheetDetailState {
        // The check uses == true, so a null body or a null success flag counts as failure, not as
        // a crash.
        return if (response?.success == true) {
            TimesheetDetailState.Success(timeCardId = null, message = response.message, repositoryFunction = repositoryFunction)
        } else {
            TimesheetDetailState.Error(response?.message ?: context.getString(com.lanletia.R.string.something_went_wrong))
        }
    }

    /**
     * This overload always returns a null timeCardId, because a SuccessResponse carries none.
     */
    private fun parseSuccessResponse(response: SuccessResponse?): TimesheetDetailState {
        return if (response?.isSuccess == true) {
            TimesheetDetailState.Success(timeCardId = null, message = response.message, repositoryFunction = repositoryFunction)
        } else {
            TimesheetDetailState.Error(response?.message ?: context.getString(com.lanletia.R.string.something_went_wrong))
        }
    }

    private fun parseSuccessResponse(response: AddTimeCardResponse?): TimesheetDetailState {
        return if (response?.success == true) {
            // Unlike the other parsers, this one passes the server's timeCardId on to the caller.
            TimesheetDetailState.Success(response.timeCardId, response.message, repositoryFunction)
        } else {
            TimesheetDetailState.Error(response?.message ?: context.getString(com.lanletia.R.string.something_went_wrong))
        }
    }

    /**
     * This class returns only Success and Error. Error always has a non-null message, because
     * every path supplies a fallback string.
     */
    sealed class TimesheetDetailState() {
        data class Loading(var repositoryFunction: RepositoryFunction): TimesheetDetailState()
        data class Success(var timeCardId: String?, var message: String?,
                           var repositoryFunction: RepositoryFunction): TimesheetDetailState()
        data class Error(val message: String): TimesheetDetailState()
    }

    /**
     * Success carries one of these values so a consumer can tell which of the three actions
     * finished.
     */
    enum class RepositoryFunction(){
        ADD_TIME_CARD, DELETE_TIME_CARD, SUBMIT_TIMESHEET
    }
}
