/*
 * Each test edits backend records while holding the state lock. The records are shift "sw1", the
 * first shift timesheet and its first time card. The test then starts the app and waits on views
 * by id. punch reads a punch's time back from the card's JSON, with 0 meaning the punch is absent.
 * The break test drives the dialog that BreakTimeChoicesDialog builds. Several tests expect an
 * AlertDialog refusal instead of a stored punch. The timesheet tests start from workedToday's
 * finished day, edit it through EditWorkHoursBottomSheet, and check the rows and total hours.
 */
package com.lanletia.ui.fragments.dashboard_v4.shift_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.app.TimePickerDialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.models.TimeCard;
import com.lanletia.ui.timesheet.dialog.BreakTimeChoicesDialog;
import com.lanletia.ui.timesheet.manager_selection.ManagerSelectionActivity;
import com.lanletia.ui.views.MainActivityV4;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard's shift widget as the program shows it: SplashActivity routes Dana to
 * MainActivityV4, whose DashboardFragment loads today's shift once location is allowed; punches
 * go to the time card of the shift's timesheet on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftWidgetTest {

    /**
     * A JUnit rule, so the backend is prepared afresh for each test.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    private final Context app = AppController.getInstance();

    @Before
    public void danaWithAShiftToday() {
        backend.returningUser("Dana");
        synchronized (backend.state()) {
            // The shift is dated today and the card gets today's local midnight in epoch
            // milliseconds, the same day start that workedToday and the edit test compute.
            shift().addProperty("shiftDate", LocalDate.now().toString());
            card().addProperty("date", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        shadowOf(AppController.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private JsonObject shift() {
        // Throws if there is no "sw1" shift, which stops the test at setup.
        return backend.state().records("shifts").stream().filter(s -> s.get("_id").getAsString().equals("sw1")).findFirst().get();
    }

    private JsonObject sheet() {
        return backend.state().records("shift_timesheets").get(0);
    }

    private JsonObject card() {
        return sheet().getAsJsonArray("timecards").get(0).getAsJsonObject();
    }

    /**
     * side is "clockIn" or "clockOut", as the tests use it.
     */
    private JsonObject settings(String side) {
        return sheet().getAsJsonObject("timesheetSettings").getAsJsonObject(side);
    }

    /** The device is at the given place, as the GPS last saw it. */
    private void deviceAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Only the GPS provider gets a last known location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static boolean shown(MainActivityV4 main, int id) {
        View view = main.findViewById(id);
        // isShown requires the view and all of its ancestors to be visible and attached.
        return view != null && view.isShown();
    }

    private static Fragment dashboard(MainActivityV4 main) {
        // The activity's primary navigation fragment is the nav host, and its first child is the
        // dashboard.
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    /** Chooses the row of the break dialog with the given text. */
    private static void chooseBreak(MainActivityV4 main, String choice) {
        // The dashboard adds the dialog under this tag after the click is handled, hence the wait.
        StandInBackend.waitFor(() -> dashboard(main).getChildFragmentManager().findFragmentByTag("break_time_choice_dialog") != null);
        DialogFragment dialog = (DialogFragment) dashboard(main).getChildFragmentManager().findFragmentByTag("break_time_choice_dialog");
        ListView choices = ((AlertDialog) dialog.getDialog()).getListView();
        for (int i = 0; i < choices.getCount(); i++) {
            if (choices.getItemAtPosition(i).toString().equals(choice)) {
                // Clicking with the adapter's own view for that position reaches the dialog's item
                // listener with which equal to i.
                choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
                return;
            }
        }
        throw new AssertionError("no break choice " + choice);
    }

    private long punch(String type) {
        synchronized (backend.state()) {
            // time_in and time_out live on the card; break_out and break_in live on the card's
            // first break.
            JsonObject holder = type.startsWith("time") ? card() : card().getAsJsonArray("breaks").get(0).getAsJsonObject();
            return holder.has(type) ? holder.getAsJsonObject(type).get("time").getAsLong() : 0;
        }
    }

    @Test
    public void clockInAFixedBreakAndClockOutReachTheShiftsTimeCard() {
        // These are the coordinates the geocoder shadow gives the shift's address.
        deviceAt(30.2655, -97.7494);
        MainActivityV4 main = StandInBackend.start();
        StandInBackend.waitFor(() -> shown(main, R.id.btn_clock_in));

        main.findViewById(R.id.btn_clock_in).performClick();
        StandInBackend.waitFor(() -> shown(main, R.id.btn_start_break));
        assertTrue(punch("time_in") > 0);

        main.findViewById(R.id.btn_start_break).performClick();
        chooseBreak(main, "30 minutes");
        StandInBackend.waitFor(() -> shown(main, R.id.btn_clock_out_no_break));
        // A 30-minute break is 30 × 60 × 1000 = 1,800,000 ms between break_out and break_in, both
        // recorded by the one choice.
        assertEquals(30 * 60 * 1000L, punch("break_in") - punch("break_out"));
        assertEquals("00:30", ((TextView) main.findViewById(R.id.tv_break_time_total)).getText().toString());

        main.findViewById(R.id.btn_clock_out_no_break).performClick();
        StandInBackend.waitFor(() -> shown(main, R.id.cl_shift_complete));
        assertTrue(punch("time_out") >= punch("time_in"));
        assertTrue(shown(main, R.id.btn_shift_complete));
    }

    @Test
    public void anOpenBreakStaysOpenUntilItIsEnded() {
        // No device location is set here.
        MainActivityV4 first = StandInBackend.start();
        StandInBackend.waitFor(() -> shown(first, R.id.btn_clock_in));
        first.findViewById(R.id.btn_clock_in).performClick();
        StandInBackend.waitFor(() -> shown(first, R.id.btn_start_break));

        first.findViewById(R.id.btn_start_break).performClick();
        StandInBackend.waitFor(() -> dashboard(first).getChildFragmentManager().findFragmentByTag("break_time_choice_dialog") != null);
        // re-created, as by a rotation, while the break dialog shows: the dashboard shows it again, once
        first.recreate();
        // Idling the main looper completes the re-creation; MainActivityV4.instance then refers to
        // the new activity.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivityV4 main = MainActivityV4.instance;
        assertEquals(1, dashboard(main).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof BreakTimeChoicesDialog).count());
        chooseBreak(main, "Open break");
        StandInBackend.waitFor(() -> shown(main, R.id.btn_end_break));
        // An open break records only break_out; break_in stays absent until the break is ended.
        assertTrue(punch("break_out") > 0);
        assertEquals(0, punch("break_in"));

        main.findViewById(R.id.btn_end_break).performClick();
        StandInBackend.waitFor(() -> shown(main, R.id.btn_clock_out_no_break));
        assertTrue(punch("break_in") >= punch("break_out"));
    }

    @Test
    public void aStrictClockOutRefusesAnEarlyPunchOnAShiftThatEndsAfterMidnight() {
        synchronized (backend.state()) {
            // The shift ends at "00:00", and the refusal below shows that time as 12:00 AM.
            shift().addProperty("endTime", "00:00");
            settings("clockOut").addProperty("strict", true);
        }
        MainActivityV4 main = StandInBackend.start();
        StandInBackend.waitFor(() -> shown(main, R.id.btn_clock_in));
        main.findViewById(R.id.btn_clock_in).performClick();
        StandInBackend.waitFor(() -> shown(main, R.id.btn_start_break));

        // Whichever clock-out button is showing is clicked.
        main.findViewById(shown(main, R.id.btn_clock_out) ? R.id.btn_clock_out : R.id.btn_clock_out_no_break).performClick();
        StandInBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("You can clock out from 12:00 AM.", message.getText().toString());
        // No time_out was stored after the refusal.
        assertEquals(0, punch("time_out"));
    }

    /** Stands in for the geocoding service: the shift's address is where the shift's map pin is. */
    @Implements(Geocoder.class)
    public static class ShadowShiftAddress {
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            List<Address> found = new ArrayList<>();
            // Only this one address string resolves; any other name returns an empty list.
            if (locationName.equals("500 W 2nd St, Austin, TX")) {
                Address address = new Address(Locale.US);
                address.setLatitude(30.2655);
                address.setLongitude(-97.7494);
                found.add(address);
            }
            return found;
        }
    }

    @Test
    @Config(shadows = ShadowShiftAddress.class)
    public void anEnforcedGeofenceRefusesAClockInFromOutsideItsRadius() {
        synchronized (backend.state()) {
            settings("clockIn").addProperty("enforceGeofencing", true);
        }
        // about 2 km north of the shift, the radius is 300 m
        deviceAt(30.2835, -97.7494);
        MainActivityV4 main = StandInBackend.start();
        StandInBackend.waitFor(() -> shown(main, R.id.btn_clock_in));

        main.findViewById(R.id.btn_clock_in).performClick();
        StandInBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("You are too far from the shift location to time in.", message.getText().toString());
        assertEquals(0, punch("time_in"));
        // No time card update request reached the backend.
        assertFalse(backend.state().requests.contains("PUT v2/app/timerecord/timecard/v2"));
        assertTrue(shown(main, R.id.btn_clock_in));
    }

    /** Today's card as a finished day: in at 9:00, a break 12:00 to 12:30, out at 17:00. */
    private void workedToday() {
        // The same local day start as the setup's card date.
        long day = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        synchronized (backend.state()) {
            card().add("time_in", time(day + hours(9)));
            card().add("time_out", time(day + hours(17)));
            JsonObject pause = new JsonObject();
            pause.add("break_out", time(day + hours(12)));
            // hours(12.5) is 45,000,000 ms after the day start.
            pause.add("break_in", time(day + hours(12.5)));
            card().getAsJsonArray("breaks").add(pause);
        }
    }

    private static long hours(double h) {
        // One hour is 3,600,000 ms; the cast drops any fraction of a millisecond.
        return (long) (h * 3600_000L);
    }

    private static JsonObject time(long millis) {
        JsonObject time = new JsonObject();
        // Stored under "time", which is where punch reads it.
        time.addProperty("time", millis);
        return time;
    }

    /** Opens the shift timesheet from the finished widget, as its review button does. */
    private Fragment openShiftTimesheet(MainActivityV4 main) {
        StandInBackend.waitFor(() -> shown(main, R.id.btn_shift_complete));
        main.findViewById(R.id.btn_shift_complete).performClick();
        // Waits until the timesheet's list has laid out at least one row.
        StandInBackend.waitFor(() -> main.findViewById(R.id.rv_clock) != null && ((RecyclerView) main.findViewById(R.id.rv_clock)).getChildCount() > 0);
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    private static EditWorkHoursBottomSheet editWorkHours(MainActivityV4 main, Fragment timesheet) {
        main.findViewById(R.id.btn_edit_work_hours).performClick();
        // The edit sheet is a child of the timesheet fragment, not of the activity.
        StandInBackend.waitFor(() -> timesheet.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EditWorkHoursBottomSheet));
        return (EditWorkHoursBottomSheet) timesheet.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof EditWorkHoursBottomSheet).findFirst().get();
    }

    private static String row(RecyclerView rows, int index) {
        View row = rows.getChildAt(index);
        // Row text is the label and the time joined by one space.
        return ((TextView) row.findViewById(R.id.tv_label)).getText() + " " + ((TextView) row.findViewById(R.id.tv_time)).getText();
    }

    @Test
    public void theFinishedShiftsHoursAreEditedAndItsTimesheetSubmittedWithAComment() {
        workedToday();
        MainActivityV4 main = StandInBackend.start();
        Fragment timesheet = openShiftTimesheet(main);
        RecyclerView rows = main.findViewById(R.id.rv_clock);
        // Four rows: clocked in, the two break rows and clocked out, at indexes 0 to 3.
        assertEquals("Clocked in 09:00 AM", row(rows, 0));
        assertEquals("Clocked Out 05:00 PM", row(rows, 3));
        // 9:00 to 17:00 is 8 hours less the 30-minute break: 07:30.
        assertEquals("07:30", ((TextView) main.findViewById(R.id.tv_shift_total_hours)).getText().toString());

        EditWorkHoursBottomSheet sheet = editWorkHours(main, timesheet);
        sheet.requireView().findViewById(R.id.ll_clock_out).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:00 shows as "06:00" in the sheet and as 06:00 PM in the row; the total becomes 9
        // hours less 30 minutes, 08:30.
        picker.updateTime(18, 0);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        StandInBackend.waitFor(() -> ((TextView) sheet.requireView().findViewById(R.id.tv_clock_out_value)).getText().toString().equals("06:00"));
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        StandInBackend.waitFor(() -> row(rows, 3).equals("Clocked Out 06:00 PM"));
        long day = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(day + hours(18), punch("time_out"));
        assertEquals("08:30", ((TextView) main.findViewById(R.id.tv_shift_total_hours)).getText().toString());

        // the company asks for a comment: an empty one is refused
        main.findViewById(R.id.btn_submit).performClick();
        // Submitting with an empty comment shows a refusal dialog and leaves the status as "new".
        TextView refusal = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.comment_required), refusal.getText().toString());
        assertEquals("new", sheet().get("status").getAsString());

        ((TextView) main.findViewById(R.id.et_comment)).setText("Covered the late check-ins");
        main.findViewById(R.id.btn_submit).performClick();
        StandInBackend.waitFor(() -> "Submitted".equals(((TextView) main.findViewById(R.id.btn_submit)).getText().toString()));
        assertEquals("submitted", sheet().get("status").getAsString());
        assertEquals("Covered the late check-ins", sheet().getAsJsonArray("comments").get(0).getAsJsonObject().get("comment").getAsString());
        // Once the timesheet is submitted, both submitting and editing are closed.
        assertFalse(main.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(main.findViewById(R.id.btn_edit_work_hours).isShown());
    }

    @Test
    public void removingTheSavedBreakResetsItOnTheServerAndDropsItsRows() {
        workedToday();
        MainActivityV4 main = StandInBackend.start();
        Fragment timesheet = openShiftTimesheet(main);
        RecyclerView rows = main.findViewById(R.id.rv_clock);

        EditWorkHoursBottomSheet sheet = editWorkHours(main, timesheet);
        sheet.requireView().findViewById(R.id.btn_remove_break_time).performClick();
        // Only the clock-in and clock-out rows remain, and the total is 17:00 − 9:00 = 08:00.
        StandInBackend.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(0, card().getAsJsonArray("breaks").size());
        assertTrue(backend.state().requests.contains("PUT v2/app/timerecord/timecard-reset/v2"));
        assertEquals("08:00", ((TextView) main.findViewById(R.id.tv_shift_total_hours)).getText().toString());
        assertTrue(sheet.requireView().findViewById(R.id.btn_add_break_time).isShown());
    }

    @Test
    public void aClockInThatNeedsTheManagersApprovalGoesToTheManagerFirst() {
        synchronized (backend.state()) {
            // The clock-in now requires the manager's approval.
            settings("clockIn").addProperty("requireApproval", true);
        }
        MainActivityV4 main = StandInBackend.start();
        StandInBackend.waitFor(() -> shown(main, R.id.btn_clock_in));

        main.findViewById(R.id.btn_clock_in).performClick();
        // The click starts ManagerSelectionActivity with the punch type, its time and the card
        // instead of storing the punch.
        Intent manager = shadowOf(main).getNextStartedActivity();
        assertEquals(ManagerSelectionActivity.class.getName(), manager.getComponent().getClassName());
        assertEquals("time_in", manager.getStringExtra("type"));
        assertTrue(manager.getLongExtra("time", 0) > 0);
        assertEquals("tsw1-c1", ((TimeCard) manager.getSerializableExtra("time_card_data")).getId());
        // time_in stays absent until the manager step completes.
        assertEquals(0, punch("time_in"));
    }
}
