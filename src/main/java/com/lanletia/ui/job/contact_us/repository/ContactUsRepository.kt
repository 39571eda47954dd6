/*
 * Turns one synchronous Retrofit call for the branch contacts into a ContactUsState: no network, a
 * failed reply or a thrown exception gives Error with a message, a successful body with data gives
 * Success tagged GET_BRANCH_LOCATIONS, and a 401 leads to one token refresh and one repeat.
 */
package com.lanletia.ui.job.contact_us.repository

import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.TokenStatus
import com.lanletia.repositories.factory.DefaultRepositoryFactory

/**
 * Loads the company's branch offices (the contacts of its locations) for the job contact dialog;
 * blocking calls, run off the main thread.
 */
class ContactUsRepository {

    private val context = AppController.getInstance()
    private val repositoryFactory = DefaultRepositoryFactory(context, PreferenceHelper.getInstance(context))
    private val adminRepository = repositoryFactory.createAdminRepository()

    /**
     * Always starts with retried false, so each public call may refresh the token once.
     */
    suspend fun fetchBranchLocations(): ContactUsState = fetchBranchLocations(false)

    private suspend fun fetchBranchLocations(retried: Boolean): ContactUsState {
        if (!BasicUtils.isNetworkAvailable(context)) {
            return ContactUsState.Error(context.getString(R.string.no_internet_connection))
        }
        return try {
            val response = repositoryFactory.getAdminRetrofitRequest().api.getLocations("alumni_staffing").execute()
            val body = response.body()
            when {
                // Only the first 401 refreshes the token; the repeat passes retried true, so a
                // second 401 falls to the else branch. Example: 401, refresh Success, 401 again
                // gives something_went_wrong, while a refresh Error returns its own message.
                response.code() == 401 && !retried -> when (val token = adminRepository.getToken(null, true)) {
                    is TokenStatus.Success -> fetchBranchLocations(true)
                    is TokenStatus.Error -> ContactUsState.Error(token.message)
                }
                body != null && body.isSuccess && body.data != null -> ContactUsState.Success(
                    contacts = body.data.contactList,
                    repositoryFunction = RepositoryFunction.GET_BRANCH_LOCATIONS
                )
                else -> ContactUsState.Error(context.getString(R.string.something_went_wrong))
            }
        } catch (e: Exception) {
            // An exception from the call or the refresh is reported with its own message, or the
            // generic string when it has none.
            ContactUsState.Error(e.message ?: context.getString(R.string.something_went_wrong))
        }
    }
}
