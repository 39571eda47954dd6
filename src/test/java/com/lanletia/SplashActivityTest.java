/*
 * Robolectric tests that launch SplashActivity or MainActivityV4 against the StandInBackend rule,
 * then assert which screen is started next and what the backend state recorded. Stored users,
 * preference flags, Firebase values and topic subscriptions are set inside each test to choose a
 * route. Backend state is read before launch and compared afterwards, which shows whether a member
 * was added or whether any request was made at all.
 */
package com.lanletia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.MemberItem;
import com.lanletia.models.User;
import com.lanletia.network.FirebaseConsts;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.ui.MaintenanceModeActivity;
import com.lanletia.ui.user_journey.UserJourneyActivity;
import com.lanletia.ui.views.MainActivityV4;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start as Android runs it: SplashActivity launched under AppController, its routing run
 * against the stand-in backend, and the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Preference key read by the splash routing; saving "false" marks a returning install, and the
     * restart tests expect the key to be removed entirely.
     */
    private static final String FIRST_LAUNCH = "alumni_staffing_first_launch";

    /**
     * JUnit creates a new rule instance per test, and its state() is what the assertions read for
     * members, requests and company settings.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    /** The app's database outlives a test in this JVM; each test starts as a fresh install. */
    @Before
    public void freshInstall() {
        AppController.getInstance().getDBAccess().clearAllData();
    }

    /**
     * PreferenceHelper is reached through its getInstance call with the application context, so
     * values saved here are the ones the activities under test read.
     */
    private PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(AppController.getInstance());
    }

    /**
     * Stores only a user ID and an email; every other User field keeps its default.
     */
    private void storeUser(String userId, String email) {
        User user = new User();
        user.setUserID(userId);
        user.setEmail(email);
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    private ActivityController<SplashActivity> launched;

    /**
     * The splash screen is closed as Android closes it, so that its observers of the app's
     * database don't act on the next test's data.
     */
    @After
    public void closeSplash() {
        if (launched != null) launched.close();
    }

    /** Launches the splash screen and waits for the screen it starts. */
    private Intent nextScreen() {
        // setup() runs create, start and resume, so the splash begins its routing before the wait
        // starts.
        launched = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowActivity splash = shadowOf(launched.get());
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity on the
        // next line still returns it.
        StandInBackend.waitFor(() -> splash.peekNextStartedActivity() != null);
        return splash.getNextStartedActivity();
    }

    @Test
    public void newUserIsCreatedOnTheServerAndStartsTheJourney() {
        // The member count is taken before launch so that the assertion below checks for exactly
        // one addition.
        int members = backend.state().members.size();

        Intent next = nextScreen();

        assertEquals(UserJourneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(members + 1, backend.state().members.size());
        String userId = AppController.getInstance().getDBAccess().getUser().userID;
        // The new member sits at the old size as its index; with 3 members before launch it is
        // get(3), and its user_id must match the ID stored locally.
        assertEquals(userId, backend.state().members.get(members).get("user_id").getAsString());
        // StandInBackend records each request as a "METHOD path" string.
        assertTrue(backend.state().requests.contains("POST v2/api/member/authorize"));
    }

    @Test
    public void returningUserReachesTheMainScreenWithTheClientDashboard() {
        // With a stored user and FIRST_LAUNCH set to "false", the splash takes the returning-user
        // route.
        storeUser("m1", "dana.reyes@example.com");
        prefs().save(FIRST_LAUNCH, "false");
        int members = backend.state().members.size();

        Intent next = nextScreen();

        assertEquals(MainActivityV4.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("client_dashboard"));
        // An unchanged count shows that the returning route does not create a member.
        assertEquals(members, backend.state().members.size());
    }

    @Test
    public void returningUserWithARequiredPinIsAskedForIt() {
        // Only the require_pin flag and a stored PIN differ from the returning-user setup, apart
        // from the empty email.
        storeUser("m1", "");
        prefs().save(FIRST_LAUNCH, "false");
        prefs().save("require_pin", true);
        prefs().save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_pin", "1234");

        assertEquals(PinActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void maintenanceFlagShowsTheMaintenanceScreenAndNothingElseRuns() {
        // A Realtime Database node under the maintenance key, one child per company, set to true
        // before launch.
        DatabaseReference flag = FirebaseDatabase.getInstance()
                .getReference(FirebaseConsts.Companion.getMAINTENANCE_MODE()).child("alumni_staffing");
        flag.setValue(true);
        try {
            Intent next = nextScreen();

            assertEquals(MaintenanceModeActivity.class.getName(), next.getComponent().getClassName());
            // An empty request log shows that the splash made no backend call once it saw the
            // flag.
            assertTrue(backend.state().requests.isEmpty());
            // The maintenance screen is built from the very intent the splash started, so any
            // extras it carries are used too.
            MaintenanceModeActivity screen = Robolectric.buildActivity(MaintenanceModeActivity.class, next).setup().get();
            TextView message = screen.findViewById(R.id.tv_message);
            assertEquals(screen.getString(R.string.maintenance_message), message.getText().toString());
        } finally {
            // Writing null deletes the node, so the flag cannot leak into later tests in the same
            // run.
            flag.setValue(null);
        }
    }

    @Test
    public void oldAppVersionGetsTheUpdateDialogThatOpensTheStore() {
        JsonObject versions;
        // The shared JsonObject is changed while holding the state object's monitor, so the edit
        // cannot interleave with other code that locks the same object.
        synchronized (backend.state()) {
            versions = backend.state().company("alumni_staffing").getAsJsonObject("app_versions").getAsJsonObject("android");
            // Appending ".1" makes latest newer than the installed build, for example 2.4 becomes
            // 2.4.1, which is what triggers the update dialog.
            versions.addProperty("latest", BuildConfig.VERSION_NAME + ".1");
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The route stops at a dialog instead of starting an activity, so the wait watches for the
        // latest dialog.
        StandInBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(versions.get("update_message").getAsString(), message.getText().toString());
        // The positive button is expected to start an ACTION_VIEW intent for the configured url
        // and finish the splash; idle() runs whatever that click posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(versions.get("url").getAsString(), store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void accountTheServerNoLongerKnowsIsClearedAndTheAppRestarts() {
        // The backend rejects this user ID, which sends the splash down the cleanup route.
        storeUser("m-gone", "");
        prefs().save(FIRST_LAUNCH, "false");

        Intent next = nextScreen();

        // The restart is seen as a new SplashActivity being started.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertNull(AppController.getInstance().getDBAccess().getUser().userID);
        // contains is false, meaning the key was removed, not just reset.
        assertFalse(prefs().contains(FIRST_LAUNCH));
    }

    @Test
    public void deletedAccountWithSavedPositionsLeavesTheirTopicsIsClearedAndTheAppRestarts() {
        storeUser("m-gone", "");
        prefs().save(FIRST_LAUNCH, "false");
        // an earlier shift sign-in stored the worker's industry and position and joined their topics
        ProfileViewModel profile = new ProfileViewModel(AppController.getInstance());
        // The ProfileViewModel inserts are what let the cleanup know the industry ID 12 and
        // position ID 301 behind the topics.
        profile.insertJobPosition(new JobTitle("301", "Nurse"));
        JobIndustry industry = new JobIndustry();
        industry.setId("12");
        profile.insertJobIndustry(industry);
        // Topic names are the stored ID followed by "-android".
        FirebaseMessaging.getInstance().subscribeToTopic("12-android");
        FirebaseMessaging.getInstance().subscribeToTopic("301-android");
        LiveData<JobIndustry> stored = profile.getJobIndustry();
        // An empty observer keeps the LiveData active so it loads, and the wait on the next line
        // holds until the inserted industry can be read back.
        stored.observeForever(value -> { });
        StandInBackend.waitFor(() -> stored.getValue() != null);

        Intent next = nextScreen();

        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertNull(AppController.getInstance().getDBAccess().getUser().userID);
        // After cleanup, both topics built from the stored IDs are no longer subscribed.
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("12-android"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("301-android"));
    }

    /** Runs the drawer's slide frame by frame, as drawing would on a device. */
    private static void slide(DrawerLayout drawer) {
        // Runs 60 frames of 16 ms, about 960 ms of looper time, which gives the slide animation
        // time to settle.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll advances the drawer's settle step, which on a device is driven by
            // drawing.
            drawer.computeScroll();
        }
    }

    @Test
    public void mainScreenStartsWithItsDrawerAndHandsTheServersSettingsToTheDashboard() {
        storeUser("m1", "dana.reyes@example.com");
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        // One-element arrays let the anonymous listeners store results, because captured locals
        // must be effectively final.
        AppSettingsResponse[] settings = new AppSettingsResponse[1];
        MemberItem[] member = new MemberItem[1];
        // The listeners are assigned after setup, so they catch only the results of the call made
        // below.
        main.onGetAppSettingListener = new MainActivityV4.OnGetAppSettingListener() {
            @Override
            public void onSuccessGetAppSetting(AppSettingsResponse response) {
                settings[0] = response;
            }

            @Override
            public void onFailedGetAppSetting() {
            }
        };
        main.onGetUserProfileListener = new MainActivityV4.OnGetUserProfileListener() {
            @Override
            public void onSuccessGetUserProfile(MemberItem memberItem) {
                member[0] = memberItem;
            }

            @Override
            public void onFailedGetUserProfile(String message) {
            }
        };

        main.callAppSettingPresenter(true);
        // Waits for both callbacks, so the settings and the profile must both arrive before any
        // assertion runs.
        StandInBackend.waitFor(() -> settings[0] != null && member[0] != null);

        // These values come from the StandInBackend state: the settings pay history provider and
        // the stored member's first name.
        assertEquals("tempworks", settings[0].getPayHistoryProvider());
        assertEquals("Dana", member[0].getFirstName());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The first toggle opens the drawer and the second one closes it; each is checked only
        // after slide lets the animation finish.
        main.toggleDrawer();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView menus = main.findViewById(R.id.rv_menus);
        // getChildAt(1) is the second visible row of the menu list, which should show the job
        // board label.
        assertEquals(main.getString(R.string.menu_job_board), ((TextView) menus.getChildAt(1)).getText().toString());
        main.toggleDrawer();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
