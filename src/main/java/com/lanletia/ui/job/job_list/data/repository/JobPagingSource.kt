/*
 * Loads job search results page by page for the Paging library, numbering pages from 1. Each load
 * first checks connectivity. It then writes the page number into the shared search request and
 * runs the Retrofit call as a cancellable suspend call. The response becomes either a page or an
 * error. Every returned job is checked against the locally stored applied jobs and written to the
 * database, and the total job count is saved to preferences, so a load has effects beyond the page
 * it returns.
 */
package com.lanletia.ui.job.job_list.data.repository

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.Job
import com.lanletia.models.JobAlert
import com.lanletia.models.JobApplied
import com.lanletia.ui.fragments.alerts_matches.presenter.JobAlertResponse
import com.lanletia.ui.job.job_list.data.models.JobSearchRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class JobPagingSource(
    private val retrofitRequest: RetrofitRequest,
    private val jobSearchRequest: JobSearchRequest
) : PagingSource<Int, Job>() {

    private val context: Context = AppController.getInstance()
    private val preferenceHelper = PreferenceHelper.getInstance(context)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Job> {
        // A null key means the first load, which starts at page 1; later keys come from
        // calculatePreviousKey and calculateNextKey.
        val currentPage = params.key ?: DEFAULT_PAGE

        // Offline loads return an error result at once without calling the API.
        return if (isNetworkAvailable()) {
            fetchJobList(currentPage)
        } else {
            createErrorResult(context.getString(R.string.no_internet_connection))
        }
    }

    private suspend fun fetchJobList(page: Int): LoadResult<Int, Job> {
        return try {
            val response = fetchJobsFromApi(page)
            handleApiResponse(response, page)
        } catch (e: Exception) {
            // Network failures rethrown by searchJobsAsync end up here as an error result, as do
            // exceptions thrown while mapping jobs or writing them to the database.
            LoadResult.Error(e)
        }
    }

    private suspend fun fetchJobsFromApi(page: Int): Response<JobAlertResponse> {
        // This changes the request object passed in at construction, so it always holds the page
        // of the latest load.
        jobSearchRequest.currentPage = page
        return searchJobsAsync(jobSearchRequest)
    }

    private fun handleApiResponse(
        response: Response<JobAlertResponse>,
        page: Int
    ): LoadResult<Int, Job> {
        // Needs both an HTTP success and a true success flag in the body; a 2xx reply whose flag
        // is false or missing becomes an error carrying the body's message.
        return if (response.isSuccessful && response.body()?.success == true) {
            processSuccessfulResponse(response.body(), page)
        } else {
            val errorMessage = response.body()?.message
                ?: context.getString(R.string.something_went_wrong)
            createErrorResult(errorMessage)
        }
    }

    private fun processSuccessfulResponse(
        response: JobAlertResponse?,
        currentPage: Int
    ): LoadResult.Page<Int, Job> {
        val jobAlerts = response?.jobs ?: emptyList()
        val jobs = mapToJobList(jobAlerts)

        // A missing count is saved as 0.
        saveTotalJobCount(response?.totalJobs ?: 0)

        return LoadResult.Page(
            data = jobs,
            prevKey = calculatePreviousKey(currentPage),
            nextKey = calculateNextKey(jobs, currentPage)
        )
    }

    /**
     * The applied list and date config are read once per page and shared by every job in it; null
     * entries in the API list are dropped.
     */
    private fun mapToJobList(jobAlerts: List<JobAlert?>): List<Job> {
        val jobAppliedList = AppController.getInstance().dbAccess.jobApplied
        val jobDateConfig = preferenceHelper.getString("job_list_date_config")

        return jobAlerts.mapNotNull { jobAlert ->
            jobAlert?.let { createJobFromAlert(it, jobAppliedList, jobDateConfig) }
        }
    }

    private fun createJobFromAlert(
        jobAlert: JobAlert,
        jobAppliedList: List<JobApplied>?,
        jobDateConfig: String?
    ): Job {
        val job = Job(jobAlert).apply {
            this.dateConfig = jobDateConfig
        }

        // Check if job was previously applied to
        job.markAsAppliedIfNeeded(jobAppliedList)

        // Store job in database
        storeJobInDatabase(job)

        return job
    }

    private fun Job.markAsAppliedIfNeeded(jobAppliedList: List<JobApplied>?) {
        // Matches on job id, and only the first matching applied record supplies the apply date.
        jobAppliedList?.firstOrNull { it.jobId == id }?.let { appliedJob ->
            jobApplied = "true"
            dateApplied = appliedJob.applyDate
        }
    }

    private fun storeJobInDatabase(job: Job) {
        AppController.getInstance().dbAccess.storeJobs(job)
    }

    private fun saveTotalJobCount(totalJobs: Int) {
        preferenceHelper.save("total_job_count", totalJobs)
    }

    private suspend fun searchJobsAsync(job: JobSearchRequest): Response<JobAlertResponse> =
        suspendCancellableCoroutine { continuation ->
            val call = retrofitRequest.api.searchJobs2(job)

            call.enqueue(object : Callback<JobAlertResponse> {
                override fun onResponse(
                    call: Call<JobAlertResponse>,
                    response: Response<JobAlertResponse>
                ) {
                    // Resumes with any HTTP response, including error codes, and leaves status
                    // checks to handleApiResponse.
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<JobAlertResponse>, t: Throwable) {
                    // Skipped after cancellation, because call.cancel() in the cancellation
                    // handler makes Retrofit report a failure for a continuation that is already
                    // cancelled.
                    if (!continuation.isCancelled) {
                        continuation.resumeWithException(t)
                    }
                }
            })

            continuation.invokeOnCancellation {
                call.cancel()
            }
        }

    private fun isNetworkAvailable(): Boolean {
        return BasicUtils.isNetworkAvailable(context)
    }

    private fun createErrorResult(errorMessage: String): LoadResult.Error<Int, Job> {
        return LoadResult.Error(Exception(errorMessage))
    }

    private fun calculatePreviousKey(currentPage: Int): Int? {
        return if (currentPage == DEFAULT_PAGE) null else currentPage - 1
    }

    private fun calculateNextKey(jobs: List<Job>, currentPage: Int): Int? {
        // Only an empty page ends forward paging; for example, page 3 with jobs gives next key 4
        // even if that page later comes back empty.
        return if (jobs.isEmpty()) null else currentPage + 1
    }

    override fun getRefreshKey(state: PagingState<Int, Job>): Int? {
        // Reloads around the page nearest the anchor: a page with prevKey 2 refreshes page 3, and
        // the first page (prevKey null, nextKey 2) refreshes page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    companion object {
        private const val DEFAULT_PAGE = 1
    }
}
