/*
 * A single callback with no arguments, so it signals only that an assignment happened.
 */
package com.lanletia.ui.fragments.rapid_deployment.listener;

/**
 * Tells the shift screens that a shift was assigned to the user by push.
 */
public interface OnAssignShiftListener {
    void onAssignShift();
}
