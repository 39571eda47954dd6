/*
 * Sends the user's answer to a shift, either accepting or declining a job offer or marking
 * interest, and maps the reply to a ShiftDetailState. handleShiftResponse checks connectivity,
 * createShiftRequest builds the Call, and executeShiftCall runs it on the calling thread. On a
 * 401, the token is refreshed and the Call is rebuilt from the same arguments, since a Retrofit
 * Call runs only once. jobOfferStatus is written while a job-offer request is built and is read
 * when a Success is made.
 */
package com.lanletia.ui.shift.shift_detail.repository

import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.models.InterestRequest
import com.lanletia.models.SuccessResponse
import com.lanletia.ui.fragments.rapid_deployment.model.Shift
import retrofit2.Call

class ShiftDetailRepository : BaseRepository() {
    /**
     * Stays -1 until a job-offer request is built, then becomes 1 for accept or 2 for decline. It
     * keeps the last job-offer value through later interest calls.
     */
    private var jobOfferStatus: Int = -1

    /**
     * Only whether reason is null matters. A non-null reason picks decline or uninterested, and
     * its text is not passed to any request here.
     */
    fun handleShiftResponse(
        isJobOffer: Boolean,
        reason: String?,
        shift: Shift,
        offerType: String? = null,
        dates: List<String>? = null,
        interestRequest: InterestRequest? = null
    ): ShiftDetailState {
        if (!BasicUtils.isNetworkAvailable(context)) {
            return ShiftDetailState.Error(context.getString(R.string.no_internet_connection))
        }

        return executeShiftCall(
            createShiftRequest(isJobOffer, reason, shift, offerType, dates, interestRequest),
            isJobOffer,
            reason,
            shift,
            offerType,
            dates,
            interestRequest
        )
    }

    private fun createShiftRequest(
        isJobOffer: Boolean,
        reason: String?,
        shift: Shift,
        offerType: String?,
        dates: List<String>?,
        interestRequest: InterestRequest?
    ): Call<SuccessResponse> {
        return if (isJobOffer) {
            // For example, reason "busy" gives "decline" and jobOfferStatus 2, while a null reason
            // gives "accept" and 1.
            val status = if (reason != null) DECLINE_OFFER else ACCEPT_OFFER
            jobOfferStatus = if (status == ACCEPT_OFFER) 1 else 2
            retrofitRequest.api?.acceptDeclineJobOffer(shift.shiftID, status)!!
        } else {
            val status = if (reason != null) UNINTERESTED else INTERESTED
            // With offerType "byDates" and a non-null reason, dates fills both lists. With another
            // offerType and a null reason, both lists are null.
            val interestedDates = if (offerType == "byDates") dates else null
            val removedDates = if (status == UNINTERESTED) dates else null
            createInterestShiftCall(
                shift.id,
                status,
                offerType,
                interestedDates,
                removedDates,
                interestRequest
            )
        }
    }

    private fun createInterestShiftCall(
        shiftId: String,
        status: String,
        shiftOffer: String?,
        interestedDates: List<String>?,
        removedDates: List<String>?,
        interestRequest: InterestRequest?
    ): Call<SuccessResponse> {
        // Without an InterestRequest the shorter overload is used, so no condition fields are
        // sent.
        return if (interestRequest == null) {
            retrofitRequest.api?.interestShift(
                shiftId,
                status,
                shiftOffer,
                interestedDates,
                removedDates
            )!!
        } else {
            retrofitRequest.api?.interestShift(
                shiftId,
                status,
                shiftOffer,
                interestedDates,
                removedDates,
                interestRequest.isWithConditions,
                interestRequest.desiredRate,
                interestRequest.startTime,
                interestRequest.endTime,
                interestRequest.comment
            )!!
        }
    }

    private fun executeShiftCall(
        call: Call<SuccessResponse>,
        isJobOffer: Boolean,
        reason: String?,
        shift: Shift,
        offerType: String?,
        dates: List<String>?,
        interestRequest: InterestRequest?
    ): ShiftDetailState {
        return try {
            val response = call.execute()
            when {
                response.code() == 401 -> handleTokenRefresh(
                    isJobOffer,
                    reason,
                    shift,
                    offerType,
                    dates,
                    interestRequest
                )

                // Any 2xx code counts here, unlike ProfileRepository's exact 200, and the body's
                // isSuccess then decides the state.
                response.isSuccessful -> handleSuccessResponse(response.body())
                else -> ShiftDetailState.Error(context.getString(R.string.something_went_wrong))
            }
        } catch (e: Exception) {
            // Also catches exceptions thrown by the retry in handleTokenRefresh.
            ShiftDetailState.Error(e.message ?: context.getString(R.string.something_went_wrong))
        }
    }

    private fun handleTokenRefresh(
        isJobOffer: Boolean,
        reason: String?,
        shift: Shift,
        offerType: String?,
        dates: List<String>?,
        interestRequest: InterestRequest?
    ): ShiftDetailState {
        // Rebuilding runs createShiftRequest again, which rewrites jobOfferStatus with the same
        // value for a job offer.
        val tokenStatus = refreshAuthToken()
        return if (tokenStatus is TokenStatus.Success) {
            // Rebuilds and runs the call once more; a repeated 401 is reported as an error.
            val retryResponse =
                createShiftRequest(isJobOffer, reason, shift, offerType, dates, interestRequest)
                    .execute()
            // The retry's error body is not read, so any non-2xx retry gives the generic message.
            if (retryResponse.isSuccessful) {
                handleSuccessResponse(retryResponse.body())
            } else {
                ShiftDetailState.Error(context.getString(R.string.something_went_wrong))
            }
        } else {
            // TokenStatus has only Success and Error, so this branch always holds an Error.
            ShiftDetailState.Error((tokenStatus as TokenStatus.Error).message)
        }
    }

    private fun handleSuccessResponse(response: SuccessResponse?): ShiftDetailState {
        return when {
            // status is copied from jobOfferStatus, so an interest call reports what the last job
            // offer left there, or -1.
            response?.isSuccess == true -> ShiftDetailState.Success(
                message = response.message,
                status = jobOfferStatus
            )

            else -> ShiftDetailState.Error(
                message = response?.message
                    ?: context.getString(R.string.something_went_wrong),
                errorCode = response?.errorCode
            )
        }
    }

    companion object {
        /**
         * Values sent as the status argument of the API calls.
         */
        private const val ACCEPT_OFFER = "accept"
        private const val DECLINE_OFFER = "decline"
        private const val INTERESTED = "interested"
        private const val UNINTERESTED = "uninterested"
    }
}
