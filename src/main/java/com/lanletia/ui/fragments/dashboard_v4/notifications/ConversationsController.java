/*
 * Builds and orders the notification inbox list by merging Firestore conversation changes with
 * local notification entries whose counts are kept in preferences. Each Firestore change goes
 * through init, which adds or updates one inbox entry in the caller's list and hands the list back
 * through the listener. initCreatingLocalNotification writes a JSON record and a counter flag per
 * notification type. initLocalNotificationCounter reads those flags to build localInbox and
 * removeList, and initSorting then applies both to a list and orders it, so it must run after
 * initLocalNotificationCounter. setToDelete marks a conversation deleted for one email, and init
 * then stops adding or updating that conversation for that user.
 */
package com.lanletia.ui.fragments.dashboard_v4.notifications;

import android.content.Context;
import android.util.Log;

import com.google.common.collect.ComparisonChain;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.lanletia.R;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Inbox;
import com.lanletia.models.LocalNotification;
import com.lanletia.models.User;
import com.lanletia.ui.views.MainActivityV4;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConversationsController {

    /**
     * Type codes for local notifications; the switch statements below match on the same literal
     * numbers rather than on these names, so both have to change together.
     */
    public static final int ON_BOARDING_NOTIFICATION = 0;
    public static final int MESSAGE_NOTIFICATION = 1;
    public static final int ON_DEMAND_NOTIFICATION = 2;
    public static final int TIME_KEEPING_NOTIFICATION = 3;
    public static final int JOB_LIST_NOTIFICATION = 4;
    public static final int SHIFT_FILLED = 5;
    public static final int ASSIGNED_SHIFT = 6;
    public static final int JOB_OFFER = 7;

    private static final String TAG = "ConversationsController";
    private Context context;
    /**
     * Set only by initLocalNotificationCounter and read by the private helpers; it is the caller's
     * list, not a copy, so edits made through it are visible to the caller.
     */
    private List<Inbox> inboxList;

    /**
     * Rebuilt on each initLocalNotificationCounter call and consumed by initSorting, which adds
     * these entries and removes the removeList entries.
     */
    public List<Inbox> localInbox;
    public ArrayList<Inbox> removeList;
    private PreferenceHelper preferenceHelper;
    private Gson gson;

    public ConversationsController(Context con) {

        this.context = con;
        this.preferenceHelper = PreferenceHelper.getInstance(con);
        this.gson = new Gson();
    }

    public void init2WayMessage() {
    }

    /**
     * init always calls onGetData exactly once and synchronously, whether or not the list changed.
     */
    public interface ConversationsControllerListener {

        void onGetData(List<Inbox> inboxList);

    }

    /**
     * Handles one Firestore change and edits inboxList in place: at most one entry is added or
     * updated, keyed by the conversation document id.
     */
    public void init(User user, List<Inbox> inboxList, List<String> skillCategories, DocumentChange dc, ConversationsControllerListener listener) {

        Log.d(TAG, "DC TYPE: " + dc.getType());

        // Documents without a lastMessage and REMOVED changes leave the list untouched but are
        // still reported to the listener.
        if (!dc.getDocument().contains("lastMessage") || (dc.getType() != DocumentChange.Type.ADDED && dc.getType() != DocumentChange.Type.MODIFIED)) {
            listener.onGetData(inboxList);
            return;
        }

        Inbox inbox = new Inbox();
        String doc_id = dc.getDocument().getId();
        boolean isOneWay = false;
        if (dc.getDocument().contains("isOneWay")) {
            isOneWay = dc.getDocument().getBoolean("isOneWay");
        }
        HashMap map = (HashMap) dc.getDocument().get("lastMessage");

        ArrayList participants = (ArrayList) dc.getDocument().get("participants");
        inbox.setInboxData(map, participants);

        Date current = new Date();

        // one day ago
        Calendar c = Calendar.getInstance();
        // The cutoff is exactly 24 hours before now; only anonymous users are held to it.
        c.setTime(current);
        c.add(Calendar.DAY_OF_YEAR, -1);

        boolean isNotExpired = false;

        // A user with a non-empty email always passes. Without one, the message must be newer than
        // the cutoff and skillCategories must contain "anonymous"; e.g. a message 2 hours old
        // passes, one 30 hours old does not.
        if ((c.getTime().before(new Date(inbox.getDate()))
                && skillCategories.contains("anonymous"))
                || (user.getEmail() != null && !user.getEmail().isEmpty())) {
            isNotExpired = true;
        }

        Log.d(TAG, "Message: " + inbox.getMessage() + " // is not expired date: " + isNotExpired);

        // Only messages whose lastMessage map has an isOneWay key and whose status is "sent" are
        // listed; all others fall through to the listener unchanged.
        if (isNotExpired && map.containsKey("isOneWay") && inbox.getStatus().equals("sent")) {

            inbox.setDocumentId(doc_id);

            // Being in deletedBy blocks any add or update further down, but it does not stop the
            // entry from being recorded in fireStoreNotifications.
            boolean isDeleted = false;
            if (dc.getDocument().contains("deletedBy")) {
                ArrayList<String> deletedBy = (ArrayList<String>) dc.getDocument().get("deletedBy");
                if (deletedBy != null) {
                    if (deletedBy.contains(user.getEmail())) {
                        isDeleted = true;
                    }
                }
            }

            // clearBy keeps the conversation in the list but forces it to read.
            boolean canShow = true;
            if (dc.getDocument().contains("clearBy")) {
                ArrayList<String> clearBy = (ArrayList<String>) dc.getDocument().get("clearBy");
                if (clearBy != null) {
                    if (clearBy.contains(user.getEmail())) {
                        canShow = false;
                    }
                }
            }

            if (dc.getDocument().contains("seenBy")) {

                ArrayList<String> seenBy = (ArrayList<String>) dc.getDocument().get("seenBy");

                // The message is unread unless seenBy holds this user; an email user matches by
                // email or user id, any other user only by user id. Without a usable seenBy list,
                // it is unread exactly when not cleared.
                if (seenBy != null) {
                    boolean canRead = true;
                    // if email
                    if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                        if (seenBy.contains(user.getEmail()) || seenBy.contains(user.getUserID())) {
                            canRead = false;
                        }
                    } else {
                        if (seenBy.contains(user.getUserID())) {
                            canRead = false;
                        }
                    }

                    inbox.setUnread(canRead);

                    if (!canShow) {
                        inbox.setUnread(false);
                    }
                } else {
                    inbox.setUnread(canShow);
                }
            } else {
                inbox.setUnread(canShow);
            }

            inbox.setOneWay(true);

            if (canShow) {
                // The shared map on MainActivityV4.instance is keyed by document id, so a repeated
                // change overwrites the earlier type and adds no second entry.
                MainActivityV4.instance.fireStoreNotifications.put(dc.getDocument().getId(), inbox.getType());
            }

            Inbox target = new Inbox();
            boolean isExist = false;
            int targetIndex = 0;
            // Linear search by document id; entries with no document id are skipped. target is
            // only used when a match was found.
            for (int x = 0; x < inboxList.size(); x++) {

                target = inboxList.get(x);
                if (target.getDocumentId() != null) {

                    if (target.getDocumentId().equals(doc_id)) {
                        isExist = true;
                        targetIndex = x;
                        break;
                    }
                }
            }

            if (!isDeleted) {
                // edit
                if (isExist) {
                    target.setUnread(inbox.isUnread());
                    target.setMessage(inbox.getMessage());
                    target.setDate(inbox.getDate());
                    inboxList.set(targetIndex, target);
                } else {
                    // add
                    inboxList.add(inbox);
                }
            }
        }

        listener.onGetData(inboxList);

    }

    /**
     * True when inboxList already has an entry of the same type whose message id is
     * "local_notification"; this check keeps a second copy from being queued into localInbox.
     */
    private boolean isLocalNotificationExists(Inbox inbox) {

        if (inboxList.size() > 0) {

            for (Inbox target : inboxList) {
                if (target.getType().equals(inbox.getType()) && target.getMessageId().equals("local_notification")) {
                    return true;
                }
            }

        } else {
            return false;
        }

        return false;
    }

    /**
     * Must run before initSorting: it stores the list for the helpers, creates fresh localInbox
     * and removeList, and fills them from the preference counters.
     */
    public void initLocalNotificationCounter(List<Inbox> inboxList) {

        this.inboxList = inboxList;
        localInbox = new ArrayList<>();
        removeList = new ArrayList<>();

        showNotificationMessageFor("com.lanletia.alumnihealthcare_messages_count");
        showNotificationMessageFor("com.lanletia.alumnihealthcare_jobs_count");
        showNotificationMessageFor("com.lanletia.alumnihealthcare_on_boarding_notification_count");
        showNotificationMessageFor("com.lanletia.alumnihealthcare_time_keeping_count");
        showNotificationMessageFor("com.lanletia.alumnihealthcare_on_demand_count");
        showNotificationMessageFor("com.lanletia.alumnihealthcare_shift_offer_count");

        // init sorting
        Collections.sort(localInbox, (inbox1, inbox2) -> ComparisonChain.start()
                .compare(inbox2.getDate(), inbox1.getDate())
                .result());

        // Runs after localInbox is built, but it only scans inboxList, so stale local entries
        // already in the list are queued for removal.
        clearLocalNotification();

    }

    /**
     * Maps a counter key to a type code, then adds at most one local entry of that type to
     * localInbox, or updates an existing job offer entry in place.
     */
    private void showNotificationMessageFor(String key) {

        int count = 0;
        int type = -1;

        switch (key) {

            // messages
            case "com.lanletia.alumnihealthcare_messages_count":
                count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_messages_count");
                type = 1;
                break;

            // show joblist
            case "com.lanletia.alumnihealthcare_jobs_count":
                count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_jobs_count");
                type = 4;
                break;

            // show onboarding
            case "com.lanletia.alumnihealthcare_on_boarding_notification_count":
                count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_on_boarding_notification_count");
                type = 0;
                break;

            // show timesheet
            case "com.lanletia.alumnihealthcare_time_keeping_count":
                count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_time_keeping_count");
                type = 3;
                break;

            // show ondemand
            case "com.lanletia.alumnihealthcare_on_demand_count":
                count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_on_demand_count");
                type = 2;
                break;

            case "com.lanletia.alumnihealthcare_shift_offer_count":
                count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_shift_offer_count");
                type = 7;
                break;

        }

        Log.d(TAG, "Notification type: " + type + " // count: " + count);

        // A zero counter means nothing is pending for this type, so no entry is built.
        if (count == 0) {
            return;
        }

        Inbox inbox = new Inbox();
        inbox.setDocumentId("local_notification");
        inbox.setMessage_id("local_notification");
        // timestamp
        inbox.setDate(new Date().getTime());
        inbox.setUnread(true);

        String title = "Title not set";
        String message = "Message not set";
        switch (type) {

            // on-boarding
            case 0:
                title = getString(R.string.onboarding);
                message = getString(R.string.you_have_a_new_onboarding_packet_to_complete);
                inbox.setTitle(title);
                inbox.setMessage(message);
                inbox.setType("onboarding");

                // This key matches the record written by initCreatingLocalNotification for type 0,
                // as the keys in cases 2 and 3 match types 2 and 3.
                String onBoarding = preferenceHelper.getString("local_notification_onboarding_count");
                if (onBoarding != null && !onBoarding.isEmpty()) {
                    LocalNotification n = gson.fromJson(onBoarding, LocalNotification.class);
                    inbox.setDate(n.getDateTime());
                }

                if (!isLocalNotificationExists(inbox)) {
                    localInbox.add(inbox);
                }

                break;

            // Messaging counts build no local entry here.
            case 1:
                break;

            // ondemand
            case 2:
                title = getString(R.string.ondemand_jobs);
                message = getString(R.string.new_ondemand_opportunities_are_waiting);
                inbox.setTitle(title);
                inbox.setMessage(message);
                inbox.setType("show_ondemand");

                String ondemand = preferenceHelper.getString("local_notification_shift_count");
                if (ondemand != null && !ondemand.isEmpty()) {
                    LocalNotification n = gson.fromJson(ondemand, LocalNotification.class);
                    inbox.setDate(n.getDateTime());
                }

                if (!isLocalNotificationExists(inbox)) {
                    localInbox.add(inbox);
                }

                break;

            // timekeeping
            case 3:
                title = getString(R.string.time_keeping);
                message = getString(R.string.you_have_new_timesheet);
                inbox.setTitle(title);
                inbox.setMessage(message);
                inbox.setType("timesheet");

                String timekeeping = preferenceHelper.getString("local_notification_timesheet_count");
                if (timekeeping != null && !timekeeping.isEmpty()) {
                    LocalNotification n = gson.fromJson(timekeeping, LocalNotification.class);
                    inbox.setDate(n.getDateTime());
                }

                if (!isLocalNotificationExists(inbox)) {
                    localInbox.add(inbox);
                }

                break;

            // joblist
            case 4:
                title = getString(R.string.job_list);
                message = getString(R.string.new_job_opportunities_are_waiting);
                inbox.setTitle(title);
                inbox.setMessage(message);
                inbox.setType("show_joblist");

                // Job list entries have no stored record, so their date stays at the current time.
                if (!isLocalNotificationExists(inbox)) {
                    localInbox.add(inbox);
                }
                break;

            case 7:

                // An existing job_offer entry in inboxList is reused: its count goes up by one and
                // its message is reset. E.g. a count of 2 becomes 3, and no new entry is added.
                boolean found = false;
                for (int x = 0; x < inboxList.size(); x++) {
                    Inbox target = inboxList.get(x);
                    if (target.getType().equals("job_offer")) {

                        found = true;
                        // count
                        int jobOfferCount = target.getJobOfferCount() + 1;
                        Log.d(TAG, "Job Offer count: " + jobOfferCount);

                        message = getString(R.string.tap_here_to_accept_decline_existing_shift_offer);
                        Log.d(TAG, "job offer message: " + message);

                        target.setMessage(message);
                        target.setJobOfferCount(jobOfferCount);
                        break;
                    }
                }

                // The first pending offer creates the entry with count 1 and priority 3; it is
                // added without the existence check used by the other types.
                if (!found) {
                    // new
                    inbox = new Inbox(); {
                        inbox.setDocumentId("local_notification");
                        inbox.setMessage_id("job_offer_notification");
                        // timestamp
                        inbox.setDate(new Date().getTime());

                        title = getString(R.string.you_have_pending_shift_offer);
                        message = getString(R.string.tap_here_to_accept_decline_existing_shift_offer);

                        inbox.setTitle(title);
                        inbox.setMessage(message);
                        inbox.setPriority(3L);
                        inbox.setType("job_offer");
                        inbox.setJobOfferCount(1);
                        inbox.setUnread(true);
                    }

                    localInbox.add(inbox);
                }
                break;

        }

    }

    /**
     * Queues for removal each entry whose message id is "local_notification" and whose type's
     * counter is zero. E.g. an "onboarding" entry is queued once the onboarding counter is reset
     * to 0 by initCreatingLocalNotification.
     */
    private void clearLocalNotification() {

        Log.d(TAG, "init clearLocalNotification");

        if (inboxList.size() > 0) {

            for (int position = 0; position < inboxList.size(); position++) {

                Inbox inbox = inboxList.get(position);
                boolean isLocalNotification = inbox.getMessageId().equals("local_notification");

                // unknown types count as zero
                int count = 0;

                // Types not listed here keep count 0, so any local entry of such a type is always
                // queued for removal.
                switch (inbox.getType()) {

                    case "show_messages":
                        count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_messages_count");
                        break;

                    case "show_joblist":
                        count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_jobs_count");
                        break;

                    case "onboarding":
                        count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_on_boarding_notification_count");
                        break;

                    case "timesheet":
                        count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_time_keeping_count");
                        break;

                    case "show_ondemand":
                        count = preferenceHelper.getInt("com.lanletia.alumnihealthcare_on_demand_count");
                        break;

                }

                if (count == 0) {
                    if (isLocalNotification) {
                        Log.d(TAG, "removing: " + inbox.getType());
                        removeList.add(inbox);
                    }
                }
            }

        }

    }

    private String getString(int id) {

        return context.getString(id);
    }

    /**
     * Appends localInbox, drops every removeList entry (matched by equals), then sorts the
     * caller's list in place and returns that same list.
     */
    public List<Inbox> initSorting(List<Inbox> inboxList) {

        // adding local and remove local
        Log.d("local_inbox", "local inbox size: " + localInbox.size());
        Log.d("local_inbox", "remove size: " + removeList.size());
        inboxList.addAll(localInbox);
        inboxList.removeAll(removeList);


        // Only logs entries that are null or lack a document id.
        int size = inboxList.size();
        for (int a = 0; a < size; a++) {

            Inbox inbox = inboxList.get(a);
            if (inbox == null) {
                Log.d("init_sorting", "null inbox position: " + a);
            } else {
                if (inbox.getDocumentId() == null) {
                    Log.d("init_sorting", "message: " + inbox.getMessage() + " // position: " + a);
                }
            }

        }

        // sort
        Collections.sort(inboxList, (inbox1, inbox2) -> ComparisonChain.start()
                .compareFalseFirst(inbox2.getDocumentId().equals("local_notification"), inbox1.getDocumentId().equals("local_notification"))
                .compareTrueFirst(inbox1.isUnread(), inbox2.isUnread())
                .compare(inbox2.getDate(), inbox1.getDate())
                .result());

        return inboxList;

    }

    /**
     * Local notification entries count even when they are marked read. E.g. one unread message,
     * one read message and one local entry give 2.
     */
    public int totalUnread(List<Inbox> inboxList) {

        int unread = 0;
        for (Inbox inbox : inboxList) {
            if (inbox.isUnread() || inbox.getDocumentId().equals("local_notification")) {
                unread++;
            }
        }
        return unread;

    }

    /**
     * Each type has two preference keys: a JSON LocalNotification record (count and time) and a
     * counter flag that showNotificationMessageFor and clearLocalNotification read. A count of -1
     * means a new notification with no known count; 0 clears the flag. Types outside the switch
     * change nothing.
     */
    public void initCreatingLocalNotification(int type, int count) {

        String localNotificationFlag = null;
        String notificationFlag = null;
        Gson gson = new Gson();

        switch (type) {

            // onboarding
            case 0:
                localNotificationFlag = "local_notification_onboarding_count";
                // onboarding flag
                notificationFlag = "com.lanletia.alumnihealthcare_on_boarding_notification_count";
                break;

            // messaging
            case 1:
                localNotificationFlag = "local_notification_messaging_count";
                notificationFlag = "com.lanletia.alumnihealthcare_messages_count";
                break;

            // ondemand
            case 2:
                localNotificationFlag = "local_notification_shift_count";
                notificationFlag = "com.lanletia.alumnihealthcare_on_demand_count";
                break;

            // timesheet
            case 3:
                localNotificationFlag = "local_notification_timesheet_count";
                notificationFlag = "com.lanletia.alumnihealthcare_time_keeping_count";
                break;

            // joblist
            case 4:
                localNotificationFlag = "local_notification_joblist_count";
                notificationFlag = "com.lanletia.alumnihealthcare_jobs_count";
                break;

            case 7:
                localNotificationFlag = "local_notification_job_offer_count";
                notificationFlag = "com.lanletia.alumnihealthcare_shift_offer_count";
                break;

        }

        if (localNotificationFlag != null) {

            if (preferenceHelper.contains(localNotificationFlag)) {

                LocalNotification n = gson.fromJson(preferenceHelper.getString(localNotificationFlag), LocalNotification.class);
                int counter = n.getCount();
                Log.d("local_notification",
                        localNotificationFlag + ": " + count
                                + " // pref counter: " + counter);
                // Zero resets the flag to 0 but leaves the stored record in place.
                if (count == 0) {
                    preferenceHelper.save(notificationFlag, 0);
                } else if (count != -1 && count <= counter) {
                    if (count < counter) {
                        n = new LocalNotification((int) count, new Date().getTime());
                        String json = gson.toJson(n);
                        Log.d("local_notification",
                                localNotificationFlag + ": " + json
                                        + " // notificationFlag: " + notificationFlag);
                        preferenceHelper.save(localNotificationFlag, json);
                    }
                } else {
                    // Reached when count is -1 or higher than the stored count. E.g. stored 3,
                    // incoming 5 saves {5, now} and sets the flag to 1, so the entry shows on the
                    // next initLocalNotificationCounter call.
                    if (count == -1) {
                        count = 0;
                    }
                    n = new LocalNotification((int) count, new Date().getTime());
                    String json = gson.toJson(n);
                    Log.d("local_notification",
                            localNotificationFlag + ": " + json
                                    + " // notificationFlag: " + notificationFlag);
                    preferenceHelper.save(localNotificationFlag, json);
                    preferenceHelper.save(notificationFlag, 1);
                }
            } else {
                // On the first record for a type, only -1 raises the flag. Any other count just
                // stores the record and leaves the flag as it is.
                if (count == -1) {
                    preferenceHelper.save(notificationFlag, 1);
                    count = 0;
                }
                LocalNotification n = new LocalNotification((int) count, new Date().getTime());
                String json = gson.toJson(n);
                Log.d("local_notification",
                        localNotificationFlag + ": " + json
                                + " // notificationFlag: " + notificationFlag);
                preferenceHelper.save(localNotificationFlag, json);
            }

        }

    }

    /**
     * Adds the email to the conversation's deletedBy array; arrayUnion skips emails already
     * present. The update is not awaited and has no result callback, so local state changes only
     * when init sees the resulting Firestore change.
     */
    public void setToDelete(String doc_id, String userEmail) {

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("alumni_staffing"
                + "/"
                + "alumni_staffing"
                + "/"
                + "conversations")
                .document(doc_id)
                .update("deletedBy", FieldValue.arrayUnion(userEmail));
    }

}
