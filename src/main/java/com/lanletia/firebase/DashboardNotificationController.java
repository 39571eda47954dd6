/*
 * Clears notification state when the user opens a section of the app, either by resetting a badge
 * counter kept in preferences or by adding the current user's identity to the clearBy array of
 * Firestore conversation documents. A documentId of "local_notification" resets only the counter
 * for the given type. Any other non-null id clears that one document. A null id scans the
 * notification map held by the running MainActivityV4 (document id to type), clears every document
 * whose type matches, and then resets the matching counter.
 */
package com.lanletia.firebase;

import android.util.Log;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.ui.views.MainActivityV4;

import java.util.HashMap;

public class DashboardNotificationController {
    private static final String TAG = "DashboardNotificationCo";
    public interface NotificationControllerListener {
        void onSuccess();
    }


    /**
     * Notification type strings, compared both against the type passed in and against the type
     * values stored in the activity's notification map.
     */
    public static final String TIMESHEET = "timesheet";
    public static final String DASHBOARD = "dashboard";
    public static final String JOB_OFFER = "job_offer";
    public static final String MESSAGE_ACTIVITY = "message_activity";
    public static final String RESUME_REVIEW = "resume_review";
    public static final String ONBOARDING = "onboarding";
    public static final String SHOW_MESSAGES = "show_messages";
    public static final String SHOW_RESOURCES = "show_resources";
    public static final String SHOW_ONDEMAND = "show_ondemand";
    public static final String SHOW_JOB_LIST = "show_joblist";
    public static final String SHOW_LINK = "show_link";
    public static final String OPEN_JOB_MATCHES = "open_jobmatches";
    public static final String OPEN_KEYWORDS = "open_keywords";
    public static final String OPEN_NOTIFICATIONS = "open_notifications";
    public static final String OPEN_TIMESHEET = "open_timesheets";
    public static final String OPEN_PROFILE = "open_profile";
    public static final String OPEN_REFER_A_FRIEND = "open_refer_friend";

    /**
     * Reassigned from AppController at the start of every initClearNotification call, so it is set
     * before any counter is saved.
     */
    private PreferenceHelper preferenceHelper;

    /**
     * notificationType must be non-null on every path that switches on it, because a switch on a
     * null String throws NullPointerException.
     */
    public void initClearNotification(String notificationType, String documentId){
        preferenceHelper = AppController.getInstance().preferenceHelper;
        Log.d("delete_message", "documentId: "+documentId);
        Log.d("delete_message", "notification type: "+notificationType);
        if(documentId != null){
            // This sentinel marks a notification with no Firestore document behind it, so only the
            // preference counter is reset.
            if(documentId.equals("local_notification")){
                switch (notificationType){
                    case SHOW_JOB_LIST:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_jobs_count", 0);
                        break;

                    case SHOW_ONDEMAND:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_on_demand_count", 0);
                        break;

                    case TIMESHEET:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_time_keeping_count", 0);
                        break;

                    case ONBOARDING:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_on_boarding_notification_count", 0);
                        break;

                    case JOB_OFFER:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_shift_offer_count", 0);
                        break;

                    // Any type not listed, MESSAGE_ACTIVITY included, falls through to resetting
                    // the messages counter.
                    default:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_messages_count", 0);
                        break;

                }
            }else{
                // A real document id clears just that document; no counter is reset on this path.
                getClearByValue(documentId);
            }

        }else{
            // With no live activity instance, neither documents nor counters are touched.
            if(MainActivityV4.instance != null){
                HashMap<String, String> fireStoreNotifications = MainActivityV4.instance.fireStoreNotifications;
                if(fireStoreNotifications != null){
                    if(fireStoreNotifications.size() > 0){
                        for (String docId : fireStoreNotifications.keySet()) {
                            Log.d(TAG, "clear doc id: "+docId);
                            String notifValue = fireStoreNotifications.get(docId);
                            if(notifValue != null){
                                // MESSAGE_ACTIVITY clears every message-like type at once: for the
                                // map {a: "dashboard", b: "timesheet"} only document a is cleared.
                                if(notificationType.equals(MESSAGE_ACTIVITY)){
                                    switch (notifValue){
                                        case DASHBOARD:
                                        case SHOW_MESSAGES:
                                        case RESUME_REVIEW:
                                        case SHOW_LINK:
                                            getClearByValue(docId);
                                            break;
                                    }
                                }else{
                                    // Other types need an exact match, except that "timesheet"
                                    // also clears "open_timesheets" documents. Type "timesheet"
                                    // clears both kinds, while type "open_timesheets" clears only
                                    // its own.
                                    if(notifValue.equals(notificationType) || (notifValue.equals(OPEN_TIMESHEET) && notificationType.equals(TIMESHEET))){
                                        getClearByValue(docId);
                                    }
                                }
                            }
                        }

                    }
                }

                // Runs even when the map is null or empty, so the counter is reset whether or not
                // any document was cleared. OPEN_TIMESHEET shares the time keeping counter with
                // TIMESHEET.
                switch (notificationType){
                    case SHOW_JOB_LIST:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_jobs_count", 0);
                        break;

                    case SHOW_ONDEMAND:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_on_demand_count", 0);
                        break;

                    case OPEN_TIMESHEET:
                    case TIMESHEET:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_time_keeping_count", 0);
                        break;

                    case ONBOARDING:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_on_boarding_notification_count", 0);
                        break;

                    // On this path job offers reset no counter; the shift offer count is reset
                    // only through the "local_notification" branch.
                    case JOB_OFFER:
                        break;

                    default:
                        preferenceHelper.save("com.lanletia.alumnihealthcare_messages_count", 0);
                        break;

                }
            }
        }
    }

    /**
     * Uses the user's email as the clear marker when it is non-empty, otherwise the user ID.
     * arrayUnion adds it only if absent, so repeated calls leave a single entry. Firestore update
     * fails when the document does not exist, and only success is logged.
     */
    private void getClearByValue(String documentId){

        // Repeats the sentinel check so callers can pass any map key or id without filtering
        // first.
        if(documentId != null && !documentId.equals("local_notification")){
            User user = AppController.getInstance().getDBAccess().getUser();
            String clearValue = "";
            if(user.getEmail() != null && !user.getEmail().isEmpty()){
                clearValue = user.getEmail();
            }else{
                clearValue = user.getUserID();
            }

            FirebaseFirestore.getInstance().collection("alumni_staffing/alumni_staffing/conversations")
                    .document(documentId)
                    .update(
                            "clearBy", FieldValue.arrayUnion(clearValue)
                    )
                    .addOnSuccessListener(aVoid -> {
                        Log.d("delete_message", "Success Delete Doc Id: "+documentId);
                    });
        }

    }
}
