/*
 * Receives the result of an assigned-shift lookup: either the shift list with a message, or a
 * failure message.
 */
package com.lanletia.ui.fragments.rapid_deployment.listener;

import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

import java.util.List;

public interface MyShiftListener {
    void onSuccessGetShift(List<Shift> shiftList, String message);
    void onFailedGetShift(String message);
}
