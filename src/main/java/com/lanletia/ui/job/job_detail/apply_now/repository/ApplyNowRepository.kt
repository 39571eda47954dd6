/*
 * Runs the network calls behind an apply-now flow and turns each result into an ApplyNowState:
 * profile-completion checks, job applications with or without a resume file, resume and image
 * uploads, and plain file downloads. Every public method first records a RepositoryFunction in
 * shared state, then passes its work to performNetworkOperation, which checks connectivity and
 * converts thrown exceptions into errors. Retrofit calls go to either an admin or an on-demand
 * API, and their status codes pass through handleApiResponse, where a 401 refreshes the matching
 * token and repeats the same request. Parsers read the recorded RepositoryFunction to tag their
 * results, so it must be set before any parsing runs.
 */
package com.lanletia.ui.job.job_detail.apply_now.repository

import android.net.Uri
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.SuccessResponse
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.base.BaseLanleTiaAdminRepository
import com.lanletia.repositories.base.BaseLanleTiaOnDemandApiV2Repository
import com.lanletia.repositories.factory.DefaultRepositoryFactory
import com.lanletia.ui.applynow.ApplyJobResponse
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ApplyNowRepository {
    companion object {
        private const val TAG = "ApplyNowRepository"
    }

    /**
     * The application instance supplies both the localized error strings and the context for the
     * connectivity check.
     */
    private val context: AppController = AppController.getInstance()
    private val repositoryFactory = DefaultRepositoryFactory(context, PreferenceHelper.getInstance(context))
    /**
     * Within this class these two repositories serve only token refresh: the admin one through
     * getToken, the on-demand one through refreshAuthToken.
     */
    private val adminRepository: BaseLanleTiaAdminRepository = repositoryFactory.createAdminRepository()
    private val onDemandRepository: BaseLanleTiaOnDemandApiV2Repository = repositoryFactory.createOnDemandRepository()
    /**
     * Holders whose api exposes the endpoints: the admin one serves the profile and
     * job-application calls, the on-demand one serves the resume and image uploads.
     */
    private val adminRetrofitRequest = repositoryFactory.getAdminRetrofitRequest()
    private val onDemandRetrofitRequest = repositoryFactory.getOnDemandRetrofitRequest()

    /**
     * Each public entry point writes this before its operation runs, and the parse methods read
     * it. If an internal operation is called directly before any public method has run, it is
     * still uninitialized, so parsing throws UninitializedPropertyAccessException.
     */
    private lateinit var repositoryFunction: RepositoryFunction

    suspend fun checkProfileCompletion(userId: String): ApplyNowState {
        repositoryFunction = RepositoryFunction.PROFILE_COMPLETION
        return performNetworkOperation(
            operation = { validateProfileCompletion(userId) }
        )
    }

    suspend fun applyForJobWithResume(
        language: String,
        dataMap: Map<String, RequestBody>,
        resume: MultipartBody.Part
    ): ApplyNowState {
        repositoryFunction = RepositoryFunction.APPLY_JOB
        return performNetworkOperation(
            operation = { submitJobApplicationWithResume(language, dataMap, resume) }
        )
    }

    suspend fun applyForJobWithoutResume(
        language: String,
        requestData: Map<String, String>
    ): ApplyNowState {
        repositoryFunction = RepositoryFunction.APPLY_JOB
        return performNetworkOperation(
            operation = { submitJobApplicationWithoutResume(language, requestData) }
        )
    }

    suspend fun downloadFile(url: String): ApplyNowState {
        repositoryFunction = RepositoryFunction.FILE_DOWNLOAD
        return performNetworkOperation(
            operation = { initiateFileDownload(url) }
        )
    }

    suspend fun submitResume(action: RequestBody, resumeFile: MultipartBody.Part?): ApplyNowState {
        repositoryFunction = RepositoryFunction.UPDATE_RESUME
        return performNetworkOperation(
            operation = { uploadResume(action, resumeFile) }
        )
    }

    suspend fun uploadImage(body: HashMap<String, String>): ApplyNowState {
        repositoryFunction = RepositoryFunction.UPLOAD_IMAGE
        return performNetworkOperation(
            operation = { uploadImageToServer(body) }
        )
    }

    /**
     * The connectivity check comes first, so an offline device gets the no-internet message
     * without any request being sent. Any exception from the operation, such as an IOException
     * from execute(), becomes an Error with its message, or with the generic string when the
     * message is null.
     */
    private suspend fun performNetworkOperation(
        operation: suspend () -> ApplyNowState
    ): ApplyNowState {
        if (!isNetworkAvailable()) {
            return ApplyNowState.Error(context.getString(R.string.no_internet_connection))
        }

        return try {
            operation()
        } catch (e: Exception) {
            ApplyNowState.Error(e.message ?: context.getString(R.string.something_went_wrong))
        }
    }

    private fun isNetworkAvailable() = BasicUtils.isNetworkAvailable(context)

    /**
     * execute() runs the Retrofit call synchronously on the calling thread. The retry lambda
     * builds a new call instead of reusing the first, because a Retrofit Call can be executed only
     * once.
     */
    internal suspend fun validateProfileCompletion(userId: String): ApplyNowState {
        val response = adminRetrofitRequest.api.completeProfile(userId).execute()

        return handleApiResponse(
            responseCode = response.code(),
            successHandler = { parseSuccessResponse(response.body()) },
            retryHandler = { retryWithAdminTokenRefresh { adminRetrofitRequest.api.completeProfile(userId).execute().let { handleRetriedResponse(it.code()) { parseSuccessResponse(it.body()) } } } }
        )
    }

    /**
     * Same pattern as validateProfileCompletion, but the body is an ApplyJobResponse. On a 401 the
     * same dataMap and resume part objects are passed to the repeated request.
     */
    internal suspend fun submitJobApplicationWithResume(
        language: String,
        dataMap: Map<String, RequestBody>,
        resume: MultipartBody.Part
    ): ApplyNowState {
        val response = adminRetrofitRequest.api.applyJobWithResume(language, dataMap, resume).execute()

        return handleApiResponse(
            responseCode = response.code(),
            successHandler = { parseJobApplicationResponse(response.body()) },
            retryHandler = { retryWithAdminTokenRefresh { adminRetrofitRequest.api.applyJobWithResume(language, dataMap, resume).execute().let { handleRetriedResponse(it.code()) { parseJobApplicationResponse(it.body()) } } } }
        )
    }

    internal suspend fun submitJobApplicationWithoutResume(
        language: String,
        requestData: Map<String, String>
    ): ApplyNowState {
        val response = adminRetrofitRequest.api.applyJobNoResume(language, requestData).execute()

        return handleApiResponse(
            responseCode = response.code(),
            successHandler = { parseJobApplicationResponse(response.body()) },
            retryHandler = { retryWithAdminTokenRefresh { adminRetrofitRequest.api.applyJobNoResume(language, requestData).execute().let { handleRetriedResponse(it.code()) { parseJobApplicationResponse(it.body()) } } } }
        )
    }

    /**
     * Uses neither Retrofit nor token handling: a new OkHttpClient sends a plain GET, so a 401
     * here is simply an error. Only status 200 counts as success.
     */
    private fun initiateFileDownload(url: String): ApplyNowState {
        val okHttpClient = OkHttpClient()
        val request = Request.Builder().url(url).build()
        val response = okHttpClient.newCall(request).execute()

        return if (response.code == 200) {
            // A URL whose path ends in /docs/cv.pdf yields "cv.pdf". A URL with no path segments
            // yields "unknown_file".
            val fileName = Uri.parse(url).lastPathSegment ?: "unknown_file"
            parseFileDownloadResponse(response.body, fileName)
        } else {
            ApplyNowState.Error(context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * resume may be null. It is passed to the endpoint as it is, alongside the action part.
     */
    internal suspend fun uploadResume(
        action: RequestBody,
        resume: MultipartBody.Part?
    ): ApplyNowState {
        val response = onDemandRetrofitRequest.api.uploadResume(action, resume).execute()

        return handleApiResponse(
            responseCode = response.code(),
            successHandler = { parseSuccessResponse(response.body()) },
            retryHandler = { retryWithOnDemandTokenRefresh { onDemandRetrofitRequest.api.uploadResume(action, resume).execute().let { handleRetriedResponse(it.code()) { parseSuccessResponse(it.body()) } } } }
        )
    }

    /**
     * The map is sent to saveProfileFile, and a 401 is retried after an on-demand token refresh,
     * not an admin one.
     */
    internal suspend fun uploadImageToServer(body: HashMap<String, String>): ApplyNowState {
        val response = onDemandRetrofitRequest.api.saveProfileFile(body).execute()

        return handleApiResponse(
            responseCode = response.code(),
            successHandler = { parseSuccessResponse(response.body()) },
            retryHandler = { retryWithOnDemandTokenRefresh { onDemandRetrofitRequest.api.saveProfileFile(body).execute().let { handleRetriedResponse(it.code()) { parseSuccessResponse(it.body()) } } } }
        )
    }

    // A 401 means the token has expired, so the retry handler refreshes it and repeats the call
    private suspend fun handleApiResponse(
        responseCode: Int,
        successHandler: () -> ApplyNowState,
        retryHandler: suspend () -> ApplyNowState
    ): ApplyNowState {
        return when (responseCode) {
            // Only exactly 200 counts as success, so a 201 or 204 falls to the else branch and
            // returns the generic error.
            200 -> successHandler()
            // The retry handler repeats the request once after a successful refresh; a second 401
            // becomes an error.
            401 -> retryHandler()
            else -> ApplyNowState.Error(context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Checks the status of the repeated request inside the retry lambdas. With no branch for 401,
     * it cannot start another refresh.
     */
    private fun handleRetriedResponse(responseCode: Int, successHandler: () -> ApplyNowState): ApplyNowState =
        if (responseCode == 200) successHandler() else ApplyNowState.Error(context.getString(R.string.something_went_wrong))

    private suspend fun retryWithAdminTokenRefresh(retryOperation: suspend () -> ApplyNowState): ApplyNowState {
        // If the refresh fails, the original request is not repeated, and the token error's
        // message is returned instead.
        return when (val tokenStatus = adminRepository.getToken(null, forceRefresh = true)) {
            is TokenStatus.Success -> retryOperation()
            is TokenStatus.Error -> ApplyNowState.Error(tokenStatus.message)
        }
    }

    private suspend fun retryWithOnDemandTokenRefresh(retryOperation: suspend () -> ApplyNowState): ApplyNowState {
        // Same flow as the admin variant, but the refresh goes through the on-demand repository.
        return when (val tokenStatus = onDemandRepository.refreshAuthToken()) {
            is TokenStatus.Success -> retryOperation()
            is TokenStatus.Error -> ApplyNowState.Error(tokenStatus.message)
        }
    }

    /**
     * The safe call plus == true also covers a null body, which gives an Error with the generic
     * message. Unlike parseJobApplicationResponse, both branches carry repositoryFunction, and
     * success passes the server message along.
     */
    private fun parseSuccessResponse(response: SuccessResponse?): ApplyNowState {
        return if (response?.isSuccess == true) {
            ApplyNowState.Success(response.message, repositoryFunction = repositoryFunction)
        } else {
            ApplyNowState.Error(
                response?.message ?: context.getString(R.string.something_went_wrong),
                repositoryFunction = repositoryFunction)
        }
    }

    /**
     * A missing body or a false success flag gives an Error. A Success carries no message, and the
     * Error is not tagged with repositoryFunction.
     */
    private fun parseJobApplicationResponse(response: ApplyJobResponse?): ApplyNowState {
        return if (response?.success == true) {
            ApplyNowState.Success(repositoryFunction = repositoryFunction)
        } else {
            ApplyNowState.Error(response?.message ?: context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * The byteStream stays tied to the OkHttp response, which is not closed here, so whoever
     * consumes the Success must read and close it.
     */
    private fun parseFileDownloadResponse(body: ResponseBody?, fileName: String): ApplyNowState {
        return if (body != null) {
            ApplyNowState.Success(
                byteStream = body.byteStream(),
                fileName = fileName,
                repositoryFunction = repositoryFunction
            )
        } else {
            ApplyNowState.Error(context.getString(R.string.something_went_wrong))
        }
    }
}
