/*
 * Robolectric tests that build PinActivity with a stored PIN of 2580 and a notification extra,
 * click digit buttons, and then check which activity was started and whether the PIN screen is
 * finishing. The @Before method builds a new activity for each test, so the retry in the second
 * test runs on one instance after a wrong attempt.
 */
package com.lanletia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.views.MainActivityV4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The PIN lock SplashActivity opens when a PIN is required: the stored PIN opens the main screen
 * with the extras the splash passed on, another PIN is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {

    private PinActivity activity;

    @Before
    public void start() {
        // The PIN is saved before buildActivity runs, so it is already stored when the activity is
        // created.
        PreferenceHelper.getInstance(AppController.getInstance()).save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_pin", "2580");
        Intent intent = new Intent(AppController.getInstance(), PinActivity.class).putExtra("notification_type", "show_link");
        activity = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
    }

    private void enter(int... digits) {
        // Each array index equals its digit, so enter(2, 5, 8, 0) clicks btn2, btn5, btn8 and then
        // btn0.
        int[] buttons = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        for (int digit : digits) activity.findViewById(buttons[digit]).performClick();
        // Advances the main looper by 600 ms, which runs any tasks posted with a delay in that
        // window before the test inspects the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void theStoredPinOpensTheMainScreenWithTheExtras() {
        enter(2, 5, 8, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityV4.class.getName(), next.getComponent().getClassName());
        assertEquals("show_link", next.getStringExtra("notification_type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherPinIsRefusedAndTheEntryStartsOver() {
        // Only the fourth digit differs, so no activity starts and the screen stays open.
        enter(2, 5, 8, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // The correct PIN then works on the same instance, which shows that the wrong attempt
        // cleared the digits entered before it.
        enter(2, 5, 8, 0);
        assertEquals(MainActivityV4.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
