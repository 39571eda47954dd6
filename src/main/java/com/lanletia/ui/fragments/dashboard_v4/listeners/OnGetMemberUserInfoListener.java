/*
 * The caller implements this to receive the member profile fetch result, with one method per
 * outcome.
 */
package com.lanletia.ui.fragments.dashboard_v4.listeners;

import com.lanletia.models.MemberItem;

/**
 * Callback for the member user info the dashboard loads: the member on success, or the message.
 */
public interface OnGetMemberUserInfoListener {
    void onSuccessGetProfile(MemberItem memberItem);
    void onFailedGetProfile(String message);
}
