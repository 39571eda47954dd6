/*
 * Supplies career resource items page by page to the Paging library. load starts at page 1 when
 * there is no key and returns an error at once when the device is offline. Otherwise it suspends
 * on an enqueued Retrofit call and turns the HTTP response into a Page or an Error. Page keys are
 * plain page numbers: the previous key is one less except on page 1, and the next key is one more
 * until a page comes back empty. getRefreshKey maps the position being viewed back to the number
 * of the page that holds it.
 */
package com.lanletia.ui.career_resources.data.repository

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.RetrofitRequest
import com.lanletia.ui.career_resources.data.models.CareerResources
import com.lanletia.ui.career_resources.data.models.CareerResourcesResponse

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CareerResourcesPagingSource(
    private val retrofitRequest: RetrofitRequest
) : PagingSource<Int, CareerResources>() {

    companion object {
        private const val DEFAULT_PAGE = 1
        private const val DEFAULT_PAGE_SIZE = 10
    }

    /**
     * The application singleton is used here only to read error strings and to check the network.
     */
    private val context: Context = AppController.getInstance()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CareerResources> {
        // A null key means a first load, or a refresh with no key, so the load starts from page 1.
        val currentPage = params.key ?: DEFAULT_PAGE
        
        return if (isNetworkAvailable()) {
            loadCareerResourcesPage(currentPage)
        } else {
            createErrorResult(context.getString(R.string.no_internet_connection))
        }
    }

    private suspend fun loadCareerResourcesPage(page: Int): LoadResult<Int, CareerResources> {
        // Any exception from the request, including a Retrofit failure resumed into the
        // continuation, becomes a LoadResult.Error instead of escaping to the Paging library.
        return try {
            val response = requestCareerResourcesPage(page)
            handleApiResponse(response, page)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Bridges Retrofit's callback to a suspension. Only the page number is passed in, so every
     * request asks for DEFAULT_PAGE_SIZE items whatever loadSize the Pager wants.
     */
    private suspend fun requestCareerResourcesPage(page: Int): Response<CareerResourcesResponse> {
        return suspendCancellableCoroutine { continuation ->
            val call = retrofitRequest.api.getCareerResources(
                "alumni_staffing",
                page,
                DEFAULT_PAGE_SIZE
            )

            call.enqueue(object : Callback<CareerResourcesResponse> {
                override fun onResponse(
                    call: Call<CareerResourcesResponse>,
                    response: Response<CareerResourcesResponse>
                ) {
                    continuation.resume(response)
                }

                override fun onFailure(call: Call<CareerResourcesResponse>, t: Throwable) {
                    // Cancelling the coroutine cancels the call below, and the call can then still
                    // report a failure; that failure is not resumed into the cancelled
                    // continuation.
                    if (!continuation.isCancelled) {
                        continuation.resumeWithException(t)
                    }
                }
            })

            continuation.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    private fun handleApiResponse(
        response: Response<CareerResourcesResponse>,
        currentPage: Int
    ): LoadResult<Int, CareerResources> {
        // Every non-2xx status gives the same generic error text, and the error body is not read.
        return if (response.isSuccessful) {
            processSuccessfulResponse(response.body(), currentPage)
        } else {
            createErrorResult(context.getString(R.string.something_went_wrong))
        }
    }

    private fun processSuccessfulResponse(
        responseBody: CareerResourcesResponse?,
        currentPage: Int
    ): LoadResult<Int, CareerResources> {
        // A successful response with a null body yields an empty page, which also ends appending
        // through calculateNextKey.
        val careerResources = responseBody?.items ?: emptyList()
        val prevKey = calculatePreviousKey(currentPage)
        val nextKey = calculateNextKey(careerResources, currentPage)
        
        return LoadResult.Page(
            data = careerResources,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

    private fun isNetworkAvailable(): Boolean {
        return BasicUtils.isNetworkAvailable(context)
    }

    private fun createErrorResult(errorMessage: String): LoadResult<Int, CareerResources> {
        val exception = Exception(errorMessage)
        return LoadResult.Error(exception)
    }

    private fun calculatePreviousKey(currentPage: Int): Int? {
        return if (currentPage == DEFAULT_PAGE) null else currentPage - 1
    }

    private fun calculateNextKey(careerResources: List<CareerResources>, currentPage: Int): Int? {
        // Only an empty page stops appending. A short page still yields a next key, so one more
        // request is made: page 4 with 3 items gives nextKey 5, and if page 5 is empty its nextKey
        // is null.
        return if (careerResources.isEmpty()) null else currentPage + 1
    }

    override fun getRefreshKey(state: PagingState<Int, CareerResources>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        
        // Both branches recover the anchor page's own number. A page with prevKey 2 gives 3, and
        // page 1 with nextKey 2 gives 1. If both keys are null the result is null, and the refresh
        // starts again at page 1.
        return when {
            anchorPage.prevKey != null -> anchorPage.prevKey?.plus(1)
            anchorPage.nextKey != null -> anchorPage.nextKey?.minus(1)
            else -> null
        }
    }
}
