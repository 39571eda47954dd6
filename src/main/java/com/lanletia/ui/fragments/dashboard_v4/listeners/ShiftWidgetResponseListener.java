/*
 * Two-outcome callback: success delivers the parsed ShiftWidget model, failure only an error
 * string.
 */
package com.lanletia.ui.fragments.dashboard_v4.listeners;

import com.lanletia.models.ShiftWidget;

/**
 * Callback for the shift widget load: today's and the next shift, or the message to show.
 */
public interface ShiftWidgetResponseListener {
    void onSuccessGetShiftWidget(ShiftWidget shiftWidget);
    void onFailedGetShiftWidget(String errorMsg);
}
