/*
 * Callback contract for the chat-session lookup, carrying either the session data or a failure
 * message.
 */
package com.lanletia.ui.fragments.dashboard_v4.listeners;

import com.lanletia.models.CrispSession;

public interface CrispSessionResponseListener {
    void onSuccessGetCrispSession(CrispSession crispSession);
    void onFailedGetCrispSession(String message);
}
