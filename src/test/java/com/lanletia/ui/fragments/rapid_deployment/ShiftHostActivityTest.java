/*
 * Runs the PIN-reset path of ShiftHostActivity, with a stored user whose phone has a code
 * registered in Firebase Auth's testing settings. The OTP and PIN steps are driven through clicks
 * and tracked through the NavController's current destination. A wrong code must keep the OTP
 * step. The right code leads to two matching PIN entries, after which the activity finishes with
 * RESULT_OK and the PIN is in preferences.
 */
package com.lanletia.ui.fragments.rapid_deployment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.lanletia.AppController;
import com.lanletia.BuildConfig;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * ShiftHostActivity as PinActivity's PIN reset opens it (reset_pin): the code sent to the stored
 * phone, checked by Firebase Auth, then the new PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftHostActivityTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    @Test
    public void resetPinTakesTheRightCodeOnlyThenTheNewPin() {
        User user = new User();
        user.setUserID("m1");
        user.setPhone("2025550143");
        AppController.getInstance().getDBAccess().storeUser(user);
        // Firebase answers this formatted number with 123456, so only that code verifies below,
        // and only if the stored ten digits reach Firebase in this form.
        FirebaseAuth.getInstance().getFirebaseAuthSettings().setAutoRetrievedSmsCodeForPhoneNumber("+1 202-555-0143", "123456");

        Intent intent = new Intent(AppController.getInstance(), ShiftHostActivity.class).putExtra("reset_pin", true);
        ActivityController<ShiftHostActivity> controller = Robolectric.buildActivity(ShiftHostActivity.class, intent).setup();
        ShiftHostActivity host = controller.get();
        // The controller is taken once, and its current destination id tells which step is
        // showing.
        NavController nav = ((NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)).getNavController();
        // The first dialog announces the sent code and is dismissed before the OTP field is used.
        StandInBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null); // "One-Time-Password sent"
        ShadowDialog.getLatestDialog().dismiss();
        // The description shows the last four digits of the stored phone.
        assertTrue(((TextView) host.findViewById(R.id.tv_desc)).getText().toString().contains("0143"));

        ((EditText) host.findViewById(R.id.et_otp)).setText("000000");
        host.findViewById(R.id.btn_submit).performClick();
        // The wait requires a showing dialog because the dismissed one stays the latest until the
        // error dialog appears.
        StandInBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Invalid verification code.", message.getText().toString());
        // A rejected code leaves navigation on otp_fragment.
        assertEquals(R.id.otp_fragment, nav.getCurrentDestination().getId());
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) host.findViewById(R.id.et_otp)).setText("123456");
        host.findViewById(R.id.btn_submit).performClick();
        StandInBackend.waitFor(() -> nav.getCurrentDestination().getId() == R.id.pin_fragment);

        // The PIN is entered twice, the second time as confirmation, and each pass waits for
        // et_pin in case the step's view is replaced between entries.
        for (String pin : new String[]{"1234", "1234"}) {
            StandInBackend.waitFor(() -> host.findViewById(R.id.et_pin) != null);
            ((EditText) host.findViewById(R.id.et_pin)).setText(pin);
            host.findViewById(R.id.btn_next).performClick();
        }
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        // The preference key is the application id plus a fixed suffix, so it follows the build's
        // application id.
        assertEquals("1234", PreferenceHelper.getInstance(host).getString(BuildConfig.APPLICATION_ID + "_staff_up_app_rapid_deployment_pin"));
    }
}
