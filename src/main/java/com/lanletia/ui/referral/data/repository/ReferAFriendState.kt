/*
 * Models a referral operation's result as loading, success with an optional message and data, or
 * an error message. Each success is tagged with the RepositoryFunction it came from, while the tag
 * is optional on errors.
 */
package com.lanletia.ui.referral.data.repository

import com.lanletia.presenter.ReferAFriendData

sealed class ReferAFriendState {
    data class Success(
        val message: String? = null,
        val referAFriendData: ReferAFriendData? = null,
        val repositoryFunction: RepositoryFunction,
    ) : ReferAFriendState()

    data object Loading : ReferAFriendState()
    data class Error(
        val message: String,
        val repositoryFunction: RepositoryFunction? = null,
    ) : ReferAFriendState()
}
