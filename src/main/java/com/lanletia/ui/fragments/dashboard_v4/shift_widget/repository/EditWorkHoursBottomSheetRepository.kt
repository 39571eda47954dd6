/*
 * Sends time-card updates and break deletions through blocking Retrofit calls and turns every
 * outcome into a WorkHoursState. Each public method checks connectivity, executes the request and
 * reads the HTTP code. A 200 code is judged by the body's success flag. A 401 refreshes the token
 * through the base class and retries once. Any other code, or a thrown exception, becomes an
 * Error. The isRemoveBreakTime flag in Success tells the caller which operation finished.
 */
package com.lanletia.ui.fragments.dashboard_v4.shift_widget.repository

import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncDeletedTimeCardsBody
import com.lanletia.ui.timesheet.presenter.request_bodies.SyncTimeCardsBody
import com.lanletia.ui.timesheet.presenter.response.UpdateTimeCardResponse
import java.io.InterruptedIOException

class EditWorkHoursBottomSheetRepository : BaseLanleTiaAdminRepository() {

    /**
     * When offline, this returns at once without a request, so the token counter is not touched.
     */
    fun updateTimeCard(body: SyncTimeCardsBody): WorkHoursState {
        if (!isNetworkAvailable()) {
            return WorkHoursState.Error(context.getString(R.string.no_internet_connection))
        }

        return performTimeCardUpdate(body)
    }

    fun removeBreakTime(body: SyncDeletedTimeCardsBody): WorkHoursState {
        if (!isNetworkAvailable()) {
            return WorkHoursState.Error(context.getString(R.string.no_internet_connection))
        }

        return performDeleteBreakTime(body)
    }

    private fun isNetworkAvailable(): Boolean {
        return BasicUtils.isNetworkAvailable(context)
    }

    private fun performTimeCardUpdate(body: SyncTimeCardsBody): WorkHoursState {
        return try {
            executeUpdateRequest(body)
        } catch (e: Exception) {
            handleUpdateException(e)
        }
    }

    private fun performDeleteBreakTime(body: SyncDeletedTimeCardsBody): WorkHoursState {
        return try {
            executeDeleteBreakTimeRequest(body)
        } catch (e: Exception) {
            handleUpdateException(e)
        }
    }

    /**
     * Only exactly 200 counts as success, so other 2xx codes get the generic error.
     */
    private fun executeUpdateRequest(body: SyncTimeCardsBody): WorkHoursState {
        val response = retrofitRequest.api.syncInsertUpdateTimeCards(body).execute()

        return when (response.code()) {
            200 -> processSuccessfulResponse(response.body(), false)
            // On 401 the token is refreshed and the request repeated once. A repeated 401 is
            // treated as a failure.
            401 -> handleTokenExpirationAndRetry(body)
            else -> WorkHoursState.Error(context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * This mirrors executeUpdateRequest but passes true so Success reports a break removal.
     */
    private fun executeDeleteBreakTimeRequest(body: SyncDeletedTimeCardsBody): WorkHoursState {
        val response =
            retrofitRequest.api.syncDeletedTimeCards(body).execute()

        return when (response.code()) {
            200 -> processSuccessfulResponse(response.body(), true)
            401 -> handleTokenExpirationAndRetry(body)
            else -> WorkHoursState.Error(context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Timeouts surface as InterruptedIOException subclasses and get their own message. The retry
     * inside the 401 handlers runs within the same try, so its exceptions land here too.
     */
    private fun handleUpdateException(exception: Exception): WorkHoursState {
        val errorMessage = when (exception) {
            is InterruptedIOException -> context.getString(R.string.submit_request_timeout_error_msg)
            else -> exception.message ?: context.getString(R.string.something_went_wrong)
        }
        return WorkHoursState.Error(errorMessage)
    }

    private fun processSuccessfulResponse(
        response: UpdateTimeCardResponse?, isRemoveBreakTime: Boolean
    ): WorkHoursState {
        // A missing body or a false success flag is an Error, using the server message when one
        // exists.
        return if (response?.success == true) {
            WorkHoursState.Success(
                message = response.message, isRemoveBreakTime = isRemoveBreakTime
            )
        } else {
            WorkHoursState.Error(response?.message ?: context.getString(R.string.something_went_wrong))
        }
    }

    // Refreshes the auth token after a 401 and repeats the request
    private fun handleTokenExpirationAndRetry(body: SyncTimeCardsBody): WorkHoursState {
        // The refresh path reads the stored user ID, so null is passed. If the failure limit is
        // reached, getToken returns its error without a network call. A retry that again returns
        // 401 or any non-200 code gets the generic error, with no further refresh.
        return when (val tokenResult = getToken(null, true)) {
            is TokenStatus.Success -> {
                val retry = retrofitRequest.api.syncInsertUpdateTimeCards(body).execute()
                if (retry.code() == 200) processSuccessfulResponse(retry.body(), false)
                else WorkHoursState.Error(context.getString(R.string.something_went_wrong))
            }
            is TokenStatus.Error -> WorkHoursState.Error(tokenResult.message)
        }
    }

    /**
     * This overload for deletion bodies is chosen by parameter type. It has the same
     * refresh-and-retry-once rule but reports isRemoveBreakTime as true.
     */
    private fun handleTokenExpirationAndRetry(body: SyncDeletedTimeCardsBody): WorkHoursState {
        return when (val tokenResult = getToken(null, true)) {
            is TokenStatus.Success -> {
                val retry = retrofitRequest.api.syncDeletedTimeCards(body).execute()
                if (retry.code() == 200) processSuccessfulResponse(retry.body(), true)
                else WorkHoursState.Error(context.getString(R.string.something_went_wrong))
            }
            is TokenStatus.Error -> WorkHoursState.Error(tokenResult.message)
        }
    }
}
