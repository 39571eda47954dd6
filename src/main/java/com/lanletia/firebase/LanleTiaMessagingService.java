/*
 * Turns each incoming Firebase Cloud Messaging message into app reactions and, usually, a system
 * notification. onMessageReceived reads the message's data map and branches on its "type" value
 * through three switches in a row. The first switch sets a NotificationPayload and wakes the
 * static listeners on MainActivityV4's UI thread. The second maps some types to a small number,
 * and the third acts on that number. After the switches it bumps a stored counter and passes
 * title, body, type, status type and payload to NotifManager; onNewToken stores a refreshed token
 * and subscribes to a topic.
 */
package com.lanletia.firebase;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.NotificationPayload;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.ui.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.ui.fragments.dashboard_v4.PushNotificationListener;
import com.lanletia.ui.fragments.dashboard_v4.notifications.ConversationsController;
import com.lanletia.ui.fragments.dashboard_v4.notifications.NotificationsFragment;
import com.lanletia.ui.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.listener.OnAssignShiftListener;
import com.lanletia.ui.fragments.rapid_deployment.listener.OnCancelShiftNotificationListener;
import com.lanletia.ui.fragments.rapid_deployment.listener.OnDemandPushNotificationListener;
import com.lanletia.ui.timesheet.manager_selection.models.WorkerPendingTime;
import com.lanletia.ui.views.MainActivityV4;

import java.util.Date;

import org.json.JSONObject;

public class LanleTiaMessagingService extends FirebaseMessagingService {

    private static final String TAG = "LanleTiaMessagingService";

    /**
     * These fields are instance state and keep their values between messages handled by the same
     * service instance. notificationPayload is cleared at the start of each message, so a type
     * whose case does not assign it passes null.
     */
    private String notificationStatusType = null;
    private String messageType;
    private NotificationPayload notificationPayload;

    /**
     * Other code assigns these public static listeners, and the service only reads them when a
     * message arrives. A null listener means no one is registered, and each call site checks for
     * null before use, so that event is just skipped.
     */
    public static PushNotificationListener pushNotificationListener;
    public static OnAssignShiftListener onAssignShiftListener;
    public static OnCancelShiftNotificationListener onCancelShiftNotificationListener;
    public static OnDemandPushNotificationListener onDemandPushNotificationListener;

    /**
     * Runs once per message and works in stages: console notification, then type handling, then
     * counter update, then the data-driven notification. Any step can return early or throw, and
     * doing so skips every later stage, the counter included.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Remote message " + remoteMessage.toString());
        // The reset keeps a payload built for an earlier message from being attached to this one.
        // Types that set no payload hand NotifManager a null.
        notificationPayload = null;

        // A message with a notification block gets its own notification right away, tagged
        // "firebase_console" and "normal" with an empty payload. Processing then goes on, so a
        // message that also carries title and body data can show a second notification below.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            NotifManager.sendNotification(this, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "firebase_console", "normal", new NotificationPayload());
        }

        if (!remoteMessage.getData().isEmpty()) {
            Log.d(TAG, "onMessageReceived: JSON Data: " + new JSONObject(remoteMessage.getData()));
        }

        // The status type is read from "notification_type" only when the data has a "body" key.
        // For data {body:"Hi", notification_type:"urgent"} it becomes "urgent". For {body:"Hi"}
        // alone it becomes null. Without a "body" key it is "normal", even if "notification_type"
        // is present.
        if (remoteMessage.getData().containsKey("body")) {
            notificationStatusType = remoteMessage.getData().get("notification_type");
        }
        else {
            notificationStatusType = "normal";
        }

        Log.d(TAG, "notificationStatusType: " + notificationStatusType);

        // Only the "onboarding_new_status" path (notificationId 1 below) clears this, which stops
        // the final notification.
        boolean isShowPushNotf = true;

        if (remoteMessage.getData().containsKey("type")) {

            messageType = remoteMessage.getData().get("type");

            // getData().get can return null for a key whose value is null, so the switches on
            // messageType, which would throw on null, run only when a real string is present.
            if (messageType != null) {

                Log.d(TAG, "Message Type: " + messageType);

                Intent intent = new Intent();

                // The first switch does the per-type side effects: it builds payloads, creates
                // local notifications through ConversationsController, saves preference flags and
                // calls listeners. Listener calls are wrapped in runOnUiThread on
                // MainActivityV4.instance, because onMessageReceived runs on a background thread;
                // when there is no live activity the call is dropped.
                switch (messageType) {
                    case "resume_review":
                    case "dashboard": {
                        break;
                    }
                    case "timesheet": {
                        String timeSheetId = remoteMessage.getData().get("timesheet_id");

                        notificationPayload = new NotificationPayload();
                        notificationPayload.setTimeSheetId(timeSheetId);

                        // The timesheet id goes into the payload so the notification can carry it.
                        // The listener gets code 3, the same code the "timekeeping" type sends
                        // through notificationId 2 below.
                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (pushNotificationListener != null)
                                    pushNotificationListener.onReceivedPushNotification(3);
                            });
                        }
                        break;
                    }
                    case "unapprove_profile": {
                        Log.d(TAG, "Un-approve Profile");
                        break;
                    }
                    case "approve_profile": {
                        Log.d(TAG, "Approve Profile");
                        break;
                    }
                    case "show_messages":
                    case "crisp_message": {
                        // When any of the three chat flags is set, the method returns right here.
                        // No notification is shown, the later switches are skipped and
                        // "notif_counter" is not incremented for this message.
                        if (DashboardFragment.isCrispChatActive || MainActivityV4.isCrispChatActive || NotificationsFragment.isCrispChatActive)
                            return;

                        break;
                    }
                    // The "url" value goes into the payload as given; a missing key stores null.
                    case "show_link": {
                        String link = remoteMessage.getData().get("url");
                        Log.d(TAG, "SHOW LINK URL: " + link);
                        notificationPayload = new NotificationPayload();
                        notificationPayload.setUrl(link);
                        break;
                    }
                    // For new jobs the steps are: create a local notification, persist the
                    // "has_new_jobs" flag, tell the update-checker callback, notify the listener
                    // with code 4, and finally start an asynchronous job-count refresh.
                    case "new_jobs": {

                        ConversationsController conversationsController = new ConversationsController(this);
                        conversationsController.initCreatingLocalNotification(4, -1);

                        PreferenceHelper.getInstance(this).save("has_new_jobs", true);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> MainActivityV4.updateCheckerCallback.onJobsHasUpdates());
                        }

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (pushNotificationListener != null)
                                    pushNotificationListener.onReceivedPushNotification(4);
                            });
                        }

                        // refreshJobs returns at once; its network result arrives later through
                        // the listener and may change the database after this message is done.
                        refreshJobs();

                        break;
                    }
                    case "show_joblist": {
                        String jobId = remoteMessage.getData().get("job_id");
                        notificationPayload = new NotificationPayload();
                        notificationPayload.setJobId(jobId);
                        break;
                    }
                    // Both types create local notification 0 and send listener code 1. The second
                    // switch then also maps "onboarding" to 3 and "new_chat" to 6, so "onboarding"
                    // gets an extra preference save and listener code 0.
                    case "onboarding":
                    case "new_chat": {

                        ConversationsController conversationsController = new ConversationsController(this);
                        conversationsController.initCreatingLocalNotification(0, -1);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (pushNotificationListener != null)
                                    pushNotificationListener.onReceivedPushNotification(1);
                            });
                        }
                        break;
                    }
                    // Only the flag and the matches callback change here; no payload is set, so
                    // the final notification carries null.
                    case "new_matches": {
                        PreferenceHelper.getInstance(this).save("has_new_matches", true);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> MainActivityV4.updateCheckerCallback.onMatchesHasUpdates());
                        }

                        break;
                    }
                    case "show_ondemand": {

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (pushNotificationListener != null) {
                                    pushNotificationListener.onReceivedPushNotification(2);
                                }
                            });
                        }

                        break;
                    }
                    // The shift id comes from the "shiftID" key, in that exact case. Both the
                    // general listener and the on-demand listener receive code 6, in that order,
                    // inside one UI-thread task.
                    case "new_shift": {

                        ConversationsController conversationsController = new ConversationsController(this);
                        conversationsController.initCreatingLocalNotification(2, -1);

                        notificationPayload = new NotificationPayload();

                        String shiftId = remoteMessage.getData().get("shiftID");
                        notificationPayload.setShiftId(shiftId);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (pushNotificationListener != null) {
                                    pushNotificationListener.onReceivedPushNotification(6);
                                }

                                if (onDemandPushNotificationListener != null) {
                                    onDemandPushNotificationListener.onReceivedPushNotification(6);
                                }

                            });
                        }

                        break;
                    }

                    // Same flow as "new_shift", but with local notification 7 and code 7 for both
                    // listeners.
                    case "assign_shift": {

                        ConversationsController conversationsController = new ConversationsController(this);
                        conversationsController.initCreatingLocalNotification(7, -1);

                        notificationPayload = new NotificationPayload();

                        String shiftId = remoteMessage.getData().get("shiftID");
                        notificationPayload.setShiftId(shiftId);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (pushNotificationListener != null) {
                                    pushNotificationListener.onReceivedPushNotification(7);
                                }

                                if (onDemandPushNotificationListener != null) {
                                    Log.d(TAG, "Refreshing the available shifts");
                                    onDemandPushNotificationListener.onReceivedPushNotification(7);
                                }

                            });
                        }

                        break;
                    }

                    // Copies the signature fields from the data map into a WorkerPendingTime,
                    // which then travels in the payload. Missing string keys become null fields.
                    case "manager_signature": {
                        String timeSheetId = remoteMessage.getData().get("timesheet_id");
                        String timeCardId = remoteMessage.getData().get("timecard_id");
                        String signatureType = remoteMessage.getData().get("signature_type");
                        String workerName = remoteMessage.getData().get("worker_name");
                        String timezone = remoteMessage.getData().get("timezone");

                        String strDate = remoteMessage.getData().get("date");
                        String strTime = remoteMessage.getData().get("time");

                        // Long.parseLong throws NumberFormatException when "date" or "time" is
                        // absent (null) or not a plain integer, such as "12.5". That ends
                        // onMessageReceived before the counter and notification steps.
                        long date = Long.parseLong(strDate);
                        long time = Long.parseLong(strTime);

                        WorkerPendingTime pendingTime = new WorkerPendingTime();
                        pendingTime.setTimeCardId(timeCardId);
                        pendingTime.setSignatureType(signatureType);
                        pendingTime.setTimeSheetId(timeSheetId);
                        pendingTime.setDate(date);
                        pendingTime.setTime(time);
                        pendingTime.setWorkerName(workerName);
                        pendingTime.setTimeZone(timezone);

                        notificationPayload = new NotificationPayload();
                        notificationPayload.setWorkerPendingTime(pendingTime);

                        Log.d(TAG, "timesheet id: " + timeSheetId + " // timecard id: " + timeCardId);
                        break;
                    }

                    // No payload is set for cancellation. The cancel listener runs before the
                    // general listener gets code 8.
                    case "cancel_shift": {

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (onCancelShiftNotificationListener != null) {
                                    onCancelShiftNotificationListener.onCancelShift();
                                }

                                if (pushNotificationListener != null) {
                                    pushNotificationListener.onReceivedPushNotification(8);
                                }

                            });
                        }

                        break;
                    }

                    // The accepted shift id goes into the payload, and only onAssignShiftListener
                    // is informed, with no code argument.
                    case "accepted_shift": {

                        notificationPayload = new NotificationPayload();

                        String shiftId = remoteMessage.getData().get("shiftID");
                        notificationPayload.setShiftId(shiftId);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (onAssignShiftListener != null) {
                                    onAssignShiftListener.onAssignShift();
                                }
                            });
                        }

                        break;
                    }

                    // Types not listed above, such as "application_status", still reach the second
                    // switch and the final notification.
                    default: {
                        Log.d(TAG, "onMessageReceived: default");
                        break;
                    }
                }

                // The second switch is independent of the first, so one type can match in both. It
                // stays -1 for any type not listed, and the third switch ignores -1.
                int notificationId = -1;

                switch (messageType) {
                    case "application_status": {
                        notificationId = 0;
                        break;
                    }
                    case "onboarding_new_status": {
                        notificationId = 1;
                        break;
                    }
                    case "timekeeping": {
                        notificationId = 2;
                        break;
                    }
                    case "onboarding": {
                        notificationId = 3;
                        break;
                    }
                    case "approve_profile": {
                        notificationId = 4;
                        break;
                    }
                    case "new_shift": {
                        notificationId = 5;
                        break;
                    }
                    case "new_chat": {
                        notificationId = 6;
                        break;
                    }
                }

                // Only ids 0 to 3 have cases here. Types mapped to 4, 5 or 6 change nothing
                // further.
                switch (notificationId) {
                    case 0: {

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> MainActivityV4.updateCheckerCallback.onApplicationStatusUpdated());

                        }

                        break;
                    }
                    // This is the only branch that blocks the final notification. Instead it
                    // records onboarding state and asks OnBoardingHostActivity, if it is alive, to
                    // refresh on its own UI thread, then sends listener code 0.
                    case 1: {
                        isShowPushNotf = false;
                        // A fixed 1 is saved each time rather than a running total, so repeated
                        // onboarding messages leave the value at 1.
                        PreferenceHelper.getInstance(this).save("com.lanletia.alumnihealthcare_on_boarding_notification_count", 1);

                        Log.d(TAG, "Setting push notif to false");

                        if (OnBoardingHostActivity._instance != null) {
                            OnBoardingHostActivity._instance.runOnUiThread(() -> {
                                OnBoardingHostActivity._instance.onBoardingStatusListener.onRefreshOnBoarding();
                            });
                        }

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (pushNotificationListener != null)
                                    pushNotificationListener.onReceivedPushNotification(0);
                            });
                        }
                        break;
                    }
                    // "timekeeping" reaches the listener with code 3, the same code the
                    // "timesheet" type sends in the first switch.
                    case 2: {
                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (pushNotificationListener != null)
                                    pushNotificationListener.onReceivedPushNotification(3);
                            });
                        }
                        break;
                    }
                    // Same stored value and listener code as case 1, but isShowPushNotf stays
                    // true, so the notification is still shown.
                    case 3: {
                        PreferenceHelper.getInstance(this).save("com.lanletia.alumnihealthcare_on_boarding_notification_count", 1);

                        if (MainActivityV4.instance != null) {
                            MainActivityV4.instance.runOnUiThread(() -> {
                                if (pushNotificationListener != null)
                                    pushNotificationListener.onReceivedPushNotification(0);
                            });
                        }
                        break;
                    }
                }

            }
        }

        // The counter rises by one for every message that gets this far, even when nothing is
        // shown. For example, a stored 4 becomes 5; with no stored key the count starts at 0 and
        // is saved as 1.
        int notificationCount = 0;

        if (PreferenceHelper.getInstance(this).contains("notif_counter"))
            notificationCount = PreferenceHelper.getInstance(this).getInt("notif_counter");

        notificationCount += 1;

        PreferenceHelper.getInstance(this).save("notif_counter", notificationCount);

        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");

        // "message" is the fallback text: data {title:"A", message:"B"} gives body "B". An
        // explicit "body" always takes precedence.
        if (body == null && remoteMessage.getData().containsKey("message")) {
            body = remoteMessage.getData().get("message");
        }

        Log.d(TAG, "isShowPushNotf: " + isShowPushNotf);
        Log.d(TAG, "title: " + title);
        Log.d(TAG, "body: " + body);
        Log.d(TAG, "message type: " + messageType);
        Log.d(TAG, "notificationStatusType: " + notificationStatusType);

        // Both strings must be non-null and non-empty, and the onboarding_new_status branch must
        // not have cleared isShowPushNotf; otherwise no data notification is sent.
        if (title != null && body != null) {
            if (!title.isEmpty() && !body.isEmpty() && isShowPushNotf) {
                Log.d(TAG, "sendNotification() ");
                // messageType is not reset per message, so a message without a "type" key passes
                // the type kept from an earlier message handled by this instance, or null when
                // there was none.
                NotifManager.sendNotification(this, title, body, messageType, notificationStatusType, notificationPayload);
            }
        }
    }

    /**
     * Asks ProfileInfoPresenter for the latest job count and reacts in its callback. This method
     * returns before the callback fires.
     */
    private void refreshJobs() {
        ProfileInfoPresenter profileInfoPresenter = new ProfileInfoPresenter(this);
        profileInfoPresenter.getLatestJobCount(new ProfileInfoPresenter.NewJobCountListener() {
            @Override
            public void onSuccessGetNewJobCount(int newJobCount) {
                // With a positive count it clears the stored entries, saves the current time in
                // milliseconds as the refresh stamp, then rebuilds city and state data. The order
                // is delete, stamp, rebuild. A count of zero or less, or a failed request, leaves
                // the database unchanged.
                if (newJobCount > 0) {
                    AppController.getInstance().getDBAccess().deleteEntries();
                    PreferenceHelper.getInstance(AppController.getInstance()).save("com.lanletia.fragments.DATE_IN_MS", new Date().getTime());
                    AppController.getInstance().getDBAccess().updateCityStates();
                }
            }

            @Override
            public void onFailedGetJobCount(String msg) {
                Log.d(TAG, "onFailedGetJobCount: " + msg);
            }
        });
    }

    /**
     * Firebase calls this when the registration token changes. The token is saved to preferences
     * together with a "has_new_fcm_token" flag, which other code can check to upload it.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "onNewToken received");

        PreferenceHelper.getInstance(AppController.getInstance()).save("has_new_fcm_token", true);
        PreferenceHelper.getInstance(AppController.getInstance()).save("com.lanletia.helpers.FIREBASE_TOKEN.alumni_staffing", token);

        // Subscribing again on each token change keeps the device in the fixed topic under its new
        // token.
        FirebaseMessaging.getInstance().subscribeToTopic("alumni_staffing-android");
    }

}
