/*
 * Loads timesheet entries for Paging 3, one page per integer key, starting at page 1. load turns
 * the key into a page number and fetches it through handleAPIResponse, which wraps Retrofit's
 * callback-based enqueue in a suspending call. processSuccessfulResponse then turns the HTTP
 * response into a Page or an Error result. IOException and HttpException are also converted to
 * Error results, using the exception message or a generic string resource.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheets.data.repository

import android.content.Context
import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.DateUtils
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.TimeSheetData
import com.lanletia.ui.timesheet.presenter.response.TimeSheetResponse

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Sent to the API as the number of items requested per page.
 */
private const val PAGE_SIZE = 10
class TimesheetPagingSource(
    private val retrofitRequest: RetrofitRequest,
    private val userId: String,
    private val status: String
) :PagingSource<Int, TimeSheetData>(){
    private val context: Context = AppController.getInstance()

    /**
     * Finds the page closest to the anchor and takes its key from a neighbour key. Pages from this
     * source always have a null prevKey, so nextKey - 1 is used: a page loaded with key 3 has
     * nextKey 4, giving 3. If both keys are null, the refresh starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, TimeSheetData>): Int? {
        return state.anchorPosition?.let {anchorPosition ->
            val anchorPage =  state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TimeSheetData> {
        return try {

            Log.d("ts_page_number","params key:"+params.key.toString())
            // Get the current page or start from page 1
            val page = params.key?: 1
            Log.d("ts_page_number","page:"+page)


            // API call to fetch timesheets at the given page
            val response = handleAPIResponse(page)

            processSuccessfulResponse(response, page)

        } catch (e: IOException) {
            createErrorResult(e.message?:context.getString(R.string.something_went_wrong))
        } catch (e: HttpException) {
            createErrorResult(e.message?:context.getString(R.string.something_went_wrong))
        }
    }

    private suspend fun handleAPIResponse(
        pageNumber: Int,
    ): Response<TimeSheetResponse> {
        // Suspends until the callback resumes the continuation, and ties the Retrofit call's
        // lifetime to the coroutine.
        return suspendCancellableCoroutine { continuation ->
            val call = retrofitRequest.api.getTimeSheets(userId,pageNumber,
                    PAGE_SIZE,
                status,
                DateUtils.getCurrentDateWithOptionalFormat("yyyyMMdd")
                )

            // Enqueue an asynchronous retrofit request
            call.enqueue(object : Callback<TimeSheetResponse> {
                // Resume continuation with the response if the call succeeds
                override fun onResponse(
                    call: Call<TimeSheetResponse>,
                    response: Response<TimeSheetResponse>
                ) {
                    // Every HTTP response resumes normally, including non-2xx ones; the status is
                    // checked later in processSuccessfulResponse.
                    continuation.resume(response)
                }


                override fun onFailure(call: Call<TimeSheetResponse>, t: Throwable) {
                    // Avoids resuming a continuation that is already cancelled, for example when
                    // call.cancel() from invokeOnCancellation triggers onFailure.
                    if (continuation.isCancelled) return
                    continuation.resumeWithException(t)
                }
            })

            // Cancel the network call if the coroutine is cancelled
            continuation.invokeOnCancellation { call.cancel() }
        }


    }
    private fun processSuccessfulResponse(
        response: Response<TimeSheetResponse>,
        page: Int
    ): LoadResult<Int, TimeSheetData> {
        // A non-2xx response yields the generic error, and the body is not read.
        return if (response.isSuccessful) {
            val timesheetResponse = response.body()
            // A null body or null data becomes an empty list, which gives a null nextKey and ends
            // pagination.
            val timesheet = timesheetResponse?.data?: emptyList()
            val nextPage = calculateNextKey(timesheet, page)
            Log.d("ts_page_number","timesheets count: ${timesheet.size} page:$nextPage")
            LoadResult.Page(
                data = timesheet,
                prevKey = null,
                nextKey = nextPage,
            )
        }else{
            createErrorResult(context.getString(R.string.something_went_wrong))
        }
    }


    private fun calculatePreviousKey(page: Int): Int? {
        return if (page == 1) null else page - 1
    }

    /**
     * Page 2 with 4 items still gives 3, so the end is only detected when a later page comes back
     * empty.
     */
    private fun calculateNextKey(timesheet: List<TimeSheetData>, page: Int): Int? {
        return if (timesheet.isEmpty()) null else page + 1
    }

    private fun createErrorResult(errorMessage: String): LoadResult.Error<Int, TimeSheetData> {
        return LoadResult.Error(Exception(errorMessage))
    }

}
