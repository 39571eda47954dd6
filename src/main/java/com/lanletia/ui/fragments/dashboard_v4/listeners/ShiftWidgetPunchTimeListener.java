/*
 * Separate success and failure methods; both pass only a message string, with no punch data.
 */
package com.lanletia.ui.fragments.dashboard_v4.listeners;

/**
 * Callback for a punch sent from the shift widget: the server's message on success or failure.
 */
public interface ShiftWidgetPunchTimeListener {
    void onSuccessPunchTime(String message);
    void onFailedPunchTime(String message);
}
