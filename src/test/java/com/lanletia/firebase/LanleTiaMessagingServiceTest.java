/*
 * Feeds FCM messages straight into the app's messaging service, set up the way the system would
 * start it, and follows each one through the notification it posts to the screen its tap opens.
 * setUp leaves member m1 as the only stored user. Tests that need the shift account also seed the
 * server's token and the matching preferences. A tap is simulated by taking the saved intent from
 * the notification's pending intent and building MainActivityV4 with it. The activity that screen
 * then starts is the notification's real destination. The controller is kept in a field so it is
 * always closed after the test.
 */
package com.lanletia.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileRepository;
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity;
import com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.ui.TimesheetDetailFragment;
import com.lanletia.ui.views.MainActivityV4;
import com.squareup.picasso.PicassoProvider;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Pushes as FCM delivers them to the app's messaging service (started as Android starts it): what
 * each type stores, the notification it posts, and the screen a tap on it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleTiaMessagingServiceTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    private LanleTiaMessagingService service;
    /**
     * Kept so closeMainScreen can close it. It stays null in tests that never open the main
     * screen.
     */
    private ActivityController<MainActivityV4> main;

    @Before
    public void setUp() {
        AppController.getInstance().getDBAccess().clearAllData();
        User user = new User();
        user.setUserID("m1");
        user.setEmail("dana.reyes@example.com");
        AppController.getInstance().getDBAccess().storeUser(user);
        service = Robolectric.setupService(LanleTiaMessagingService.class);
    }

    /** The main screen's statics outlive a test in this JVM: it is closed as Android closes it. */
    @After
    public void closeMainScreen() {
        if (main != null) main.close();
        // Cleared because the chat test sets this static. If that test failed midway, it would
        // otherwise stay set for the tests that follow.
        MainActivityV4.isCrispChatActive = false;
    }

    /** Opens the main screen as a tap on the notification does. */
    private MainActivityV4 tapOn(Notification notification) {
        // Stored in the field before anything else, so the @After method closes the screen even if
        // a later assertion fails.
        main = Robolectric.buildActivity(MainActivityV4.class, tap(notification)).setup();
        return main.get();
    }

    private static RemoteMessage push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("100000000000@fcm.googleapis.com");
        // Arguments are read in pairs: an even index is a key and the next one is its value. For
        // example, push("type", "new_jobs") adds the single entry type=new_jobs.
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        return message.build();
    }

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(AppController.getInstance());
    }

    private static List<Notification> notifications() {
        // The shadow notification manager keeps every notification posted during this test, in
        // order.
        return shadowOf(AppController.getInstance().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The intent a tap on the notification delivers. */
    private static Intent tap(Notification notification) {
        // The PendingIntent's shadow exposes the intent it wraps, which is what a tap would
        // deliver, without sending it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Opens the main screen as the tap does and answers the screen it starts. */
    private Intent screenOpenedBy(Notification notification) {
        MainActivityV4 activity = tapOn(notification);
        // The main screen routes on the notification extras asynchronously, so the looper runs
        // until it has started the next screen.
        StandInBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newJobsPushMarksNewJobsRefreshesAndOpensTheJobList() {
        service.onMessageReceived(push("type", "new_jobs", "title", "New jobs", "body", "3 new jobs near you"));

        assertEquals(1, notifications().size());
        Notification notification = notifications().get(0);
        assertEquals("new_jobs", notification.getChannelId());
        assertEquals("New jobs", shadowOf(notification).getContentTitle().toString());
        assertEquals(MainActivityV4.class.getName(), tap(notification).getComponent().getClassName());
        assertEquals("new_jobs", tap(notification).getStringExtra("notification_type"));
        // The service flags new jobs for the job list and counts each notification it posts, so
        // the count is 1 after this single push.
        assertTrue(prefs().getBoolean("has_new_jobs"));
        assertEquals(1, prefs().getInt("notif_counter"));
        // the seeded jobs are newer than the (unset) last refresh: the refresh stamps its time
        StandInBackend.waitFor(() -> prefs().getLong("com.lanletia.fragments.DATE_IN_MS") > 0);
        assertTrue(backend.state().requests.contains("GET v2/app/jobs/isnew/alumni_staffing/0"));

        // the tap leaves the job list to the dashboard, which opens it as its view is made (the
        // job list's fragment is not in the tree yet, so the screen is only created here)
        main = Robolectric.buildActivity(MainActivityV4.class, tap(notification)).create();
        assertTrue(main.get().isRedirectToJobPage);
    }

    /** The worker signed in to the shift account (its token on the server and in the preferences) and allowed the location the shifts ask for. */
    private void signedInToShifts() {
        // Granted on the application's shadow, so location checks on the shift screens pass
        // without a permission prompt.
        shadowOf(AppController.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Same lock as in StandInBackend.returningUser, because the server's threads read this
        // map.
        synchronized (backend.state()) {
            backend.state().tokens.put("od-token-m1", "m1");
        }
        prefs().save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id", "m1");
        prefs().save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", "od-token-m1");
    }

    @Test
    public void timesheetPushOpensThatTimesheetsDetail() {
        signedInToShifts();
        // The stored profile is what the main screen passes on as user_profile, which the
        // assertion below checks is m1.
        new ProfileRepository(AppController.getInstance()).updateUserProfile(
                new UserProfile("m1", "Dana", "Reyes", "dana.reyes@example.com", "5125550100", null, null, null, null, 1));
        service.onMessageReceived(push("type", "timesheet", "timesheet_id", "t1", "title", "Timesheet", "body", "Your timesheet was approved"));

        Intent opened = screenOpenedBy(notifications().get(0));
        assertEquals(TimekeepingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m1", ((UserProfile) opened.getSerializableExtra("user_profile")).getUserId());
        assertEquals("t1", ((TimeSheetData) opened.getSerializableExtra("time_card")).getId());
        // Picasso normally sets itself up through this provider at app start. It is registered by
        // hand before a screen that loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TimekeepingActivity timekeeping = Robolectric.buildActivity(TimekeepingActivity.class, opened).setup().get();
        // The detail screen is reached by navigation inside the host fragment. The wait holds
        // until it is the primary navigation fragment and its view exists.
        StandInBackend.waitFor(() -> {
            Fragment shown = timekeeping.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            return shown instanceof TimesheetDetailFragment && shown.getView() != null;
        });
    }

    @Test
    public void assignShiftPushOpensTheShiftHubOfTheSignedInWorkerWithItsOffer() {
        signedInToShifts();
        service.onMessageReceived(push("type", "assign_shift", "shiftID", "s1", "title", "New shift", "body", "You have a shift offer"));

        Intent opened = screenOpenedBy(notifications().get(0));
        assertEquals(ShiftHostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("m1", ((Profile) opened.getSerializableExtra("profile")).getUserId());
        assertTrue(opened.getBooleanExtra("assign_shift", false));
        ShiftHostActivity hub = Robolectric.buildActivity(ShiftHostActivity.class, opened).setup().get();
        NavController nav = ((NavHostFragment) hub.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)).getNavController();
        // The hub starts on its dashboard. The assign_shift extra checked above is what carries
        // the offer there.
        assertEquals(R.id.dashboard_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void showLinkPushOpensTheWebViewOnItsUrl() {
        service.onMessageReceived(push("type", "show_link", "url", "https://example.com/benefits", "title", "Benefits", "body", "Read about your benefits"));

        Intent opened = screenOpenedBy(notifications().get(0));
        assertEquals("com.lanletia.ui.web_view.WebViewActivity", opened.getComponent().getClassName());
        assertEquals("https://example.com/benefits", opened.getStringExtra("web_url"));

        // the next push, of a type with no payload, does not carry the link on
        service.onMessageReceived(push("type", "new_jobs", "title", "New jobs", "body", "3 new jobs near you"));
        // Only new_jobs notifications are checked, since the show_link notification is expected to
        // carry its URL.
        for (Notification notification : notifications()) {
            if (notification.getChannelId().equals("new_jobs")) assertFalse(tap(notification).hasExtra("notification_url"));
        }
    }

    @Test
    public void chatPushWhileTheChatIsOpenPostsNothing() {
        RemoteMessage chat = push("type", "crisp_message", "title", "Support", "body", "Hi Dana");
        // Set before delivery, so the service treats the chat as open and drops the message.
        MainActivityV4.isCrispChatActive = true;
        service.onMessageReceived(chat);

        assertTrue(notifications().isEmpty());
        // contains rather than a value check shows the counter was never written at all.
        assertFalse(prefs().contains("notif_counter"));

        MainActivityV4.isCrispChatActive = false;
        // The same message object is delivered again, so the flag is the only difference between
        // the two deliveries.
        service.onMessageReceived(chat);
        assertEquals("crisp_message", notifications().get(0).getChannelId());
    }

    @Test
    public void newTokenIsSaved() {
        service.onNewToken("token-2");

        assertEquals("token-2", prefs().getString("com.lanletia.helpers.FIREBASE_TOKEN.alumni_staffing"));
        // The token is saved along with a flag that marks it as new.
        assertTrue(prefs().getBoolean("has_new_fcm_token"));
    }
}
