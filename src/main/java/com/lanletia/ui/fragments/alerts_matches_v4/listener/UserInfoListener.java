/*
 * Receives a member's profile on success, or an error message on failure.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.listener;

import com.lanletia.models.MemberItem;

public interface UserInfoListener {
    void onSuccessGetProfile(MemberItem memberItem);

    void onFailedGetProfile(String errorMessage);
}
