/*
 * Exercises ProfileBaseActivity end to end under Robolectric against the StandInBackend rule,
 * checking both what the screens show and what lands in the backend's recorded state. Before each
 * test, settingsLoaded empties the databases and preferences, which persist across tests in the
 * JVM, and blocks until the app settings request succeeds. Helpers sign a user in by writing three
 * things: the local user row, a backend token and the token preferences. Screen changes follow
 * network answers asynchronously, so every step waits on the navigation controller's current
 * destination or on a dialog before it acts.
 */
package com.lanletia.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.SplashActivity;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileRepository;
import com.lanletia.ui.profile.personal_info.city.CitySelectionActivity;
import com.lanletia.ui.profile.personal_info.country.CountrySelectionActivity;
import com.lanletia.ui.profile.personal_info.custom_list.CustomListActivity;
import com.lanletia.ui.profile.personal_info.state.StateSelectionActivity;
import com.lanletia.ui.views.MainActivityV4;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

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
 * The profile as the dashboard opens it (ProfileBaseActivity with is_new_user and
 * is_profile_page), against the stand-in backend, after the start has loaded the app settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileBaseActivityTest {

    /**
     * Preference key for the session token: the registration test expects it to be set, and the
     * deletion test expects it to be gone.
     */
    private static final String TOKEN = "com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token";
    /**
     * Preference key for the confirmed PIN; the PIN test expects it to stay null until a second
     * entry matches the first.
     */
    private static final String PIN = "com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_pin";

    /**
     * The app's threads also touch backend.state(), so test code locks that object whenever it
     * changes or iterates the members.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    private AppController app;

    /**
     * A fresh install that has been through the start: the company's settings are loaded (the
     * app's databases outlive a test in this JVM, so they are emptied first).
     */
    @Before
    public void settingsLoaded() {
        // The clearing steps run before the settings request, so each test starts from exactly the
        // state that request leaves behind.
        app = AppController.getInstance();
        app.getDBAccess().clearAllData();
        new ProfileRepository(app).clearData();
        prefs().clearPrefs();
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals; only the success callback flips it.
        boolean[] loaded = new boolean[1];
        new AppSettingsPresenter().getSettings(app, new AppSettingsPresenter.OnGetAppSettingsListener() {
            @Override
            public void onSuccessGetAppSettings(AppSettingsResponse response) {
                loaded[0] = true;
            }

            // The failure and account-deleted callbacks leave the flag false, so the wait below
            // ends only on a successful settings load.
            @Override
            public void onFailedGetAppSettings(String message) {
            }

            @Override
            public void onAccountDeleted(String message) {
            }
        });
        StandInBackend.waitFor(() -> loaded[0]);
    }

    private PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(app);
    }

    /** Opens the profile as DashboardFragment.openCandidateProfile does. */
    private ProfileBaseActivity open(boolean newUser) {
        // With is_new_user true the screen asks for an email first; with false and a signed-in
        // user it goes to the overview. setup() runs the activity through create, start and
        // resume.
        Intent intent = new Intent(app, ProfileBaseActivity.class)
                .putExtra("is_new_user", newUser)
                .putExtra("is_profile_page", true);
        return Robolectric.buildActivity(ProfileBaseActivity.class, intent).setup().get();
    }

    /** Dana signed in, her profile opened from the dashboard: it goes straight to the overview. */
    private ProfileBaseActivity openAsDana() {
        signInDana();
        ProfileBaseActivity activity = open(false);
        // The destination switches before the profile loads, so the helper waits twice: first for
        // the screen, then for the profile field to be filled.
        waitForScreen(activity, R.id.profile);
        StandInBackend.waitFor(() -> activity.profile != null);
        return activity;
    }

    /** The stored user with a name, and an on-demand token for her. */
    private void signInDana() {
        User user = new User();
        user.setUserID("m1");
        user.setFirstName("Dana");
        user.setEmail("dana.reyes@example.com");
        app.getDBAccess().storeUser(user);
        // Maps token t-dana to member m1 so the backend can resolve requests that carry it; the
        // lock is needed because request threads read the same map.
        synchronized (backend.state()) {
            backend.state().tokens.put("t-dana", "m1");
        }
        // Both preferences together make the app treat m1 as signed in with that token.
        prefs().save(TOKEN, "t-dana");
        prefs().save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id", "m1");
    }

    private static NavController nav(ProfileBaseActivity activity) {
        // Goes through the NavHostFragment in the nav_host_fragment container; the cast fails if
        // that container holds any other fragment.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    private static void waitForScreen(ProfileBaseActivity activity, int destination) {
        // Polls rather than asserting once, because navigation happens after asynchronous
        // responses.
        StandInBackend.waitFor(() -> nav(activity).getCurrentDestination().getId() == destination);
    }

    /**
     * Sets the text directly, without key events, so only text watchers and later reads see the
     * change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for an alert with this message. */
    private static void waitForMessage(String message) {
        StandInBackend.waitFor(() -> {
            // Checks for a null dialog before findViewById, and requires isShowing, so an earlier
            // alert with the same text that was already dismissed does not count.
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return view != null && dialog.isShowing() && message.equals(view.getText().toString());
        });
    }

    /**
     * Runs the picker the screen started for a result: taps the row with this name once it is
     * listed, and hands the picker's result back to the screen.
     */
    private static void choose(Activity screen, Class<? extends Activity> picker, int list, String name) {
        ShadowActivity shadow = shadowOf(screen);
        // Consumes the pending start-for-result request, so each call handles the next picker the
        // screen launched, in order.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        // Builds the picker from the very intent the screen sent, so any extras it carries, such
        // as the chosen country, reach the picker.
        Activity pickerActivity = Robolectric.buildActivity(picker, request).setup().get();
        RecyclerView rows = pickerActivity.findViewById(list);
        View[] row = new View[1];
        StandInBackend.waitFor(() -> {
            // Rescans the rows on each poll because the list fills asynchronously; if several rows
            // match, the last one scanned wins.
            for (int i = 0; i < rows.getChildCount(); i++) {
                View child = rows.getChildAt(i);
                if (name.equals(((TextView) child.findViewById(android.R.id.text1)).getText().toString())) row[0] = child;
            }
            return row[0] != null;
        });
        // The click makes the picker set its result; receiveResult then delivers that result to
        // the screen's onActivityResult, and idling runs whatever the screen posted in response.
        row[0].performClick();
        shadow.receiveResult(request, shadowOf(pickerActivity).getResultCode(), shadowOf(pickerActivity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the list question in the first row of the custom questions through its picker. */
    private static void answerListQuestion(Activity screen, String answer) {
        RecyclerView questions = screen.findViewById(R.id.rv_custom_field);
        StandInBackend.waitFor(() -> questions.getChildCount() > 0);
        // Assumes the list question is the first row; its last child is the clickable answer field
        // that opens CustomListActivity.
        ViewGroup row = (ViewGroup) questions.getChildAt(0);
        row.getChildAt(row.getChildCount() - 1).performClick();
        choose(screen, CustomListActivity.class, R.id.rv_custom_list, answer);
    }

    private JsonObject member(String email) {
        // Returns a deep copy taken under the lock, so assertions read a snapshot that backend
        // threads cannot change. Members without an email are skipped, and null comes back when
        // none match.
        synchronized (backend.state()) {
            for (JsonObject member : backend.state().members) {
                if (member.has("email") && email.equals(member.get("email").getAsString())) return member.deepCopy();
            }
        }
        return null;
    }

    @Test
    public void newEmailGoesToPersonalInfoAndRegisteringCreatesTheAccount() {
        ProfileBaseActivity activity = open(true);
        type(activity, R.id.et_email, "sam.lee@example.com");
        activity.findViewById(R.id.btn_continue).performClick();
        waitForScreen(activity, R.id.personal_info);
        // The country defaults to United States once the settings are applied; typing before that
        // could be overwritten.
        StandInBackend.waitFor(() -> text(activity, R.id.et_country).equals("United States"));

        assertEquals("sam.lee@example.com", text(activity, R.id.et_email));
        type(activity, R.id.et_first_name, "Sam");
        type(activity, R.id.et_last_name, "Lee");
        type(activity, R.id.et_mobile_phone, "5125550188");
        type(activity, R.id.et_state, "Texas");
        type(activity, R.id.et_city, "Austin");
        answerListQuestion(activity, "Night");
        activity.findViewById(R.id.btn_save).performClick();
        waitForScreen(activity, R.id.otp);

        JsonObject sam = member("sam.lee@example.com");
        assertNotNull(sam);
        assertEquals("alumni_staffing", sam.get("company_id").getAsString());
        assertEquals("Sam", sam.get("first_name").getAsString());
        // The app formats the number: the typed 5125550188 is expected on the server as +1
        // 512-555-0188.
        assertEquals("+1 512-555-0188", sam.get("phone").getAsString());
        assertEquals("Austin", sam.getAsJsonObject("address").get("city").getAsString());
        assertEquals("Night", sam.getAsJsonObject("users_meta").get("preferred_shift").getAsString());
        assertNotNull(prefs().getString(TOKEN));
    }

    @Test
    public void existingEmailGoesToOtpWhereOnlyTheRightCodeSavesTheProfile() {
        // Makes phone verification for +15125550123 auto-deliver code 123456, so only that code
        // counts as correct in this test.
        FirebaseAuth.getInstance().getFirebaseAuthSettings().setAutoRetrievedSmsCodeForPhoneNumber("+15125550123", "123456");
        ProfileBaseActivity activity = open(true);
        type(activity, R.id.et_email, "dana.reyes@example.com");
        activity.findViewById(R.id.btn_continue).performClick();
        waitForScreen(activity, R.id.otp);
        waitForMessage(activity.getString(R.string.passcode_sent_message));

        type(activity, R.id.et_otp, "654321");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForMessage("Invalid verification code.");
        // A wrong code must fail at the verification step, before any OTP-verify request reaches
        // the backend.
        assertFalse(backend.state().requests.contains("POST api/user/register/verify/otp"));

        type(activity, R.id.et_otp, "123456");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForScreen(activity, R.id.profile);

        UserProfile[] stored = new UserProfile[1];
        // observeForever keeps the LiveData active without a lifecycle, and the array captures the
        // emitted profile.
        activity.profileViewModel.getUserProfile().observeForever(profile -> stored[0] = profile);
        StandInBackend.waitFor(() -> stored[0] != null);
        assertEquals("dana.reyes@example.com", stored[0].getEmail());
        assertEquals("Dana", app.getDBAccess().getUser().getFirstName());
        // Verifying with the right code links the signed-in verification user to the member
        // through firebase_uid.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), member("dana.reyes@example.com").get("firebase_uid").getAsString());
        StandInBackend.waitFor(() -> prefs().getString("user_auth_token") != null);
        assertEquals("m1", backend.state().tokens.get(prefs().getString("user_auth_token")));
    }

    @Test
    public void savingPersonalInfoWithAnEmptyRequiredFieldShowsTheCodesMessage() {
        ProfileBaseActivity activity = openAsDana();
        activity.findViewById(R.id.card_personal_info).performClick();
        waitForScreen(activity, R.id.personal_info);
        // The save bar appears only after the profile has loaded; clicking earlier would test an
        // empty form.
        StandInBackend.waitFor(() -> activity.findViewById(R.id.ll_save).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.btn_save).performClick();
        // Validation is synchronous: the blank-field error is set on the EditText before any
        // request, so no wait is needed here.
        assertEquals(activity.getString(R.string.cannot_be_blank), ((EditText) activity.findViewById(R.id.et_city)).getError().toString());

        type(activity, R.id.et_state, "Texas");
        type(activity, R.id.et_city, "Austin");
        activity.findViewById(R.id.btn_save).performClick();
        // Once the text fields are valid, the unanswered custom question blocks the save. Its
        // label, Preferred shift, fills the is_required format.
        waitForMessage(String.format(activity.getString(R.string.is_required), "Preferred shift"));
        assertFalse(backend.state().requests.contains("PUT api/user/account/v2"));
    }

    @Test
    public void changingTheEmailToOneInUseIsRefused() {
        // A second member in the same company, whose email is the one the edit tries to take.
        JsonObject other = new JsonObject();
        other.addProperty("user_id", "m9");
        other.addProperty("email", "lee.park@example.com");
        other.addProperty("company_id", "alumni_staffing");
        synchronized (backend.state()) {
            backend.state().members.add(other);
        }
        ProfileBaseActivity activity = openAsDana();
        activity.findViewById(R.id.card_personal_info).performClick();
        waitForScreen(activity, R.id.personal_info);
        StandInBackend.waitFor(() -> text(activity, R.id.et_email).equals("dana.reyes@example.com"));

        type(activity, R.id.et_email, "lee.park@example.com");
        activity.findViewById(R.id.btn_save).performClick();
        waitForMessage(activity.getString(R.string.email_already_exist));
        assertFalse(backend.state().requests.contains("PUT api/user/account/v2"));
    }

    @Test
    public void choosingCountryStateAndCityFillsTheAddress() {
        ProfileBaseActivity activity = openAsDana();
        activity.findViewById(R.id.card_personal_info).performClick();
        waitForScreen(activity, R.id.personal_info);
        StandInBackend.waitFor(() -> text(activity, R.id.et_country).equals("United States"));

        // Focusing each field launches its picker. The order matters: the state list depends on
        // the chosen country, and the city list on both, as the get_cities request for CA and ON
        // shows.
        activity.findViewById(R.id.et_country).requestFocus();
        choose(activity, CountrySelectionActivity.class, R.id.rv_country, "Canada");
        activity.findViewById(R.id.et_state).requestFocus();
        choose(activity, StateSelectionActivity.class, R.id.rv_state, "Ontario");
        activity.findViewById(R.id.et_city).requestFocus();
        choose(activity, CitySelectionActivity.class, R.id.rv_city, "Toronto");

        assertEquals("Canada", text(activity, R.id.et_country));
        assertEquals("Ontario", text(activity, R.id.et_state));
        assertEquals("Toronto", text(activity, R.id.et_city));
        assertTrue(backend.state().requests.contains("GET v2/api/get_cities/CA/ON"));

        // The list question still has to be answered, or the save stops on the required-field
        // message.
        answerListQuestion(activity, "Day");
        activity.findViewById(R.id.btn_save).performClick();
        waitForScreen(activity, R.id.profile);
        JsonObject address = member("dana.reyes@example.com").getAsJsonObject("address");
        assertEquals("Canada", address.get("country").getAsString());
        assertEquals("Ontario", address.get("state").getAsString());
        assertEquals("Toronto", address.get("city").getAsString());
    }

    private static void tapPin(Activity activity, int... buttons) {
        for (int button : buttons) activity.findViewById(button).performClick();
        // Clicks alone leave delayed posts pending; advancing the main looper's clock by 600 ms
        // runs them, such as the switch from entry to confirmation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void shiftClientWithoutAPinSetsOneThatIsConfirmedBeforeItIsSaved() {
        // require_pin sends a signed-in user to the PIN screen instead of the overview.
        prefs().save("require_pin", true);
        signInDana();
        ProfileBaseActivity activity = open(false);
        waitForScreen(activity, R.id.pin_code);

        tapPin(activity, R.id.btn1, R.id.btn9, R.id.btn8, R.id.btn4);
        // A confirmation of 1985 does not match 1984, so nothing is stored and the screen stays on
        // pin_code.
        tapPin(activity, R.id.btn1, R.id.btn9, R.id.btn8, R.id.btn5);
        assertNull(prefs().getString(PIN));
        assertEquals(R.id.pin_code, nav(activity).getCurrentDestination().getId());

        // A single further 1984 reaches the overview, so after the mismatch the first PIN is kept
        // and only the confirmation is asked for again.
        tapPin(activity, R.id.btn1, R.id.btn9, R.id.btn8, R.id.btn4);
        waitForScreen(activity, R.id.profile);
        assertEquals("1984", prefs().getString(PIN));
    }

    @Test
    public void photoFromTheCameraIsStoredAndItsUrlSavedOnTheServer() throws Exception {
        // Picasso's provider, started as the app's process would start it
        Robolectric.setupContentProvider(PicassoProvider.class);
        // a client that is not on-demand: the help screen opens the profile as ProfileActivity
        prefs().save("is_non_on_demand_client", true);
        signInDana();
        Intent help = new Intent(app, ProfileActivity.class).putExtra("is_helper", true);
        ActivityController<ProfileActivity> screen = Robolectric.buildActivity(ProfileActivity.class, help).setup();
        waitForScreen(screen.get(), R.id.profile);
        StandInBackend.waitFor(() -> screen.get().profile != null);
        // Camera permission is granted, and an activity with an IMAGE_CAPTURE filter is
        // registered, so the app finds a handler to launch.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);

        screen.get().findViewById(R.id.iv_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(uploadSheet(screen.get()));
        // re-created, as by a rotation, while the sheet shows: it closes, and the camera button opens it again
        ProfileBaseActivity activity = screen.recreate().get();
        waitForScreen(activity, R.id.profile);
        StandInBackend.waitFor(() -> activity.profile != null);
        assertNull(uploadSheet(activity));
        activity.findViewById(R.id.iv_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = uploadSheet(activity);
        sheet.getDialog().findViewById(R.id.tv_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The app created a file with the JPEG_ prefix in the pictures directory before launching
        // the capture. The test writes a 64 by 48 JPEG into it, as a camera would, and assumes at
        // least one such file exists.
        File[] photos = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.startsWith("JPEG_"));
        try (FileOutputStream out = new FileOutputStream(photos[0])) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent; the app has to read the photo from the file it
        // created.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);

        // text() returns an empty string for a missing avatar, so the wait ends once the profile
        // update with the URL has arrived.
        StandInBackend.waitFor(() -> !text(member("dana.reyes@example.com"), "avatar").isEmpty());
        String path = "uploads/profile/m1/avatar_m1.jpg";
        assertEquals(FirebaseStorage.getInstance().getReference().child(path).getDownloadUrl().getResult().toString(),
                text(member("dana.reyes@example.com"), "avatar"));
        // Reads FirebaseStorage's private objects map through reflection, to compare the uploaded
        // bytes directly.
        Field objects = FirebaseStorage.class.getDeclaredField("objects");
        objects.setAccessible(true);
        byte[] stored = ((Map<String, byte[]>) objects.get(FirebaseStorage.getInstance())).get(path);
        // The upload must equal the reduced_ copy written next to the photo, not the photo itself.
        assertArrayEquals(Files.readAllBytes(new File(photos[0].getParent(), "reduced_" + photos[0].getName()).toPath()), stored);
    }

    private static DialogFragment uploadSheet(ProfileBaseActivity activity) {
        // The nav host's primary navigation fragment is the current destination. The sheet is
        // looked up in that fragment's child manager by tag, and null comes back when it is not
        // shown.
        Fragment overview = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (DialogFragment) overview.getChildFragmentManager().findFragmentByTag("upload_image_selection_bottom_sheet");
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerClearsLocalDataAndRestarts() {
        signInDana();
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        View profileButton = main.findViewById(R.id.iv_profile);
        // The profile button gets its listener only after asynchronous setup; clicking earlier
        // would start nothing.
        StandInBackend.waitFor(profileButton::hasOnClickListeners);
        profileButton.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        ProfileBaseActivity activity = Robolectric.buildActivity(ProfileBaseActivity.class, opened).setup().get();
        waitForScreen(activity, R.id.profile);
        // Updating the main screen's view model with 1 as the last argument makes the settings
        // card appear on the profile, which the next wait confirms.
        main.profileViewModel.updateUserProfile(new UserProfile("m1", "Dana", "Reyes", "dana.reyes@example.com", "", "", "", "", "", 1));
        StandInBackend.waitFor(() -> activity.findViewById(R.id.card_settings).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.card_settings).performClick();
        waitForScreen(activity, R.id.settingsFragment);

        activity.findViewById(R.id.btn_delete_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMessage(activity.getString(R.string.success_delete_account));
        assertNull(backend.state().member("m1"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(prefs().getString(TOKEN));
        assertNull(app.getDBAccess().getUser().getUserID());
        // The array starts with a non-null placeholder, so the wait can tell a real emission of
        // null from no emission yet.
        UserProfile[] stored = {new UserProfile("", "", "", "", "", "", "", "", "", 0)};
        main.profileViewModel.getUserProfile().observeForever(profile -> stored[0] = profile);
        StandInBackend.waitFor(() -> stored[0] == null);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so the restart leaves none of the signed-in screens
        // behind.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private static String text(JsonObject object, String key) {
        // Returns an empty string for a missing key, so callers can check isEmpty without a null
        // check.
        return object.has(key) ? object.get(key).getAsString() : "";
    }
}
