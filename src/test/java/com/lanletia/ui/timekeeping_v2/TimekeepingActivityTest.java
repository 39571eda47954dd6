/*
 * Exercises TimekeepingActivity under Robolectric, reached either through the dashboard's
 * Timekeeping tile or directly with a timesheet extra. The tests check the screens and the
 * backend's timesheets and request log. newProcess replaces Injection's already-built lazy values
 * by reflection before each test. Helpers find the nav host's current screen by class simple name,
 * wait for the pending list to show a given row count, confirm material pickers by fragment tag,
 * and swipe rows through the ItemTouchHelper callback. The main looper is idled by hand after
 * clicks that show pickers or dialogs, so their fragments are committed before being looked up.
 */
package com.lanletia.ui.timekeeping_v2;

import static com.lanletia.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.timekeeping_v2.timesheet.SuccessFragment;
import com.lanletia.ui.timekeeping_v2.timesheet.TimesheetFragment;
import com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.ui.TimeCardDetailFragment;
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.pending.PendingTimesheetFragment;
import com.lanletia.ui.views.MainActivityV4;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

/**
 * Timekeeping reached by a returning user's Timekeeping tile on the dashboard, against the stand-in
 * backend: the pending list, creating a timesheet, adding and deleting a day, editing a time card and
 * submitting; and as the shift screens start it, with the week's timesheet.
 */
@RunWith(RobolectricTestRunner.class)
public class TimekeepingActivityTest {

    /**
     * The backend's timesheets start with t1 at index 0 and one more entry, so a created timesheet
     * lands at index 2; t1 holds two time cards.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Each test is a new process with a new application: Injection, which keeps its repositories for
     * the life of the process, gets new ones; Picasso's provider starts as the merged manifest would
     * start it.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // Only Kotlin Lazy fields are touched. Uninitialized ones would build a fresh value on
        // first use anyway, so they are skipped.
        for (Field field : Injection.class.getDeclaredFields()) {
            if (!Lazy.class.isAssignableFrom(field.getType())) continue;
            field.setAccessible(true);
            Lazy<?> lazy = (Lazy<?>) field.get(null);
            if (!lazy.isInitialized()) continue;
            // _value is the field where Kotlin's synchronized lazy keeps its built value. It is
            // overwritten with a new instance of the same class, made through a no-arg
            // constructor; a class without one throws and fails the setup.
            Field value = lazy.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(lazy, lazy.getValue().getClass().getDeclaredConstructor().newInstance());
        }
        // Creates the provider and calls its onCreate, as application startup would.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void pendingTimesheetShowsUnderPending() {
        TimekeepingActivity activity = start();
        RecyclerView list = waitForPendingRows(activity, 1);

        View row = list.getChildAt(0);
        assertTrue(text(row).contains("Mercy Hospital"));
        // 17:30 hrs is t1's total as the backend holds it. The edit tests below bring it down to
        // 13:00 hrs.
        assertEquals("17:30 hrs", ((TextView) row.findViewById(R.id.tv_total_hours)).getText().toString());
        // The first page is requested for m1 with ten per page and status pending.
        assertTrue(backend.state().requests.stream()
                .anyMatch(r -> r.startsWith("GET v4/app/timerecord/timesheets/m1?page=1&per_page=10&status=pending")));
    }

    @Test
    public void creatingATimesheetForALocationAddsIt() {
        TimekeepingActivity activity = start();
        waitForPendingRows(activity, 1);
        pendingTabs(activity).get(0).requireView().findViewById(R.id.fab_add).performClick();
        Fragment create = waitForScreen(activity, "CreateTimesheetFragment");
        create.requireView().findViewById(R.id.btn_save).performClick();
        // Saving with no company chosen shows this toast and leaves the create screen open.
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());

        // Company and location are both chosen on LocationSelectionFragment through pick, and the
        // date range picker is confirmed with its defaults.
        create.requireView().findViewById(R.id.ll_company).performClick();
        pick(activity, "Mercy Hospital");
        create.requireView().findViewById(R.id.ll_location).performClick();
        pick(activity, "North Clinic");
        create.requireView().findViewById(R.id.ll_date_range).performClick();
        confirmPicker(create, "date_range_picker", com.google.android.material.R.id.confirm_button);
        create.requireView().findViewById(R.id.btn_save).performClick();

        waitForScreen(activity, "TimesheetFragment");
        waitForPendingRows(activity, 2);
        // The third backend timesheet must carry loc-2 for the location picked, user m1 and one
        // time card, and exactly one POST must have been logged.
        JsonObject created = backend.state().timesheets.get(2);
        assertEquals("loc-2", created.get("location_id").getAsString());
        assertEquals("m1", created.get("user_id").getAsString());
        assertEquals(1, created.getAsJsonArray("timecards").size());
        assertEquals(1, backend.state().requests.stream().filter(r -> r.startsWith("POST v2/app/timerecord/timesheet")).count());
    }

    @Test
    public void addingAndDeletingADayChangesItsTimeCards() {
        TimekeepingActivity activity = start();
        Fragment detail = openPendingTimesheet(activity);
        addDay(activity, detail);
        // t1 goes from two cards to three once the day is added.
        assertEquals(3, timecards("t1").size());

        TimeCardDetailFragment card = (TimeCardDetailFragment) current(activity);
        card.requireView().findViewById(R.id.iv_back).performClick();
        detail = waitForScreen(activity, "TimesheetDetailFragment");
        RecyclerView cards = detail.requireView().findViewById(R.id.rv_timecard);
        assertEquals(3, cards.getAdapter().getItemCount());

        // a day without times keeps the timesheet from being submitted
        detail.requireView().findViewById(R.id.btn_submit).performClick();
        // Because the new card has no times, submit opens an incomplete-timesheet alert instead of
        // the submit dialog; its positive button is pressed to close it before the swipe.
        AlertDialog incomplete = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.incomplete_timesheet_message),
                ((TextView) incomplete.findViewById(android.R.id.message)).getText().toString());
        incomplete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Swiping the third card (position 2) asks for confirmation. Once confirmed, the backend's
        // t1 is back to two cards, and no PUT on the timesheet was logged.
        swipeAway(cards, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> timecards("t1").size() == 2);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertFalse(backend.state().requests.stream().anyMatch(r -> r.startsWith("PUT v2/app/timerecord/timesheet")));
    }

    @Test
    public void editingACardsTimesUpdatesItsHours() {
        TimekeepingActivity activity = start();
        Fragment detail = openPendingTimesheet(activity);
        RecyclerView cards = detail.requireView().findViewById(R.id.rv_timecard);
        // Row 1 is t1's second card, the one the later total checks depend on.
        cards.getChildAt(1).performClick();
        Fragment card = waitForScreen(activity, "TimeCardDetailFragment");

        // 7:00 to 11:30 is 4 h 30 min, shown as 04:30 hrs.
        setTime(card, R.id.ll_clock_in, 7, 0);
        setTime(card, R.id.ll_clock_out, 11, 30);
        assertEquals("04:30 hrs", text(card.requireView().findViewById(R.id.tv_working_hours_value)));
        card.requireView().findViewById(R.id.btn_save).performClick();

        Fragment back = waitForScreen(activity, "TimesheetDetailFragment");
        JsonObject edited = timecards("t1").get(1).getAsJsonObject();
        // hours_worked holds the whole-hour figure, 4. The gap between time_out and time_in stays
        // exactly 4.5 hours, or 16,200,000 ms, and the 0 delta demands an exact match.
        assertEquals(4, edited.get("hours_worked").getAsInt());
        assertEquals(4.5 * 3600_000, edited.getAsJsonObject("time_out").get("time").getAsLong()
                - edited.getAsJsonObject("time_in").get("time").getAsLong(), 0);
        // 17:30 minus 13:00 is 4:30, so this card held 9:00 before the edit and holds 4:30 after
        // it.
        assertTrue(text(back.requireView()).contains("13:00 hrs"));
    }

    @Test
    public void cancellingACardsEditLeavesItsTimes() {
        TimekeepingActivity activity = start();
        Fragment detail = openPendingTimesheet(activity);
        RecyclerView cards = detail.requireView().findViewById(R.id.rv_timecard);
        // The clock-in text is read before opening the card, so it can be compared after the
        // cancel.
        String clockIn = text(cards.getChildAt(1).findViewById(R.id.tv_clock_in));
        cards.getChildAt(1).performClick();
        Fragment card = waitForScreen(activity, "TimeCardDetailFragment");

        setTime(card, R.id.ll_clock_in, 7, 0);
        card.requireView().findViewById(R.id.btn_cancel).performClick();

        Fragment back = waitForScreen(activity, "TimesheetDetailFragment");
        RecyclerView shown = back.requireView().findViewById(R.id.rv_timecard);
        // Waits until the list has re-laid its two rows before row 1 is read.
        waitFor(() -> shown.getChildCount() == 2);
        assertEquals(clockIn, text(shown.getChildAt(1).findViewById(R.id.tv_clock_in)));
        assertTrue(text(back.requireView()).contains("17:30 hrs"));
    }

    @Test
    public void aCardWithNoClockOutTimeIsRefused() {
        TimekeepingActivity activity = start();
        addDay(activity, openPendingTimesheet(activity));
        Fragment card = current(activity);

        // Only clock in is set on the newly added card, so save must be refused.
        setTime(card, R.id.ll_clock_in, 9, 0);
        card.requireView().findViewById(R.id.btn_save).performClick();
        // Idles the main looper so the toast and any navigation have run before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("Clock out time is required", ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity) instanceof TimeCardDetailFragment);
        assertFalse(backend.state().requests.stream().anyMatch(r -> r.startsWith("PUT v2/app/timerecord/timecard/v2")));
    }

    @Test
    public void submittingMovesItOutOfPendingAndShowsSuccess() {
        TimekeepingActivity activity = start();
        Fragment detail = openPendingTimesheet(activity);
        detail.requireView().findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        // SubmitDialog lives in the detail screen's child manager; the idle above lets its show()
        // commit before the lookup.
        DialogFragment dialog = (DialogFragment) detail.getChildFragmentManager().findFragmentByTag("SubmitDialog");
        ((TextView) dialog.requireView().findViewById(R.id.et_comment)).setText("All shifts worked");
        dialog.requireView().findViewById(R.id.btn_submit).performClick();

        Fragment success = waitForScreen(activity, "SuccessFragment");
        assertTrue(success instanceof SuccessFragment);
        assertTrue(text(success.requireView()).contains(activity.getString(R.string.timesheet_submitted)));
        JsonObject t1 = backend.state().timesheets.get(0);
        assertEquals("submitted", t1.get("status").getAsString());
        assertEquals("All shifts worked", t1.getAsJsonArray("comments").get(0).getAsJsonObject().get("comment").getAsString());

        // Idling two seconds of main-looper time lets the success screen move on to the list here.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(waitForScreen(activity, "TimesheetFragment") instanceof TimesheetFragment);
        waitForPendingRows(activity, 0);
    }

    /**
     * Runs an edit and a submit through the list twice, then checks that returning leaves exactly
     * one PendingTimesheetFragment.
     */
    @Test
    public void theTimesheetListKeepsOnePendingTab() {
        TimekeepingActivity activity = start();
        Fragment detail = openPendingTimesheet(activity);
        ((RecyclerView) detail.requireView().findViewById(R.id.rv_timecard)).getChildAt(1).performClick();
        Fragment card = waitForScreen(activity, "TimeCardDetailFragment");
        setTime(card, R.id.ll_clock_in, 7, 0);
        setTime(card, R.id.ll_clock_out, 11, 30);
        card.requireView().findViewById(R.id.btn_save).performClick();
        waitForScreen(activity, "TimesheetDetailFragment").requireView().findViewById(R.id.iv_back).performClick();

        View row = waitForPendingRows(activity, 1).getChildAt(0);
        // The list row reflects the edited total, 13:00, before the timesheet is opened again and
        // submitted.
        assertEquals("13:00 hrs", ((TextView) row.findViewById(R.id.tv_total_hours)).getText().toString());
        row.performClick();
        detail = waitForScreen(activity, "TimesheetDetailFragment");
        detail.requireView().findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) detail.getChildFragmentManager().findFragmentByTag("SubmitDialog"))
                .requireView().findViewById(R.id.btn_submit).performClick();
        waitForScreen(activity, "SuccessFragment");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitForScreen(activity, "TimesheetFragment");
        waitForPendingRows(activity, 0);
        assertEquals(1, pendingTabs(activity).size());
    }

    @Test
    public void aTimesheetPassedByTheShiftScreensOpensAtOnce() {
        // The backend's first timesheet, t1, is converted with Gson into TimeSheetData and passed
        // as the time_card extra. The detail screen opens at once with its two cards, and back
        // leads to the list.
        TimeSheetData week = new Gson().fromJson(backend.state().timesheets.get(0), TimeSheetData.class);
        Bundle extras = new Bundle();
        extras.putSerializable("time_card", week);
        TimekeepingActivity activity = start(extras);

        Fragment detail = waitForScreen(activity, "TimesheetDetailFragment");
        assertEquals(2, ((RecyclerView) detail.requireView().findViewById(R.id.rv_timecard)).getAdapter().getItemCount());
        detail.requireView().findViewById(R.id.iv_back).performClick();
        waitForScreen(activity, "TimesheetFragment");
    }

    /**
     * A returning user (signed in, with the local profile sign-in keeps) opens the app: SplashActivity
     * routes to MainActivityV4, whose dashboard loads the account (ProfilePresenter stores its timesheet
     * user id) before it shows the tiles; the Timekeeping tile starts the screen.
     */
    private TimekeepingActivity start() {
        backend.returningUser("Dana");
        // Saves m1's local profile through ProfileViewModel before the app is started.
        new ProfileViewModel(AppController.getInstance()).updateUserProfile(new UserProfile("m1", "Dana", "Reyes",
                "dana.reyes@example.com", "+15125550123", "", "", "", "", 1));

        MainActivityV4 main = StandInBackend.start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        View[] tile = new View[1];
        // Scans the bound tile rows for the one labelled Timekeeping. The one-element array lets
        // the lambda hand the view out.
        waitFor(() -> {
            for (int i = 0; i < tiles.getChildCount(); i++) {
                TextView label = tiles.getChildAt(i).findViewById(R.id.tv_tile_label);
                if (label.getText().toString().equals("Timekeeping")) tile[0] = tiles.getChildAt(i);
            }
            return tile[0] != null;
        });
        tile[0].performClick();
        Intent[] started = new Intent[1];
        // Robolectric records started activities instead of launching them. getNextStartedActivity
        // pops one per call, so the loop discards any others until one targets
        // TimekeepingActivity; that intent is then used to build the activity.
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(TimekeepingActivity.class.getName()));
        return Robolectric.buildActivity(TimekeepingActivity.class, started[0]).setup().get();
    }

    private TimekeepingActivity start(Bundle bundle) {
        // Starts the screen as the shift screens do: the caller's bundle plus a user_profile extra
        // for m1.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TimekeepingActivity.class);
        bundle.putSerializable("user_profile", new UserProfile("m1", "Dana", "Reyes",
                "dana.reyes@example.com", "+15125550123", "", "", "", "", 1));
        intent.putExtras(bundle);
        return Robolectric.buildActivity(TimekeepingActivity.class, intent).setup().get();
    }

    /** The screen shown in the nav host. */
    private static Fragment current(TimekeepingActivity activity) {
        // The primary navigation fragment of the nav host is the destination shown. It can be null
        // early on, which every caller checks.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Matches by simple class name so screens that aren't imported here can be named. It also
     * waits for the view, since requireView throws before the view exists.
     */
    private static Fragment waitForScreen(TimekeepingActivity activity, String name) {
        waitFor(() -> current(activity) != null && current(activity).getClass().getSimpleName().equals(name)
                && current(activity).getView() != null);
        return current(activity);
    }

    /** The pending tabs the activity and the shown screen hold. */
    private static List<Fragment> pendingTabs(TimekeepingActivity activity) {
        // Pending tabs may sit in the activity's own manager or in the current screen's child
        // manager; both are collected and then filtered by type.
        List<Fragment> tabs = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        if (current(activity) != null) tabs.addAll(current(activity).getChildFragmentManager().getFragments());
        tabs.removeIf(f -> !(f instanceof PendingTimesheetFragment));
        return tabs;
    }

    /** The pending tab on screen. */
    private static RecyclerView waitForPendingRows(TimekeepingActivity activity, int rows) {
        // When several pending tabs exist, the last whose view is attached to the window is used.
        // Success needs both the adapter count and the laid-out child count to equal rows, so the
        // rows are on screen and can be clicked; 0 therefore means an empty list is shown.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            Fragment pending = null;
            for (Fragment f : pendingTabs(activity)) {
                if (f.getView() != null && f.getView().isAttachedToWindow()) pending = f;
            }
            list[0] = pending == null ? null : pending.requireView().findViewById(R.id.rv_timesheet);
            return list[0] != null && list[0].getAdapter().getItemCount() == rows && list[0].getChildCount() == rows;
        });
        return list[0];
    }

    private Fragment openPendingTimesheet(TimekeepingActivity activity) {
        waitForPendingRows(activity, 1).getChildAt(0).performClick();
        return waitForScreen(activity, "TimesheetDetailFragment");
    }

    /** Adds today through the date picker; the new card's screen opens. */
    private void addDay(TimekeepingActivity activity, Fragment detail) {
        // Opens the date picker and confirms its default date, which is today, then waits for the
        // new card's screen.
        detail.requireView().findViewById(R.id.btn_add_time).performClick();
        confirmPicker(detail, "date_picker", com.google.android.material.R.id.confirm_button);
        waitForScreen(activity, "TimeCardDetailFragment");
    }

    /** Taps a row of the company or location list and waits for the create screen. */
    private static void pick(TimekeepingActivity activity, String name) {
        // Compares each row's trimmed text with the name; every matching row is clicked.
        Fragment selection = waitForScreen(activity, "LocationSelectionFragment");
        RecyclerView rows = selection.requireView().findViewById(R.id.rv_location);
        waitFor(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i)).trim().equals(name)) rows.getChildAt(i).performClick();
        }
        waitForScreen(activity, "CreateTimesheetFragment");
    }

    private static void setTime(Fragment card, int row, int hour, int minute) {
        card.requireView().findViewById(row).performClick();
        // Idles so the time picker fragment is committed before it is looked up by its tag.
        ShadowLooper.idleMainLooper();
        MaterialTimePicker picker = (MaterialTimePicker) card.getChildFragmentManager().findFragmentByTag("time_picker");
        picker.setHour(hour);
        picker.setMinute(minute);
        confirmPicker(card, "time_picker", com.google.android.material.R.id.material_timepicker_ok_button);
    }

    private static void confirmPicker(Fragment host, String tag, int okButton) {
        // Idles before the lookup so the picker's show() has committed, and again after the click
        // so the result handling runs.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)).requireDialog();
        dialog.findViewById(okButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Swipes a time card row to the left, as the user deletes a day. */
    private static void swipeAway(RecyclerView cards, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        cards.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        try {
            // Takes the ItemTouchHelper as the first item decoration, then calls its private
            // mCallback's onSwiped with LEFT, the call a finished left swipe makes.
            ItemTouchHelper helper = (ItemTouchHelper) cards.getItemDecorationAt(0);
            Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            ((ItemTouchHelper.Callback) callback.get(helper))
                    .onSwiped(cards.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of the
            // helper declaring a checked exception.
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads under the state's lock and returns a deep copy, so later backend changes don't alter
     * the array the test holds. Throws when no timesheet has the id.
     */
    private JsonArray timecards(String timesheetId) {
        synchronized (backend.state()) {
            for (JsonObject sheet : backend.state().timesheets) {
                if (sheet.get("_id").getAsString().equals(timesheetId)) return sheet.getAsJsonArray("timecards").deepCopy();
            }
        }
        throw new AssertionError("no timesheet " + timesheetId);
    }

    /** All text shown in a view and its children. */
    private static String text(View view) {
        // A TextView gives its text directly; a group joins its children's text, with a newline
        // after each child.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(text(group.getChildAt(i))).append('\n');
        }
        return all.toString();
    }
}
