/*
 * Tests ManagerSelectionActivity from its two entry points against a StandInBackend rule.
 * openFromShiftWidget signs in the worker and sends the extras the shift widget uses: type, time,
 * time card and timesheet. openFromPush signs in the manager and sends the manager_signature push
 * with a WorkerPendingTime. Tests click through select, notify, sign-here and submit, and sign()
 * draws a stroke before submitting. Outcomes are read from the backend's "manager_signatures" and
 * "manager_signs" records and its request log. On the widget path, assertPunchReturned checks that
 * the screen finishes with RESULT_OK and echoes the original type and time back to its caller.
 */
package com.lanletia.ui.timesheet.manager_selection;

import static com.lanletia.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.User;
import com.lanletia.ui.timesheet.manager_selection.models.WorkerPendingTime;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Manager approval against the stand-in backend: opened by the shift widget for a clock-in that
 * needs it (notify the chosen manager, or the manager signs on the device), and by the
 * manager_signature push for the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerSelectionActivityTest {

    /**
     * A fixed clock-in in epoch milliseconds, sent as the "time" extra and expected back unchanged
     * in the result intent.
     */
    private static final long CLOCK_IN = 1715000400000L;

    @Rule
    public StandInBackend backend = new StandInBackend();

    @Test
    public void workerNotifiesTheChosenManagerAndThePunchGoesBack() {
        // Member m1 with a time card the backend knows.
        ManagerSelectionActivity activity = openFromShiftWidget("t1", "tc-t1-1");
        RecyclerView managers = activity.findViewById(R.id.rv_managers);
        assertEquals(1, managers.getAdapter().getItemCount());
        // A manager must be selected before notify has someone to send to.
        managers.getChildAt(0).findViewById(R.id.btn_select).performClick();
        activity.findViewById(R.id.btn_notify).performClick();

        waitFor(activity::isFinishing);
        // The toast names the selected manager, built from that manager's name.
        assertEquals("Sam Ortiz has been notified.", ShadowToast.getTextOfLatestToast());
        assertPunchReturned(activity);
        // last() takes the newest record, so records the backend already holds do not affect the
        // check. The worker name comes from the signed-in member's first and last names.
        JsonObject waiting = last(backend.state().records("manager_signatures"));
        assertEquals("mgr1", waiting.get("manager_id").getAsString());
        assertEquals("tc-t1-1", waiting.get("timecard_id").getAsString());
        assertEquals("Dana Reyes", waiting.get("worker_name").getAsString());
    }

    @Test
    public void managerSignsOnTheWorkersDeviceOnceTheyHaveSigned() {
        ManagerSelectionActivity activity = openFromShiftWidget("t1", "tc-t1-1");
        ((RecyclerView) activity.findViewById(R.id.rv_managers)).getChildAt(0).findViewById(R.id.btn_select).performClick();
        activity.findViewById(R.id.btn_sign_here).performClick();
        // Submitting before anything is drawn must show signature_required and send no sign
        // request.
        activity.findViewById(R.id.btn_submit_signature).performClick();
        assertEquals(activity.getString(R.string.signature_required), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.state().requests.contains("POST v2/app/timerecord/manager/sign"));

        sign(activity);
        waitFor(activity::isFinishing);
        assertPunchReturned(activity);
        JsonObject signed = last(backend.state().records("manager_signs"));
        assertEquals("Sam", signed.get("first_name").getAsString());
        assertEquals("m1", signed.get("member_id").getAsString());
        assertEquals("time_in", signed.get("signature_type").getAsString());
        // A positive image size shows that a non-empty drawn signature was uploaded, not just the
        // form fields.
        assertTrue(signed.getAsJsonObject("signature_image").get("size").getAsLong() > 0);
    }

    @Test
    public void aTimeCardTheServerDoesNotKnowIsRefusedAndNothingReturns() {
        // A time card id the backend does not know, so the notify call is refused.
        ManagerSelectionActivity activity = openFromShiftWidget("t1", "tc-gone");
        ((RecyclerView) activity.findViewById(R.id.rv_managers)).getChildAt(0).findViewById(R.id.btn_select).performClick();
        activity.findViewById(R.id.btn_notify).performClick();

        // On refusal an error dialog appears and the activity does not finish, so no punch result
        // goes back.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(activity.isFinishing());
        // The count stays at one record, so no new waiting signature was added for the unknown
        // card.
        assertEquals(1, backend.state().records("manager_signatures").size());
    }

    @Test
    public void managerSignsThePushedTimeWhileItWaits() {
        // On the push path the device user is the manager, mgr1.
        signIn("mgr1", "Sam", "Ortiz");
        ManagerSelectionActivity activity = openFromPush("tc-t1-2");
        // The signature area appears only once the pushed time is confirmed as still waiting.
        waitFor(() -> activity.findViewById(R.id.ll_signature).getVisibility() == View.VISIBLE);
        // The message is built from the pushed worker name and the time_out signature type.
        assertTrue(((TextView) activity.findViewById(R.id.tv_approval_message)).getText().toString().startsWith("Dana Reyes clocked out at"));

        sign(activity);
        waitFor(activity::isFinishing);
        // Signing clears the waiting record and adds a sign record for mgr1.
        assertTrue(backend.state().records("manager_signatures").isEmpty());
        assertEquals("mgr1", last(backend.state().records("manager_signs")).get("manager_id").getAsString());
    }

    @Test
    public void aPushedTimeNoLongerWaitingHasNothingToSign() {
        signIn("mgr1", "Sam", "Ortiz");
        // tc-t1-1 is not waiting, so the message reads no_pending_signature and the pad stays
        // hidden.
        ManagerSelectionActivity activity = openFromPush("tc-t1-1");
        TextView message = activity.findViewById(R.id.tv_approval_message);
        waitFor(() -> message.getText().toString().equals(activity.getString(R.string.no_pending_signature)));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_signature).getVisibility());
    }

    /** As ShiftWidgetView starts it for a clock-in that needs a manager's approval. */
    private ManagerSelectionActivity openFromShiftWidget(String timeSheetId, String timeCardId) {
        signIn("m1", "Dana", "Reyes");
        TimeSheetData timeSheet = new TimeSheetData();
        timeSheet.setId(timeSheetId);
        timeSheet.setLocationId("loc-1");
        timeSheet.setPlacementId("p1");
        TimeCard timeCard = new TimeCard();
        timeCard.setId(timeCardId);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ManagerSelectionActivity.class);
        intent.putExtra("type", "time_in");
        intent.putExtra("time", CLOCK_IN);
        intent.putExtra("time_card_data", timeCard);
        intent.putExtra("time_sheet_data", timeSheet);
        ManagerSelectionActivity activity = Robolectric.buildActivity(ManagerSelectionActivity.class, intent).setup().get();
        RecyclerView managers = activity.findViewById(R.id.rv_managers);
        // Waits for the manager list to bind at least one row, because the tests tap
        // getChildAt(0).
        waitFor(() -> managers.getAdapter() != null && managers.getChildCount() > 0);
        return activity;
    }

    /** As MainActivityV4 routes the manager_signature push, with the push's extras. */
    private ManagerSelectionActivity openFromPush(String timeCardId) {
        WorkerPendingTime pendingTime = new WorkerPendingTime();
        pendingTime.setTimeSheetId("t1");
        pendingTime.setTimeCardId(timeCardId);
        pendingTime.setSignatureType("time_out");
        pendingTime.setWorkerName("Dana Reyes");
        pendingTime.setTimeZone("America/Chicago");
        // Fixed epoch milliseconds for the pushed time, read together with the America/Chicago
        // time zone.
        pendingTime.setTime(1715119200000L);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ManagerSelectionActivity.class);
        intent.putExtra("notification_type", "manager_signature");
        intent.putExtra("worker_pending_time", pendingTime);
        return Robolectric.buildActivity(ManagerSelectionActivity.class, intent).setup().get();
    }

    /** The signed-in member, stored as the OTP sign-in stores it. */
    private static void signIn(String userId, String firstName, String lastName) {
        AppController app = ApplicationProvider.getApplicationContext();
        User user = new User();
        user.setUserID(userId);
        user.setFirstName(firstName);
        user.setLastName(lastName);
        app.getDBAccess().clearUser();
        app.getDBAccess().storeUser(user);
        // The member id is stored both in the DB row and under this preference key, matching how
        // sign-in stores them.
        PreferenceHelper.getInstance(app).save("com.lanletia.helpers.USER_ID.alumni_staffing", userId);
    }

    /** Draws a stroke on the pad and submits it. */
    private static void sign(ManagerSelectionActivity activity) {
        // Idling the main looper first lets the pad finish layout before it receives touches.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View pad = activity.findViewById(R.id.signature_pad);
        long now = SystemClock.uptimeMillis();
        // The stroke goes down at (10,10) and makes five moves of +20 x and +10 y each, so i=5
        // reaches (110,60). It lifts there at +120 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 20, 10 + i * 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 110, 60, 0));
        activity.findViewById(R.id.btn_submit_signature).performClick();
    }

    private static void assertPunchReturned(Activity activity) {
        // The result intent must echo "time_in" and CLOCK_IN; the -1 default would fail the check
        // if the time were missing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("time_in", shadowOf(activity).getResultIntent().getStringExtra("type"));
        assertEquals(CLOCK_IN, shadowOf(activity).getResultIntent().getLongExtra("time", -1));
    }

    private static JsonObject last(List<JsonObject> records) {
        // Throws on an empty list, so callers rely on at least one record existing.
        return records.get(records.size() - 1);
    }
}
