/*
 * Names the referral repository operation that a ReferAFriendState result belongs to.
 */
package com.lanletia.ui.referral.data.repository

enum class RepositoryFunction {
    REFER_A_FRIEND_BY_PHONE,
    REFER_A_FRIEND_BY_EMAIL,
    GET_SHARE_MESSAGE,
}
