/*
 * Wraps the job list's network calls: a paged job search, plus three one-shot requests that fetch
 * custom filters, fetch app settings and save the user's job filter preference. Each one-shot
 * request checks connectivity and turns a Retrofit callback into a suspending result. It then maps
 * the HTTP code to a JobState wrapped in a single-value Flow. On a 401 it refreshes the token
 * through the admin repository and tries once more. Exceptions in these requests are caught and
 * emitted as JobState.Error, while the paged search throws when its token check fails.
 */
package com.lanletia.ui.job.job_list.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.AppSettingsResponse
import com.lanletia.models.Job
import com.lanletia.models.SuccessResponse
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.fragments.job.custom_filter.CustomFilterResponse
import com.lanletia.ui.job.job_list.data.models.JobSearchRequest
import com.lanletia.ui.job.job_list.data.models.MobileAppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Has no mutable state, since every field is fixed at construction, so one instance can serve
 * repeated calls.
 */
class JobRepository {
    private val context = AppController.getInstance()
    /**
     * Both Retrofit requests and the admin repository come from this one factory, built on the
     * application context and the shared PreferenceHelper.
     */
    private val repositoryFactory = DefaultRepositoryFactory(context, PreferenceHelper.getInstance(context))
    private val adminRepository: BaseLanleTiaAdminRepository = repositoryFactory.createAdminRepository()

    private val adminRetrofitRequest: RetrofitRequest = repositoryFactory.getAdminRetrofitRequest()
    /**
     * Only the filter preference update uses this request; the filter, settings and paging calls
     * all go through adminRetrofitRequest.
     */
    private val onDemandRetrofitRequest: RetrofitRequest = repositoryFactory.getOnDemandRetrofitRequest()

    /**
     * The returned flow is cold: each collection runs the token check on the IO dispatcher and
     * only then switches to the pager's stream of pages.
     */
    fun getJobs(jobSearchRequest: JobSearchRequest): Flow<PagingData<Job>> = flow {
        // An Error is thrown rather than emitted, so the collector of the paging flow receives an
        // exception carrying the token message.
        when (val refreshResult = adminRepository.checkAndRefreshTokenIfExpired()) {
            is TokenStatus.Success -> emitAll(createPagingFlow(jobSearchRequest))
            is TokenStatus.Error -> throw Exception(refreshResult.message)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns a Flow with exactly one JobState, tagged GET_CUSTOM_FILTERS so a shared observer can
     * tell which request produced it.
     */
    suspend fun getCustomFilters(): Flow<JobState> {
        val repositoryFunction = RepositoryFunction.GET_CUSTOM_FILTERS

        // With no connection, no request is made and the single state is the no-internet error.
        return if (isNetworkAvailable()) {
            tryFetchingCustomFilters(repositoryFunction)
        } else {
            emitErrorState(R.string.no_internet_connection)
        }
    }

    /**
     * Has the same shape as getCustomFilters, but its result is tagged GET_APP_SETTINGS.
     */
    suspend fun getAppSettings(): Flow<JobState> {
        val repositoryFunction = RepositoryFunction.GET_APP_SETTINGS

        return if (isNetworkAvailable()) {
            tryFetchingAppSettings(repositoryFunction)
        } else {
            emitErrorState(R.string.no_internet_connection)
        }
    }

    /**
     * The map is sent as is, and the same map is sent again if a 401 triggers the retry.
     */
    suspend fun updateJobFilterPreference(jobFilterPreference: HashMap<String, Serializable>): Flow<JobState> {
        val repositoryFunction = RepositoryFunction.UPDATE_JOB_FILTER_PREFERENCE

        return if (isNetworkAvailable()) {
            tryUpdateJobFilterPreference(jobFilterPreference, repositoryFunction)
        } else {
            emitErrorState(R.string.no_internet_connection)
        }
    }

    /**
     * Every PagingSource the factory creates gets the same search request, so a refresh reloads
     * the same query from the start.
     */
    private fun createPagingFlow(jobSearchRequest: JobSearchRequest): Flow<PagingData<Job>> =
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE
            ),
            pagingSourceFactory = { JobPagingSource(adminRetrofitRequest, jobSearchRequest) }
        ).flow

    private fun isNetworkAvailable() = BasicUtils.isNetworkAvailable(context)

    /**
     * Catches any Exception raised during the fetch and reports its message as a JobState.Error.
     * That includes a transport failure delivered through resumeWithException and an exception
     * thrown while refreshing the token.
     */
    private suspend fun tryFetchingCustomFilters(repositoryFunction: RepositoryFunction): Flow<JobState> {
        return try {
            processCustomFilterResponse(repositoryFunction)
        } catch (e: Exception) {
            handleCustomFilterException(e)
        }
    }

    /**
     * Errors here also go through handleCustomFilterException, which only turns the exception
     * message into an error state.
     */
    private suspend fun tryFetchingAppSettings(repositoryFunction: RepositoryFunction): Flow<JobState> {
        return try {
            processAppSettingsResponse(repositoryFunction)
        } catch (e: Exception) {
            handleCustomFilterException(e)
        }
    }

    private suspend fun tryUpdateJobFilterPreference(jobFilterPreference: HashMap<String, Serializable>, repositoryFunction: RepositoryFunction): Flow<JobState> {
        return try {
            processUpdateJobFilterPreferenceResponse(jobFilterPreference, repositoryFunction)
        } catch (e: Exception) {
            handleCustomFilterException(e)
        }
    }

    private suspend fun processCustomFilterResponse(repositoryFunction: RepositoryFunction): Flow<JobState> {
        val response = fetchCustomFiltersResponse()

        return handleCustomFilterApiResponse(response, repositoryFunction)
    }

    private suspend fun processAppSettingsResponse(repositoryFunction: RepositoryFunction): Flow<JobState> {
        val response = fetchAppSettingsResponse()

        return handleAppSettingsApiResponse(response, repositoryFunction)
    }

    private suspend fun processUpdateJobFilterPreferenceResponse(jobFilterPreference: HashMap<String, Serializable>, repositoryFunction: RepositoryFunction): Flow<JobState> {
        val response = fetchUpdateJobFilterPreferenceResponse(jobFilterPreference)

        return handleUpdateJobFilterPreferenceApiResponse(response, jobFilterPreference, repositoryFunction)
    }

    /**
     * Bridges Retrofit's enqueue callback into a suspend call. Any HTTP response, including 401 or
     * 500, resumes normally with the Response, and only transport failures resume with an
     * exception.
     */
    private suspend fun fetchCustomFiltersResponse(): Response<CustomFilterResponse> = suspendCancellableCoroutine { continuation ->
        val call = adminRetrofitRequest.api.getCustomFilter("alumni_staffing")

        call.enqueue(object : Callback<CustomFilterResponse> {
            override fun onResponse(
                call: Call<CustomFilterResponse>,
                response: Response<CustomFilterResponse>
            ) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<CustomFilterResponse>, throwable: Throwable) {
                // Once the coroutine is cancelled it has already completed, so the failure is not
                // delivered to it.
                if (!continuation.isCancelled) {
                    continuation.resumeWithException(throwable)
                }
            }
        })

        // Cancelling the waiting coroutine also cancels the underlying HTTP call.
        continuation.invokeOnCancellation {
            call.cancel()
        }
    }

    private suspend fun fetchAppSettingsResponse(): Response<AppSettingsResponse> = suspendCancellableCoroutine { continuation ->
        val call = adminRetrofitRequest.api.getAppSettings("alumni_staffing", "en")

        call.enqueue(object : Callback<AppSettingsResponse> {
            override fun onResponse(
                call: Call<AppSettingsResponse>,
                response: Response<AppSettingsResponse>
            ) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<AppSettingsResponse>, throwable: Throwable) {
                if (!continuation.isCancelled) {
                    continuation.resumeWithException(throwable)
                }
            }
        })

        continuation.invokeOnCancellation {
            call.cancel()
        }
    }

    /**
     * Sends the preference map through onDemandRetrofitRequest and resumes with whatever Response
     * arrives, or with the transport exception.
     */
    private suspend fun fetchUpdateJobFilterPreferenceResponse(jobFilterPreference: HashMap<String, Serializable>): Response<SuccessResponse> = suspendCancellableCoroutine { continuation ->
        val call = onDemandRetrofitRequest.api.updateJobFilterPreference(jobFilterPreference)

        call.enqueue(object : Callback<SuccessResponse> {
            override fun onResponse(
                call: Call<SuccessResponse>,
                response: Response<SuccessResponse>
            ) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<SuccessResponse>, throwable: Throwable) {
                if (!continuation.isCancelled) {
                    continuation.resumeWithException(throwable)
                }
            }
        })
    }

    /**
     * Only the exact code 200 counts as success, and any other code besides 401, such as 201 or
     * 500, becomes the generic error. The recursive call only ever receives a non-401 response, so
     * the recursion is at most one level deep.
     */
    private suspend fun handleCustomFilterApiResponse(response: Response<CustomFilterResponse>, repositoryFunction: RepositoryFunction): Flow<JobState> {
        return when (response.code()) {
            HTTP_SUCCESS -> processSuccessfulFilterResponse(response.body(), repositoryFunction)
            // A 401 refreshes the token and fetches once more. If the retried call also returns
            // 401, an error is reported instead of refreshing again.
            HTTP_UNAUTHORIZED -> retryAfterTokenRefresh {
                val retried = fetchCustomFiltersResponse()
                if (retried.code() == HTTP_UNAUTHORIZED) emitErrorState(R.string.something_went_wrong)
                else handleCustomFilterApiResponse(retried, repositoryFunction)
            }
            else -> emitErrorState(R.string.something_went_wrong)
        }
    }

    /**
     * Uses the same 200/401/other mapping as handleCustomFilterApiResponse, including the single
     * retry.
     */
    private suspend fun handleAppSettingsApiResponse(response: Response<AppSettingsResponse>, repositoryFunction: RepositoryFunction): Flow<JobState> {
        return when (response.code()) {
            HTTP_SUCCESS -> processAppSettingsResponse(response.body(), repositoryFunction)
            HTTP_UNAUTHORIZED -> retryAfterTokenRefresh {
                val retried = fetchAppSettingsResponse()
                if (retried.code() == HTTP_UNAUTHORIZED) emitErrorState(R.string.something_went_wrong)
                else handleAppSettingsApiResponse(retried, repositoryFunction)
            }
            else -> emitErrorState(R.string.something_went_wrong)
        }
    }

    /**
     * Uses the same mapping again, passing the original preference map along so the retry re-sends
     * identical data.
     */
    private suspend fun handleUpdateJobFilterPreferenceApiResponse(response: Response<SuccessResponse>, jobFilterPreference: HashMap<String, Serializable>, repositoryFunction: RepositoryFunction): Flow<JobState> {
        return when (response.code()) {
            HTTP_SUCCESS -> processUpdateJobFilterPreferenceResponse(response.body(), repositoryFunction)
            HTTP_UNAUTHORIZED -> retryAfterTokenRefresh {
                val retried = fetchUpdateJobFilterPreferenceResponse(jobFilterPreference)
                if (retried.code() == HTTP_UNAUTHORIZED) emitErrorState(R.string.something_went_wrong)
                else handleUpdateJobFilterPreferenceApiResponse(retried, jobFilterPreference, repositoryFunction)
            }
            else -> emitErrorState(R.string.something_went_wrong)
        }
    }

    /**
     * A 200 counts as success only when the body is present and its own isSuccess flag is true. A
     * null body or isSuccess false becomes the generic error.
     */
    private fun processSuccessfulFilterResponse(responseBody: CustomFilterResponse?, repositoryFunction: RepositoryFunction): Flow<JobState> = if (responseBody != null && responseBody.isSuccess) {
        flowOf(JobState.Success(customFilters = responseBody.customFilterList, repositoryFunction = repositoryFunction))
    } else {
        emitErrorState(R.string.something_went_wrong)
    }

    /**
     * Unlike the filter path, this checks no flag in the body. A 200 with a null body still yields
     * Success, with every MobileAppSettings field null.
     */
    private fun processAppSettingsResponse(responseBody: AppSettingsResponse?, repositoryFunction: RepositoryFunction): Flow<JobState> {
        val mobileAppSettings = MobileAppSettings(
            dateConfig = responseBody?.dateConfig,
            jobDescription = responseBody?.jobDescription,
            displayResumeReminder = responseBody?.isDisplayResumeReminder,
            requiredResume = responseBody?.isRequiredResume,
            useApplyLink = responseBody?.isUseApplyLink,
            requiredProfilePicture = responseBody?.isRequiredProfilePicture,
            generalJobLink = responseBody?.generalJobLink
        )

        // The Success state carries only mobileAppSettings and the function tag, so observers must
        // read the settings from that field.
        return flowOf(JobState.Success(mobileAppSettings = mobileAppSettings, repositoryFunction = repositoryFunction))
    }

    /**
     * The Success state carries isSuccess unchanged. A null body yields Success with
     * isSuccess = null, so callers must check that flag as well.
     */
    private fun processUpdateJobFilterPreferenceResponse(responseBody: SuccessResponse?, repositoryFunction: RepositoryFunction): Flow<JobState> = flowOf(JobState.Success(isSuccess = responseBody?.isSuccess, repositoryFunction = repositoryFunction))

    /**
     * Refreshes the token first and runs operation only if that succeeds. If the refresh fails,
     * its message is reported directly and the request is not repeated.
     */
    private suspend fun retryAfterTokenRefresh(operation: suspend () -> Flow<JobState>): Flow<JobState> = when (val tokenResult = refreshAccessToken()) {
        is TokenStatus.Success -> operation()
        is TokenStatus.Error -> flowOf(JobState.Error(tokenResult.message))
    }

    /**
     * Calls getToken(null, true) on the admin repository, and the TokenStatus it returns decides
     * whether retryAfterTokenRefresh runs the retried call.
     */
    private suspend fun refreshAccessToken(): TokenStatus = adminRepository.getToken(null, true)

    /**
     * An exception with a null message falls back to the generic something_went_wrong text.
     */
    private fun handleCustomFilterException(exception: Exception): Flow<JobState> = flowOf(JobState.Error(exception.message ?: getString(R.string.something_went_wrong)))

    /**
     * Resolves the string resource through the application context at call time and wraps it as a
     * single Error state.
     */
    private fun emitErrorState(messageResId: Int): Flow<JobState> = flowOf(JobState.Error(getString(messageResId)))

    private fun getString(resId: Int): String = context.getString(resId)

    companion object {
        // These constants are compared with response.code() by equality, so they are exact status
        // codes, not ranges.
        private const val HTTP_SUCCESS = 200
        private const val HTTP_UNAUTHORIZED = 401
        // With pageSize 1, PagingConfig's default initial load size is 3 (three times pageSize),
        // and later loads ask for one item each. A prefetch distance of 1 starts the next load
        // when the UI comes within one item of the loaded end.
        private const val PAGE_SIZE = 1
        private const val PREFETCH_DISTANCE = 1
    }
}
