/*
 * The dashboard implements this to react to an incoming push by its code.
 */
package com.lanletia.ui.fragments.dashboard_v4;

/**
 * Tells the dashboard that a push arrived, with its notification code (DashboardFragment's
 * ON_BOARDING_NOTIFICATION ... CANCEL_SHIFT).
 */
public interface PushNotificationListener {
    void onReceivedPushNotification(int notificationCode);
}
