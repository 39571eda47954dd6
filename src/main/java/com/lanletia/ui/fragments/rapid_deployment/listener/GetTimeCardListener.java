/*
 * A screen that requests a time card implements this; the caller chooses which of the two methods
 * to call from the outcome.
 */
package com.lanletia.ui.fragments.rapid_deployment.listener;

import com.lanletia.models.TimeSheetData;

/**
 * Callback for a time card fetch: the time sheet on success, or the message to show.
 */
public interface GetTimeCardListener {
    void onSuccessGetTimeCard(TimeSheetData timeCardData);
    void onFailedGetTimeCard(String msg);
}
