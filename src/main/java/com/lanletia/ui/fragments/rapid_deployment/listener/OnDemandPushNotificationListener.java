/*
 * A single callback whose only data is the push's integer notification code.
 */
package com.lanletia.ui.fragments.rapid_deployment.listener;

/**
 * Tells the shift screens that an on-demand push arrived, with its notification code.
 */
public interface OnDemandPushNotificationListener {
    void onReceivedPushNotification(int notificationCode);
}
