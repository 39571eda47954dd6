/*
 * Fetches one job's details from the admin API and turns every outcome into a JobDetailState.
 * fetchJobDetail first records which call is running in repositoryFunction, then
 * performNetworkOperation checks connectivity and turns any thrown exception into an Error. A 200
 * response is mapped from its body, a 401 triggers one admin token refresh and one retry, and any
 * other code gives a generic error.
 */
package com.lanletia.ui.job.job_detail.data.repository

import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.Job
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.jobdetails.presenter.JobDetailsResponse

class JobDetailRepository {
    private val context = AppController.getInstance()
    private val repositoryFactory = DefaultRepositoryFactory(
        context,
        PreferenceHelper.getInstance(context)
    )
    private val adminRepository: BaseLanleTiaAdminRepository = repositoryFactory.createAdminRepository()
    private val adminRetrofitRequest: RetrofitRequest = repositoryFactory.getAdminRetrofitRequest()
    /**
     * Assigned by fetchJobDetail before the request and read by mapToJobDetailState to tag
     * Success, so reading it earlier would throw.
     */
    private lateinit var repositoryFunction: RepositoryFunction

    suspend fun fetchJobDetail(
        jobId: String
    ): JobDetailState {
        repositoryFunction = RepositoryFunction.GET_JOB_DETAIL
        return performNetworkOperation {
            fetchJobDetailFromApi(jobId)
        }
    }

    private suspend fun performNetworkOperation(
        operation: suspend () -> JobDetailState
    ): JobDetailState {
        if (!isNetworkAvailable()) {
            return JobDetailState.Error(context.getString(R.string.no_internet_connection))
        }

        return try {
            operation()
        } catch (e: Exception) {
            // Failures from execute() or from mapping become an Error carrying the exception
            // message, or the generic text when that message is null.
            JobDetailState.Error(e.message ?: context.getString(R.string.something_went_wrong))
        }
    }

    private fun isNetworkAvailable(): Boolean = BasicUtils.isNetworkAvailable(context)

    private suspend fun fetchJobDetailFromApi(jobId: String): JobDetailState {
        // execute() is Retrofit's synchronous call, so it blocks the calling coroutine's thread
        // until the response arrives.
        val response = adminRetrofitRequest.api.getJobDetails(jobId).execute()
        return handleApiResponse(
            responseCode = response.code(),
            successHandler = { mapToJobDetailState(response.body()) },
            retryHandler = {
                retryWithAdminTokenRefresh {
                    val retryResponse = adminRetrofitRequest.api.getJobDetails(jobId).execute()
                    handleApiResponse(
                        responseCode = retryResponse.code(),
                        successHandler = { mapToJobDetailState(retryResponse.body()) },
                        retryHandler = { JobDetailState.Error(context.getString(R.string.something_went_wrong)) }
                    )
                }
            }
        )
    }

    private suspend fun handleApiResponse(
        responseCode: Int,
        successHandler: () -> JobDetailState,
        retryHandler: suspend () -> JobDetailState
    ): JobDetailState {
        return when (responseCode) {
            200 -> successHandler()
            // Unauthorized: let the caller refresh the admin token and retry
            401 -> retryHandler()
            else -> JobDetailState.Error(context.getString(R.string.something_went_wrong))
        }
    }

    private suspend fun retryWithAdminTokenRefresh(
        retryOperation: suspend () -> JobDetailState
    ): JobDetailState {
        // The retry runs only when the token request succeeds; otherwise the token error's message
        // is returned as is.
        return when (val tokenResult = adminRepository.getToken(null, true)) {
            is TokenStatus.Success -> retryOperation()
            is TokenStatus.Error -> JobDetailState.Error(tokenResult.message)
        }
    }

    private fun mapToJobDetailState(response: JobDetailsResponse?): JobDetailState {
        // Both a null body and a body whose isSuccess is not true lead to the generic error
        // branch.
        return if (response?.isSuccess == true) {
            val job = Job(response.jobAlert)
            JobDetailState.Success(
                job = job,
                repositoryFunction = repositoryFunction
            )
        } else {
            JobDetailState.Error(context.getString(R.string.something_went_wrong))
        }
    }
}
