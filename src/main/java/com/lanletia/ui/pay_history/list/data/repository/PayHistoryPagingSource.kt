/*
 * Loads a user's pay history page by page for the Paging library, turning each Retrofit callback
 * into a suspended call. load checks connectivity, writes the requested page number into the
 * shared request object, awaits the API, and maps the outcome into a Page or an Error result. On
 * the first page, the leading record is stored as JSON in preferences and removed from that page's
 * list. Later pages are returned unchanged. Page keys are plain page numbers starting at 1.
 */
package com.lanletia.ui.pay_history.list.data.repository

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.models.ErrorResponse
import com.lanletia.ui.pay_history.list.data.models.PayHistoryData
import com.lanletia.ui.pay_history.list.data.models.PayHistoryRequest
import com.lanletia.ui.pay_history.list.data.models.PayHistoryResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayHistoryPagingSource(
    private val retrofitRequest: RetrofitRequest,
    private val payHistoryRequest: PayHistoryRequest
) : PagingSource<Int, PayHistoryData>() {

    private val context: Context = AppController.getInstance()
    private val pref = PreferenceHelper.getInstance(context)
    private val gson = Gson()

    /**
     * A null key means the initial load, so loading starts from page 1. An offline device gets an
     * Error carrying the localized message, and no request is made.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PayHistoryData> {
        val page = params.key ?: DEFAULT_PAGE

        // Check network availability once at the beginning
        if (!isNetworkAvailable()) {
            return createErrorResult(context.getString(R.string.no_internet_connection))
        }

        return fetchPayHistoryList(page)
    }

    private suspend fun fetchPayHistoryList(
        page: Int
    ): LoadResult<Int, PayHistoryData> {
        // Exceptions thrown by the awaited call, including those passed on from onFailure, become
        // LoadResult.Error instead of propagating to the pager.
        return try {
            val response = fetchPayHistoryFromApi(page)
            handleApiResponse(response, page)
        } catch (error: Exception) {
            LoadResult.Error(error)
        }
    }

    private suspend fun fetchPayHistoryFromApi(
        page: Int
    ): Response<PayHistoryResponse> {
        // The request object is shared across loads and changed here, so its currentPage holds the
        // most recently requested page when the call reads it.
        payHistoryRequest.currentPage = page
        return searchPayHistoryAsync(payHistoryRequest)
    }

    private fun handleApiResponse(
        response: Response<PayHistoryResponse>,
        page: Int
    ): LoadResult<Int, PayHistoryData> {
        return if (response.isSuccessful) {
            processSuccessfulResponse(response.body(), page)
        } else {
            // A non-empty error body is parsed as ErrorResponse and its message is used. An empty
            // or missing body falls back to a generic string.
            val errorBody = response.errorBody()?.string()
            val errorMessage = if (!errorBody.isNullOrEmpty()) {
                Gson().fromJson(errorBody, ErrorResponse::class.java).message
            } else {
                context.getString(R.string.something_went_wrong)
            }

            createErrorResult(errorMessage)
        }
    }

    private fun processSuccessfulResponse(
        response: PayHistoryResponse?,
        page: Int
    ): LoadResult.Page<Int, PayHistoryData> {
        // Saving happens before the drop in getModifiedList, so the stored record is exactly the
        // one removed from page 1.
        if (shouldSaveFirstPayHistory(page, response)) {
            saveFirstPayHistory(response!!.data.first())
        }

        val modifiedList = getModifiedList(response, page)

        // For example, page 1 with five records yields four items, prevKey null and nextKey 2.
        // Page 1 with a single record yields an empty list, so nextKey is null and paging ends.
        return LoadResult.Page(
            data = modifiedList,
            prevKey = calculatePreviousKey(page),
            nextKey = calculateNextKey(modifiedList, page)
        )
    }

    private fun shouldSaveFirstPayHistory(
        page: Int,
        response: PayHistoryResponse?
    ): Boolean {
        // True only on page 1 with a non-null response holding at least one record, which keeps
        // first() in the caller from throwing.
        return page == DEFAULT_PAGE && !response?.data.isNullOrEmpty()
    }

    private fun getModifiedList(
        response: PayHistoryResponse?,
        page: Int
    ): List<PayHistoryData> {
        // A null body on a successful response yields an empty list.
        return response?.let {
            if (page == DEFAULT_PAGE) {
                it.data.drop(1)
            } else {
                it.data
            }
        } ?: emptyList()
    }

    private suspend fun searchPayHistoryAsync(
        request: PayHistoryRequest
    ): Response<PayHistoryResponse> =
        suspendCancellableCoroutine { continuation ->
            val call = retrofitRequest.api.getPayHistory(
                request.userId,
                request.currentPage,
                request.itemsPerPage
            )

            // onResponse resumes with every HTTP result, successful or not; status is checked
            // later in handleApiResponse.
            call.enqueue(object : Callback<PayHistoryResponse> {
                override fun onResponse(
                    call: Call<PayHistoryResponse>,
                    response: Response<PayHistoryResponse>
                ) {
                    continuation.resume(response)
                }

                override fun onFailure(
                    call: Call<PayHistoryResponse>,
                    t: Throwable
                ) {
                    // Skips resuming when the coroutine is already cancelled, as happens when
                    // call.cancel() leads to onFailure.
                    if (!continuation.isCancelled) {
                        continuation.resumeWithException(t)
                    }
                }
            })

            // Cancelling the coroutine, for example when paging is invalidated, also cancels the
            // underlying HTTP call.
            continuation.invokeOnCancellation {
                call.cancel()
            }
        }

    private fun isNetworkAvailable(): Boolean {
        return BasicUtils.isNetworkAvailable(context)
    }

    private fun createErrorResult(errorMessage: String): LoadResult.Error<Int, PayHistoryData> {
        return LoadResult.Error(Exception(errorMessage))
    }

    private fun calculatePreviousKey(page: Int): Int? {
        return if (page == DEFAULT_PAGE) null else page - 1
    }

    private fun calculateNextKey(data: List<PayHistoryData>, page: Int): Int? {
        // An empty page is taken as the end of the data; there is no check against a total count.
        return if (data.isEmpty()) null else page + 1
    }

    override fun getRefreshKey(state: PagingState<Int, PayHistoryData>): Int? {
        // Picks the page closest to the last viewed position and recovers its own number from a
        // neighbouring key. Page 3 has prevKey 2, giving 3; page 1 has prevKey null and nextKey 2,
        // giving 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { page ->
                page.prevKey?.plus(1)
                    ?: page.nextKey?.minus(1)
            }
        }
    }

    companion object {
        private const val DEFAULT_PAGE = 1
    }

    private fun saveFirstPayHistory(
        item: PayHistoryData
    ) {
        // The key is fixed, so each first-page load overwrites the previously stored record.
        saveToPreferences("first_pay_history", convertToJson(item))
    }

    private fun convertToJson(item: PayHistoryData): String {
        return gson.toJson(item)
    }

    private fun saveToPreferences(key: String, value: String) {
        pref.save(key, value)
    }
}
