/*
 * Builds and posts a system notification that opens MainActivityV4 when tapped, carrying the
 * notification type and any payload ids as intent extras. The push type doubles as the channel id
 * unless priority is lowercase "urgent". The channel's importance and vibration are chosen from
 * the type and the priority. Each post gets a fresh id from NotificationID, so new notifications
 * do not replace earlier ones. NotificationChannel needs Android 8.0 (API 26) or later.
 */
package com.lanletia.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lanletia.R;
import com.lanletia.models.NotificationPayload;
import com.lanletia.ui.views.MainActivityV4;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class NotifManager {
    private static final String TAG = "NotifManager";

    public static void sendNotification(Context context, String title, String message, String pushNotification, String priority, NotificationPayload notificationPayload) {
        String channelId = pushNotification;
        Intent intent = new Intent(context, MainActivityV4.class);
        // Extras are added only for a non-empty type; otherwise the tap just launches the
        // activity.
        if (pushNotification != null && !pushNotification.isEmpty()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("notification_type", pushNotification);
            //Appended data
            if (notificationPayload != null) {
                // The pending worker time is passed only for manager signature notifications; the
                // other payload fields are copied whenever they are non-null.
                if (pushNotification.equals("manager_signature")) {
                    intent.putExtra("worker_pending_time", notificationPayload.getWorkerPendingTime());
                }
                if (notificationPayload.getUrl() != null) {
                    intent.putExtra("notification_url", notificationPayload.getUrl());
                }
                if (notificationPayload.getTimeSheetId() != null) {
                    intent.putExtra("time_sheet_id", notificationPayload.getTimeSheetId());
                }
                if (notificationPayload.getShiftId() != null) {
                    intent.putExtra("shift_id", notificationPayload.getShiftId());
                }
                if (notificationPayload.getJobId() != null) {
                    intent.putExtra("job_id", notificationPayload.getJobId());
                }
            }
        }

        // The request code comes from the truncated current time, so each PendingIntent stays
        // distinct and its extras are not merged into an earlier one. Two posts in the same
        // millisecond would share a code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_IMMUTABLE);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        context.getString(R.string.content_provider);
        Log.d(TAG, "Notification Type: " + pushNotification);
        int requestCode = NotificationID.getID();

        // Lowercase "urgent" selects the shared urgent channel, while capital "Urgent" keeps the
        // type's own channel; both raise its importance below.
        if (priority != null && priority.equals("urgent")) {
            channelId = "Urgent Notifications";
        }

        // The channel is named after its own id. It starts at default importance, and the switch
        // below may raise it.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setShowBadge(true);
        notificationChannel.setSound(defaultSoundUri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());

        // With a null type the switch is skipped and no vibration pattern is set. A null type with
        // priority "urgent" still uses the "Urgent Notifications" channel but keeps default
        // importance.
        if (pushNotification != null) {
            switch (pushNotification) {
                case "assign_shift":
                case "new_shift":
                // These types always get high importance and the long pattern, whatever the
                // priority.
                case "urgent":

                    Log.d(TAG, "Set vibration new shift and assigned shift: ");
                    notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                    // The pattern alternates wait and vibrate times in milliseconds: no delay,
                    // buzz 2000, pause 500, buzz 2000, pause 500.
                    notificationChannel.setVibrationPattern(new long[]{0, 2000, 500, 2000, 500});
                    break;

                default:

                    // For example, type "timesheet" with priority "Urgent" uses channel
                    // "timesheet" at high importance. With priority "urgent" it uses "Urgent
                    // Notifications", also at high importance.
                    if (priority != null && (priority.equals("Urgent") || priority.equals("urgent"))) {
                        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.setVibrationPattern(new long[]{0, 2000, 500, 2000, 500});
                        break;
                    }
                    Log.d(TAG, "Default Vibration:");
                    notificationChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                    // One 1000 ms buzz after no delay, then a 500 ms pause.
                    notificationChannel.setVibrationPattern(new long[]{0, 1000, 500});
                    break;
            }
        }
        Log.d(TAG, "Vibration Pattern: " + Arrays.toString(notificationChannel.getVibrationPattern()));

        // PRIORITY_HIGH affects only devices older than notification channels; on newer ones the
        // channel's importance decides how the notification appears.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannel.getId())
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setLargeIcon(bitmap)
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(context, R.color.primary_dark))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_notif_logo);

        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // Android fixes a channel's importance, sound and vibration when the id is first created,
        // so later calls with the same id do not change those settings.
        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(requestCode, builder.build());
    }

    /**
     * Process-wide counter: incrementAndGet makes the first id 2, and the count starts again when
     * the process restarts.
     */
    public static class NotificationID {
        private static final AtomicInteger notificationIdCounter = new AtomicInteger(1);

        public static int getID() {
            return notificationIdCounter.incrementAndGet();
        }
    }

}
