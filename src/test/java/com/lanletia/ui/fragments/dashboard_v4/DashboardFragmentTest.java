/*
 * Drives the dashboard as the program reaches it, through StandInBackend.start(), against a
 * per-test backend in which returningUser sets up member m1. Each test starts from cleared local
 * data, cleared preferences and a reset static reminder flag. The tests cover which tiles show and
 * their counts, push topics that follow the shift profile and the office groups, Help answers that
 * navigate, the Firestore inbox, the profile reminder by open count, the Messages tile's session
 * cases, chat and shift pushes, and where each tile leads. Helpers find tiles, inbox rows and
 * drawer entries by their visible text, and drain recorded intents down to the one a test wants.
 */
package com.lanletia.ui.fragments.dashboard_v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.SplashActivity;
import com.lanletia.StandInBackend;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.help.HelpActivity;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.profile.ProfileBaseActivity;
import com.lanletia.ui.referral.ui.view.activity.ReferAFriendActivity;
import com.lanletia.ui.views.MainActivityV4;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The home dashboard as the program reaches it: SplashActivity routes a returning user to
 * MainActivityV4, whose navigation host starts with DashboardFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    /**
     * Gives each test its own backend state of members, companies, jobs, timesheets and a request
     * log that the assertions read.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    private PreferenceHelper prefs;

    @Before
    public void freshInstall() {
        AppController.getInstance().getDBAccess().clearAllData();
        prefs = PreferenceHelper.getInstance(AppController.getInstance());
        prefs.clearPrefs();
        // The field is static and so survives from test to test in the same process. Resetting it
        // lets each test make its own reminder decision.
        MainActivityV4.isProfileReminderShown = false;
    }

    /**
     * A tile reads as its label, plus a space and its count when the count view is visible, for
     * example "Shifts 2", or just "Messages" when the count is hidden.
     */
    private static String tile(RecyclerView tiles, int index) {
        View item = tiles.getChildAt(index);
        TextView count = item.findViewById(R.id.tv_tile_count);
        String label = ((TextView) item.findViewById(R.id.tv_tile_label)).getText().toString();
        return count.getVisibility() == View.VISIBLE ? label + " " + count.getText() : label;
    }

    @Test
    public void returningUserSeesTheTilesTheSettingsAllowWithTheServersCounts() {
        // The first name given to returningUser is what the welcome line shows further down.
        backend.returningUser("Dana");
        synchronized (backend.state()) {
            // Turning on is_show_dashboard_shift and giving the member an industry adds the Shifts
            // tile, for six tiles in all.
            backend.state().company("alumni_staffing").getAsJsonObject("app_settings").addProperty("is_show_dashboard_shift", true);
            backend.state().member("m1").addProperty("industryID", "healthcare");
            // TimeSheetData reads created_at as epoch millis
            for (com.google.gson.JsonObject sheet : backend.state().timesheets) sheet.addProperty("created_at", 1714996800000L);
        }
        // A local profile for m1 is stored before start, so the dashboard has the member's name
        // and contact data without waiting for the server.
        new ProfileViewModel(AppController.getInstance()).updateUserProfile(
                new UserProfile("m1", "Dana", "Reyes", "dana.reyes@example.com", "+15125550123", "", "", "", "", 0));

        MainActivityV4 main = StandInBackend.start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        // The counts arrive at different times, so the wait covers all three counted tiles before
        // the others are asserted.
        StandInBackend.waitFor(() -> tiles.getChildCount() == 6 && tile(tiles, 2).equals("Shifts 2")
                && tile(tiles, 3).startsWith("Job Board ") && tile(tiles, 4).equals("Timekeeping 1"));

        assertEquals("Messages", tile(tiles, 0));
        assertEquals("Refer a Friend", tile(tiles, 1));
        assertEquals("Job Board 3", tile(tiles, 3));
        assertEquals("My Pay", tile(tiles, 5));
        TextView onboarding = main.findViewById(R.id.tv_onboarding_label);
        // The expected label formats the count 2 into please_complete_onboarding.
        assertEquals(String.format(main.getString(R.string.please_complete_onboarding), 2), onboarding.getText().toString());
        TextView welcome = main.findViewById(R.id.tv_welcome);
        assertEquals(main.getString(R.string.welcome_back) + " Dana!", welcome.getText().toString());
        assertTrue(backend.state().requests.contains("GET api/user/account/v2"));
    }

    @Test
    public void theWorkersShiftProfileMovesThePushTopicsToItsIndustryAndPositions() {
        backend.returningUser("Dana");
        synchronized (backend.state()) {
            JsonObject dana = backend.state().member("m1");
            // The server profile sets industry "12", shows published shifts and lists one
            // position, "301", which is where the topics are expected to move.
            dana.addProperty("industryID", "12");
            dana.addProperty("showPublishedShifts", true);
            dana.add("jobPositions", JsonParser.parseString("[{\"_id\":\"301\",\"title\":\"Nurse\"}]"));
        }
        // an earlier sign-in stored industry 9 and joined its topic
        ProfileViewModel stored = new ProfileViewModel(AppController.getInstance());
        JobIndustry industry = new JobIndustry();
        industry.setId("9");
        stored.insertJobIndustry(industry);
        // Pre-subscribing to the old industry's topic lets the test check that the app leaves it.
        FirebaseMessaging.getInstance().subscribeToTopic("9-android");
        LiveData<JobIndustry> storedIndustry = stored.getJobIndustry();
        // LiveData from this getter is only kept current while it has an active observer. The
        // empty observer keeps it active so getValue sees both the insert and the later
        // replacement.
        storedIndustry.observeForever(value -> { });
        StandInBackend.waitFor(() -> storedIndustry.getValue() != null);

        StandInBackend.start();
        // Waits for the position topic and then checks that the industry topic was joined and the
        // old one left.
        StandInBackend.waitFor(() -> FirebaseMessaging.getInstance().getSubscribedTopics().contains("301-android"));

        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("12-android"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("9-android"));
        // The stored industry is replaced by the server's "12".
        StandInBackend.waitFor(() -> "12".equals(storedIndustry.getValue().getId()));
    }

    /** Opens the drawer and taps its entry with this title, scrolled to. */
    private static void menu(MainActivityV4 main, String title) {
        main.toggleDrawer();
        RecyclerView menus = main.findViewById(R.id.rv_menus);
        for (int i = 0; i < menus.getAdapter().getItemCount(); i++) {
            // After scrolling to each position, idling the main looper 100 ms lets the row lay out
            // so its view holder exists; rows beyond the first screen would otherwise give null.
            menus.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView.ViewHolder entry = menus.findViewHolderForAdapterPosition(i);
            if (entry != null && title.contentEquals(((TextView) entry.itemView).getText())) {
                entry.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no menu " + title);
    }

    /** Opens Help from the drawer, taps the entry and hands Help's result back to the main screen. */
    private static void askHelp(MainActivityV4 main, int entry) {
        menu(main, main.getString(R.string.help_title));
        // Help is started for result, so its intent is read with getNextStartedActivityForResult
        // and later passed to receiveResult with Help's code and data, letting the main screen act
        // on the answer.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, started).setup().get();
        help.findViewById(entry).performClick();
        assertTrue(help.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(help).getResultCode(), shadowOf(help).getResultIntent());
    }

    private static int destination(MainActivityV4 main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void helpsApplyAndKeywordAnswersOpenTheJobBoardAndTheJobAlerts() {
        backend.returningUser("Dana");
        MainActivityV4 main = StandInBackend.start();

        askHelp(main, R.id.ll_apply_job);
        // The apply answer leads to the job list and the keywords answer to the job alerts, each
        // checked by the nav controller's current destination id.
        StandInBackend.waitFor(() -> destination(main) == R.id.job_list2_fragment);
        askHelp(main, R.id.ll_add_keywords);
        StandInBackend.waitFor(() -> destination(main) == R.id.job_alert_fragment);
    }

    /**
     * The same collection path is used both to write the test conversations and to read clearBy
     * back.
     */
    private static final String CONVERSATIONS = "alumni_staffing/alumni_staffing/conversations";

    private static Fragment dashboard(MainActivityV4 main) {
        // The activity's primary navigation fragment is the nav host, and its first child fragment
        // is taken as the dashboard.
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    /** A one-way conversation to everyone, its last message sent with this title, text and type. */
    private static void conversation(String id, String title, String message, String type) {
        Map<String, Object> lastMessage = new HashMap<>();
        lastMessage.put("message_id", "msg-" + id);
        lastMessage.put("title", title);
        lastMessage.put("message", message);
        lastMessage.put("type", type);
        lastMessage.put("status", "sent");
        lastMessage.put("isOneWay", true);
        lastMessage.put("date", System.currentTimeMillis());
        Map<String, Object> conversation = new HashMap<>();
        conversation.put("participants", new ArrayList<>(Arrays.asList("all")));
        conversation.put("isOneWay", true);
        conversation.put("lastMessage", lastMessage);
        // set() writes the whole document under the given id, dated at the moment of the call and
        // addressed to the "all" participant.
        FirebaseFirestore.getInstance().collection(CONVERSATIONS).document(id).set(conversation);
    }

    @Test
    public void conversationAddedInFirestoreShowsInTheInboxAndClearingItMarksItCleared() {
        backend.returningUser("Dana");
        conversation("c-41", "Welcome aboard", "Your first week starts Monday.", "dashboard");

        MainActivityV4 main = StandInBackend.start();
        RecyclerView inbox = openInbox(main);
        StandInBackend.waitFor(() -> row(inbox, "Welcome aboard") != null);
        assertEquals("Your first week starts Monday.", ((TextView) row(inbox, "Welcome aboard").findViewById(R.id.tv_message)).getText().toString());

        // The clear icon removes the row from the inbox and writes clearBy on the conversation.
        row(inbox, "Welcome aboard").findViewById(R.id.iv_clear).performClick();
        StandInBackend.waitFor(() -> row(inbox, "Welcome aboard") == null);

        List<Object> clearBy = new ArrayList<>();
        // A snapshot listener's first snapshot reports every matching document as an added change,
        // so clearBy is read even though it was written before the listener existed.
        ListenerRegistration read = FirebaseFirestore.getInstance().collection(CONVERSATIONS)
                .whereArrayContainsAny("participants", Arrays.asList("all"))
                .addSnapshotListener((snapshots, e) -> snapshots.getDocumentChanges().forEach(change -> {
                    if (change.getDocument().getId().equals("c-41")) clearBy.add(change.getDocument().get("clearBy"));
                }));
        StandInBackend.waitFor(() -> !clearBy.isEmpty());
        // The listener is removed before asserting so it stops collecting further changes.
        read.remove();
        // clearBy holds the email of the member who cleared the conversation.
        assertEquals(Arrays.asList("dana.reyes@example.com"), clearBy.get(0));
    }

    @Test
    public void aTappedInboxRowOpensWhatItsTypeNames() {
        backend.returningUser("Dana");
        // The last message's type "open_refer_friend" decides what a tap on the row opens.
        conversation("c-42", "Refer a nurse", "Know a nurse? Refer them.", "open_refer_friend");

        MainActivityV4 main = StandInBackend.start();
        RecyclerView inbox = openInbox(main);
        StandInBackend.waitFor(() -> row(inbox, "Refer a nurse") != null);
        row(inbox, "Refer a nurse").performClick();

        assertTrue(started(main, ReferAFriendActivity.class) != null);
    }

    /** Taps the dashboard's bell once it shows and answers the inbox's list. */
    private static RecyclerView openInbox(MainActivityV4 main) {
        View bell = main.findViewById(R.id.iv_notification);
        // The bell is waited for before clicking, since a click before it shows would not open the
        // inbox.
        StandInBackend.waitFor(() -> bell.getVisibility() == View.VISIBLE);
        bell.performClick();
        StandInBackend.waitFor(() -> main.findViewById(R.id.rv_notifications) != null);
        return main.findViewById(R.id.rv_notifications);
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowTitle = list.getChildAt(i).findViewById(R.id.tv_title);
            if (rowTitle != null && title.equals(rowTitle.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void profileReminderOnTheFirstOpenOfAUserWithoutANameOpensTheProfile() {
        backend.returningUser("");
        // With an empty name and an open counter of 1, the reminder is expected. The second-open
        // test below uses 2 and expects none.
        prefs.save("app_opened_counter", 1);

        MainActivityV4 main = StandInBackend.start();
        // The reminder is a DialogFragment tagged "profile_reminder" in the dashboard's child
        // fragment manager, not the activity's.
        StandInBackend.waitFor(() -> dashboard(main).getChildFragmentManager().findFragmentByTag("profile_reminder") != null);
        DialogFragment reminder = (DialogFragment) dashboard(main).getChildFragmentManager().findFragmentByTag("profile_reminder");
        reminder.getDialog().findViewById(R.id.btn_complete_profile).performClick();

        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileBaseActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is opened with both is_new_user and is_profile_page set.
        assertTrue(profile.getBooleanExtra("is_new_user", false));
        assertTrue(profile.getBooleanExtra("is_profile_page", false));
    }

    @Test
    public void profileReminderIsNotShownOnTheSecondOpen() {
        backend.returningUser("");
        prefs.save("app_opened_counter", 2);

        MainActivityV4 main = StandInBackend.start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        // Waiting for tiles means the dashboard has finished its start before the absence of the
        // reminder is checked.
        StandInBackend.waitFor(() -> tiles.getChildCount() > 0);

        assertEquals(null, dashboard(main).getChildFragmentManager().findFragmentByTag("profile_reminder"));
    }

    @Test
    public void officeGroupsAreAskedOfTheServerOnceTheSettingsArriveAndTheirTopicsFollow() {
        backend.returningUser("Dana");
        // Pre-subscribing to the other office's topic lets the test check that it gets left.
        FirebaseMessaging.getInstance().subscribeToTopic("alumni_staffing-g-dallas-android");

        StandInBackend.start();
        StandInBackend.waitFor(() -> backend.state().requests.contains("GET v2/group/office-notification/m1"));

        // The group request is logged after the settings request, because the groups are only
        // asked for once the settings arrive.
        assertTrue(backend.state().requests.indexOf("GET v2/group/office-notification/m1")
                > backend.state().requests.indexOf("GET v2/api/app/settings/alumni_staffing?lang=en"));
        // the worker's office and extra group are joined, the other office left
        StandInBackend.waitFor(() -> FirebaseMessaging.getInstance().getSubscribedTopics().contains("alumni_staffing-g-austin-android")
                && !FirebaseMessaging.getInstance().getSubscribedTopics().contains("alumni_staffing-g-dallas-android"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("alumni_staffing-g-night-shift-android"));
    }

    /**
     * Returns the first tile whose text starts with the label, so "Job Board" matches "Job Board
     * 3". It returns null when no such tile is laid out yet.
     */
    private static View tileLabelled(RecyclerView tiles, String label) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (tile(tiles, i).startsWith(label)) return tiles.getChildAt(i);
        }
        return null;
    }

    /** The next activity the screen started, skipping others, or null. */
    private static Intent started(android.app.Activity screen, Class<?> target) {
        // Each call consumes one recorded intent and drops the ones that do not match, so a later
        // call cannot find those again.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) return next;
        }
        return null;
    }

    /** Waits for the main screen to start the shift hub and answers its intent. */
    private static Intent startedHub(MainActivityV4 main) {
        // A one-element array lets the lambda store the intent it finds, since a captured local
        // must be effectively final.
        Intent[] hub = new Intent[1];
        StandInBackend.waitFor(() -> (hub[0] = started(main, ShiftHostActivity.class)) != null);
        return hub[0];
    }

    /** Starts the main screen of a returning user with a local profile and clicks the Messages tile. */
    private MainActivityV4 clickMessages() {
        backend.returningUser("Dana");
        new ProfileViewModel(AppController.getInstance()).updateUserProfile(
                new UserProfile("m1", "Dana", "Reyes", "dana.reyes@example.com", "+15125550123", "", "", "", "", 0));
        MainActivityV4 main = StandInBackend.start();
        // Scoping the provider to the dashboard fragment returns the DashboardViewModel instance
        // it already uses, so crispSession reflects the dashboard's own state.
        com.lanletia.ui.fragments.dashboard_v4.network.DashboardViewModel chat = new androidx.lifecycle.ViewModelProvider(dashboard(main))
                .get(com.lanletia.ui.fragments.dashboard_v4.network.DashboardViewModel.class);
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        // The tile is clicked only after the session lookup has produced a crispSession, so the
        // click sees the loaded state.
        StandInBackend.waitFor(() -> chat.crispSession != null && tileLabelled(tiles, "Messages") != null);
        tileLabelled(tiles, "Messages").performClick();
        return main;
    }

    @Test
    public void messagesTileWithTheUsersStoredSessionOpensTheChatAtOnce() {
        MainActivityV4 main = clickMessages();

        // The backend's stored conversation supplies the session saved to crisp_session_id, and
        // the chat opens at once.
        assertEquals("session_5b0e2c1a-7d4f-4e8b-9a61-3f2d8c7e1b90", prefs.getString("crisp_session_id"));
        assertTrue(started(main, im.crisp.client.ChatActivity.class) != null);
        assertTrue(DashboardFragment.isCrispChatActive);
        assertTrue(im.crisp.client.Crisp.getSessionIdentifier(main) != null);
        assertTrue(backend.state().requests.contains("GET client-portal/crisp/conversation/m1/session-id"));
        // When a stored session exists, hasCrispSession is never written on the member.
        assertTrue(!backend.state().member("m1").has("hasCrispSession"));
    }

    @Test
    public void messagesTileWithoutASessionAsksTheServerForOneAndThenOpensTheChat() {
        // With no conversation records, the app asks the server for a session. The preference
        // becomes "temp_session" and the member gets hasCrispSession "true".
        backend.state().records("crisp_conversations").clear();

        MainActivityV4 main = clickMessages();
        StandInBackend.waitFor(() -> "temp_session".equals(prefs.getString("crisp_session_id")));

        assertEquals("true", backend.state().member("m1").get("hasCrispSession").getAsString());
        assertTrue(started(main, im.crisp.client.ChatActivity.class) != null);
    }

    @Test
    public void messagesTileWhileTheSessionIsSyncingSaysSoAndOpensNothing() {
        backend.state().records("crisp_conversations").clear();
        // No session but hasCrispSession already "true" is treated as syncing: a dialog says so,
        // nothing is started and no session is stored.
        backend.state().member("m1").addProperty("hasCrispSession", "true");

        MainActivityV4 main = clickMessages();

        android.app.Dialog syncing = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) syncing.findViewById(android.R.id.message)).getText().toString().startsWith("We are currently syncing"));
        assertEquals(null, started(main, im.crisp.client.ChatActivity.class));
        assertEquals(null, prefs.getString("crisp_session_id"));
    }

    @Test
    public void chatPushOpensTheChatOverTheDashboard() {
        backend.returningUser("Dana");
        Intent push = new Intent(AppController.getInstance(), SplashActivity.class).putExtra("notification_type", "crisp_message");
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class, push).setup().get());
        // Splash forwards to the main screen after its own checks. peekNextStartedActivity does
        // not consume the intent, so it is taken afterwards with getNextStartedActivity.
        StandInBackend.waitFor(() -> splash.peekNextStartedActivity() != null);

        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class, splash.getNextStartedActivity()).setup().get();

        assertTrue(started(main, im.crisp.client.ChatActivity.class) != null);
        assertTrue(MainActivityV4.isCrispChatActive);
    }

    @Test
    public void referShiftsAndJobBoardTilesOpenTheirScreens() {
        backend.returningUser("Dana");
        synchronized (backend.state()) {
            backend.state().company("alumni_staffing").getAsJsonObject("app_settings").addProperty("is_show_dashboard_shift", true);
            backend.state().member("m1").addProperty("industryID", "healthcare");
        }
        MainActivityV4 main = StandInBackend.start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        StandInBackend.waitFor(() -> tileLabelled(tiles, "Shifts") != null && tileLabelled(tiles, "Job Board") != null);

        tileLabelled(tiles, "Refer a Friend").performClick();
        assertTrue(started(main, com.lanletia.ui.referral.ui.view.activity.ReferAFriendActivity.class) != null);

        tileLabelled(tiles, "Shifts").performClick();
        // The hub is started with the worker's Profile as a serializable "profile" extra carrying
        // m1.
        assertEquals("m1", ((com.lanletia.ui.fragments.rapid_deployment.model.Profile) startedHub(main).getSerializableExtra("profile")).getUserId());

        tileLabelled(tiles, "Job Board").performClick();
        androidx.navigation.NavController nav = ((androidx.navigation.fragment.NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
        assertEquals(R.id.job_list2_fragment, nav.getCurrentDestination().getId());
        // The job board is reached through navigation with the "is_from_dashboard" argument set.
        assertTrue(nav.getCurrentBackStackEntry().getArguments().getBoolean("is_from_dashboard"));
    }

    @Test
    public void referTileOpensTheStaffingReferralPageForAMemberWithNoLastNameOrPhone() {
        backend.returningUser("Dana");
        synchronized (backend.state()) {
            // allow_staffing_referral_url is a string "true". The wait below makes sure the
            // preference has been saved before the tile is clicked.
            backend.state().company("alumni_staffing").getAsJsonObject("config_settings").addProperty("allow_staffing_referral_url", "true");
        }
        MainActivityV4 main = StandInBackend.start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        StandInBackend.waitFor(() -> tileLabelled(tiles, "Refer a Friend") != null
                && PreferenceHelper.getInstance(main).getBoolean("allow_staffing_referral_url"));

        tileLabelled(tiles, "Refer a Friend").performClick();

        // Only email and first name parameters are added, because this member has neither a last
        // name nor a phone.
        assertEquals("https://jobs.alumni-staffing.example/refer?ambassador[email]=dana.reyes@example.com&ambassador[first_name]=Dana",
                started(main, com.lanletia.ui.web_view.WebViewActivity.class).getStringExtra("web_url"));
    }

    private static void shiftPush(String type, String title) {
        Robolectric.setupService(LanleTiaMessagingService.class).onMessageReceived(new RemoteMessage.Builder("100000000000@fcm.googleapis.com")
                .addData("type", type).addData("shiftID", "sh1").addData("title", title).addData("body", title).build());
        // Idling the main looper lets work the service posted finish before the caller reads the
        // notifications.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> notificationTitles() {
        List<String> titles = new ArrayList<>();
        for (android.app.Notification n : shadowOf(AppController.getInstance().getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            titles.add(shadowOf(n).getContentTitle().toString());
        }
        return titles;
    }

    @Test
    public void shiftPushesAfterTheHubWasLeftArePosted() {
        backend.returningUser("Dana");
        backend.state().company("alumni_staffing").getAsJsonObject("app_settings").addProperty("is_show_dashboard_shift", true);
        MainActivityV4 main = StandInBackend.start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        StandInBackend.waitFor(() -> tileLabelled(tiles, "Shifts") != null);
        tileLabelled(tiles, "Shifts").performClick();
        ActivityController<ShiftHostActivity> hub = Robolectric.buildActivity(ShiftHostActivity.class, startedHub(main)).setup();
        StandInBackend.waitFor(() -> hub.get().acceptShiftOfferListener != null); // the accepted shifts are shown
        // Pausing, stopping and destroying the hub leaves no shift screen in the foreground, so
        // the pushes that follow are posted as notifications.
        hub.pause().stop().destroy();

        shiftPush("cancel_shift", "Shift cancelled");
        shiftPush("accepted_shift", "Shift accepted");

        assertTrue(notificationTitles().containsAll(Arrays.asList("Shift cancelled", "Shift accepted")));
    }

    @Test
    public void theInboxsShiftOfferRowOpensTheHubWithTheWorkersProfile() {
        backend.returningUser("Dana");
        MainActivityV4 main = StandInBackend.start();
        // The assign_shift push arrives before the inbox opens and shows up there as a pending
        // shift offer row.
        shiftPush("assign_shift", "New shift offer");

        RecyclerView inbox = openInbox(main);
        StandInBackend.waitFor(() -> row(inbox, "You have a pending shift offer") != null);
        row(inbox, "You have a pending shift offer").performClick();

        Intent hub = startedHub(main);
        assertEquals("m1", ((com.lanletia.ui.fragments.rapid_deployment.model.Profile) hub.getSerializableExtra("profile")).getUserId());
        // The hub intent from the inbox row carries the worker's profile and the assign_shift
        // flag.
        assertTrue(hub.getBooleanExtra("assign_shift", false));
    }

    @Test
    public void theJobBoardShowsTheLocationSavedToTheProfile() {
        backend.returningUser("Dana");
        JsonObject saved = JsonParser.parseString("{\"address\":\"Austin, TX\",\"latitude\":\"30.27\",\"longitude\":\"-97.74\",\"radius\":25,\"radius_format\":\"mi\"}").getAsJsonObject();
        backend.state().member("m1").add("job_filter_preference", saved);
        MainActivityV4 main = StandInBackend.start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        StandInBackend.waitFor(() -> tileLabelled(tiles, "Job Board") != null);

        tileLabelled(tiles, "Job Board").performClick();

        // The chip joins the saved address, radius and unit: "Austin, TX" + " 25" + " mi" gives
        // "Austin, TX 25 mi".
        StandInBackend.waitFor(() -> main.findViewById(R.id.cp_location_filter) != null
                && "Austin, TX 25 mi".equals(((TextView) main.findViewById(R.id.cp_location_filter)).getText().toString()));
    }
}
