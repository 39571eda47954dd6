/*
 * Covers ShiftHostActivity's sign-in journey and its profile view, opened by intents shaped as the
 * app's callers build them. open() builds the activity and captures its NavController.
 * enterEmail() and enterCode() chain the email and code steps, so tests compose them and then wait
 * on a destination id. The assertions read three stores: the backend rule's members and request
 * log, Firebase Auth's testing settings, and PreferenceHelper keys. The dashboard test then
 * launches SplashActivity and MainActivityV4 to show that what sign-in stored drives their
 * greeting.
 */
package com.lanletia.ui.fragments.rapid_deployment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.SplashActivity;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.ui.views.MainActivityV4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The on-demand sign-in as ShiftHostActivity starts it without a worker profile (the email step),
 * and its profile view as the help screen opens it (is_profile_page), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftSignInTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * These fields are set by open() and read by every helper, so open() must come first.
     */
    private ShiftHostActivity host;
    private NavController nav;

    private void open(Intent intent) {
        host = Robolectric.buildActivity(ShiftHostActivity.class, intent).setup().get();
        nav = ((NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)).getNavController();
    }

    private void type(int id, String text) {
        // A step's views exist only once navigation reaches it, so typing first waits for the
        // field.
        StandInBackend.waitFor(() -> host.findViewById(id) != null);
        ((EditText) host.findViewById(id)).setText(text);
    }

    private void enterEmail(String email) {
        open(new Intent(AppController.getInstance(), ShiftHostActivity.class));
        // With no extras the host starts on the email step, and this check fails fast if that
        // changes.
        assertEquals(R.id.email_verification_fragment, nav.getCurrentDestination().getId());
        type(R.id.et_email, email);
        host.findViewById(R.id.btn_next).performClick();
    }

    /** The code step: the code sent, then the right one typed and submitted. */
    private void enterCode() {
        // The wait requires a showing dialog, not only a present one, since an earlier dialog may
        // still be the latest.
        StandInBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // 123456 verifies only because each calling test registers it for the member's phone in
        // Firebase's testing settings.
        type(R.id.et_otp, "123456");
        host.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void existingAccountGoesThroughThePhoneCodeToThePin() {
        // The description check below shows that this is the phone behind the known email, and the
        // registered code lets verification finish without an SMS.
        FirebaseAuth.getInstance().getFirebaseAuthSettings().setAutoRetrievedSmsCodeForPhoneNumber("+1 512-555-0123", "123456");
        enterEmail("dana.reyes@example.com");
        StandInBackend.waitFor(() -> nav.getCurrentDestination().getId() == R.id.otp_fragment);
        assertTrue(((TextView) host.findViewById(R.id.tv_desc)).getText().toString().contains("0123"));

        enterCode();
        StandInBackend.waitFor(() -> nav.getCurrentDestination().getId() == R.id.pin_fragment);
        // Reaching the PIN step must have called the account check, written a non-empty Firebase
        // uid onto member m1 and stored m1 under the user id key.
        assertTrue(backend.state().requests.contains("POST api/user/register/check/account"));
        assertFalse(backend.state().member("m1").get("firebase_uid").getAsString().isEmpty());
        assertEquals("m1", PreferenceHelper.getInstance(host).getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id"));
    }

    @Test
    public void afterTheSignInTheDashboardWelcomesBackOnceTheAppHasBeenInTheBackground() {
        // the first launch stored the user with the name the journey asked for
        User user = new User();
        user.setUserID("m1");
        user.setEmail("dana.reyes@example.com");
        user.setFirstName("Dana");
        AppController.getInstance().getDBAccess().storeUser(user);
        // The first-launch flag is saved as false before the splash screen is built below.
        PreferenceHelper.getInstance(AppController.getInstance()).save("alumni_staffing_first_launch", "false");
        FirebaseAuth.getInstance().getFirebaseAuthSettings().setAutoRetrievedSmsCodeForPhoneNumber("+1 512-555-0123", "123456");
        enterEmail("dana.reyes@example.com");
        StandInBackend.waitFor(() -> nav.getCurrentDestination().getId() == R.id.otp_fragment);
        enterCode();
        StandInBackend.waitFor(() -> nav.getCurrentDestination().getId() == R.id.pin_fragment);

        // Splash starts its next activity asynchronously, and that intent is replayed into
        // MainActivityV4 so it carries whatever splash put in it.
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        StandInBackend.waitFor(() -> splash.peekNextStartedActivity() != null);
        ActivityController<MainActivityV4> main = Robolectric.buildActivity(MainActivityV4.class, splash.getNextStartedActivity()).setup();
        TextView welcome = main.get().findViewById(R.id.tv_welcome);
        // The first greeting is _welcome, a comma, the stored first name and an exclamation mark.
        assertEquals(main.get().getString(R.string._welcome) + ", Dana!", welcome.getText().toString());

        // the app goes to the background and comes back: the process lifecycle's events, which
        // the host sends
        main.pause().stop();
        // The registry is driven by hand: start, stop and start again make one trip to the
        // background and back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        main.start().resume();
        // After returning, the greeting is welcome_back, a space and the name, with no comma.
        assertEquals(main.get().getString(R.string.welcome_back) + " Dana!", welcome.getText().toString());
    }

    @Test
    public void newEmailRegistersNameAndPhoneThenAsksForTheCode() {
        enterEmail("sam.lee@example.com");
        // An unknown email leads to the profile fragment instead of the code step, with the typed
        // email filled in.
        StandInBackend.waitFor(() -> nav.getCurrentDestination().getId() == R.id.rapid_deployment_profile_fragment);
        assertEquals("sam.lee@example.com", ((EditText) host.findViewById(R.id.et_email)).getText().toString());
        type(R.id.et_first_name, "Sam");
        type(R.id.et_last_name, "Lee");
        type(R.id.et_phone, "12345");
        host.findViewById(R.id.btn_register).performClick();
        // Five digits fail the phone check locally: the field gets an error and no registration
        // request is logged.
        assertNotNull(((EditText) host.findViewById(R.id.et_phone)).getError());
        assertFalse(backend.state().requests.contains("POST api/user/register/v2"));

        type(R.id.et_phone, "2025550143");
        host.findViewById(R.id.btn_register).performClick();
        // A valid phone registers the member and moves to the code step, whose text uses the
        // phone's last four digits.
        StandInBackend.waitFor(() -> nav.getCurrentDestination().getId() == R.id.otp_fragment);
        // The new member is found by email because the backend assigns its id.
        JsonObject member = backend.state().members.stream()
                .filter(m -> m.has("email") && m.get("email").getAsString().equals("sam.lee@example.com")).findFirst().get();
        assertEquals("Lee", member.get("last_name").getAsString());
        assertTrue(((TextView) host.findViewById(R.id.tv_desc)).getText().toString().contains("0143"));
    }

    @Test
    public void aWrongEmailIsNotChecked() {
        // An address with nothing after @ is rejected before any account check is requested.
        enterEmail("dana.reyes@");
        assertNotNull(((EditText) host.findViewById(R.id.et_email)).getError());
        assertFalse(backend.state().requests.contains("POST api/user/register/check/account"));
    }

    @Test
    public void profileViewLoadsTheAccount() {
        // Backend state is changed while holding its monitor, as every test here does.
        synchronized (backend.state()) {
            backend.state().tokens.put("tok-m1", "m1");
        }
        // The saved token is what the account request carries, and the backend maps it to m1.
        PreferenceHelper.getInstance(AppController.getInstance())
                .save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", "tok-m1");
        open(new Intent(AppController.getInstance(), ShiftHostActivity.class).putExtra("is_profile_page", true));
        // is_profile_page makes profile_view the first destination.
        assertEquals(R.id.profile_view, nav.getCurrentDestination().getId());
        StandInBackend.waitFor(() -> host.findViewById(R.id.tv_email) != null
                && ((TextView) host.findViewById(R.id.tv_email)).getText().length() > 0);
        assertEquals("dana.reyes@example.com", ((TextView) host.findViewById(R.id.tv_email)).getText().toString());
        assertTrue(backend.state().requests.contains("GET api/user/account/v2"));
    }
}
