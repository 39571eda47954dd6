/*
 * Gives ViewModelProvider a ReferAFriendViewModel built on the repository passed in; a request for
 * any other class fails with IllegalArgumentException.
 */
package com.lanletia.ui.referral.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.referral.data.repository.ReferAFriendRepository

/**
 * Builds ReferAFriendViewModel over the given repository.
 */
class ReferAFriendViewModelFactory(
    private val referAFriendRepository: ReferAFriendRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for ReferAFriendViewModel itself or for any of its supertypes, such as ViewModel.
        if (modelClass.isAssignableFrom(ReferAFriendViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ReferAFriendViewModel(referAFriendRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
