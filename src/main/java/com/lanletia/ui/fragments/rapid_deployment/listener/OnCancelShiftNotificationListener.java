/*
 * A single callback with no arguments, so it signals only that a cancellation happened.
 */
package com.lanletia.ui.fragments.rapid_deployment.listener;

/**
 * Tells the shift screens that one of the user's shifts was cancelled by push.
 */
public interface OnCancelShiftNotificationListener {
    void onCancelShift();
}
