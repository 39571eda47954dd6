/*
 * Drives TimeSheetActivity under Robolectric the way the help menu opens it, while a
 * StandInBackend rule answers server calls and records each request. The @Before method stores one
 * user, whose id and email appear in the request paths checked later. openFromHelp builds
 * HelpActivity and waits for its timesheet card to become visible. It then clicks the card and
 * builds TimeSheetActivity from the started intent, waiting until the first tab's fragment "f0"
 * shows one row. rows() finds the list through the fragment tagged "f" plus the selected tab
 * position, so every tab switch must be followed by a wait for that fragment before reading rows.
 */
package com.lanletia.ui.timesheet;

import static com.lanletia.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.models.TimeSheetData;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.help.HelpActivity;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The legacy timesheets, opened from the help menu's timesheet card, against the stand-in backend:
 * the pending and approved tabs, a tapped timesheet opened in timekeeping, deleting a pending timesheet,
 * and when the help menu offers the card.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSheetActivityTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Runs before each test, so every test starts with exactly this member stored.
     */
    @Before
    public void signedInUser() {
        AppController app = ApplicationProvider.getApplicationContext();
        User user = new User();
        user.setUserID("m1");
        user.setEmail("dana.reyes@example.com");
        // Clearing first leaves this user as the only stored one, so no user from an earlier test
        // can leak into the request paths.
        app.getDBAccess().clearUser();
        app.getDBAccess().storeUser(user);
    }

    @Test
    public void helpCardOpensPendingAndApprovedTimesheets() {
        TimeSheetActivity activity = openFromHelp();
        RecyclerView pending = rows(activity);
        assertEquals(1, pending.getAdapter().getItemCount());
        // The single pending row comes from backend data; its status label and hour total are read
        // from the first laid-out child.
        assertEquals("Draft", ((TextView) pending.getChildAt(0).findViewById(R.id.status_label)).getText().toString());
        assertEquals("17:30 hrs", ((TextView) pending.getChildAt(0).findViewById(R.id.tv_total_hours)).getText().toString());

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 creates fragment "f1" asynchronously. The wait needs both the tag and a
        // loaded item because rows() would fail on a missing fragment or read an empty list.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null
                && rows(activity).getAdapter().getItemCount() == 1);
        assertEquals("Approved", ((TextView) rows(activity).getChildAt(0).findViewById(R.id.status_label)).getText().toString());
        // The timesheet-user lookup is keyed by the stored email, and the approved list is
        // requested for member m1, first page, ten per page.
        assertTrue(backend.state().requests.contains("GET v2/app/timerecord/timesheet-user/alumni_staffing/dana.reyes@example.com"));
        assertTrue(backend.state().requests.stream().anyMatch(r -> r.startsWith("GET v4/app/timerecord/timesheets/m1?page=1&per_page=10&status=approved")));
    }

    @Test
    public void longPressDeletesAPendingTimesheetOnly() {
        TimeSheetActivity activity = openFromHelp();
        // A long press on a pending card opens a confirmation dialog; its positive button confirms
        // the delete.
        rows(activity).getChildAt(0).findViewById(R.id.card_timesheet).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(activity).getAdapter().getItemCount() == 0);
        // The delete must reach the backend: no stored timesheet keeps the id t1.
        assertTrue(backend.state().timesheets.stream().noneMatch(t -> t.get("_id").getAsString().equals("t1")));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null
                && rows(activity).getAdapter().getItemCount() == 1);
        // performLongClick returns false when no long-click listener handles it, so approved rows
        // offer no delete. The backend count of 1 shows nothing was removed.
        assertFalse(rows(activity).getChildAt(0).findViewById(R.id.card_timesheet).performLongClick());
        assertEquals(1, backend.state().timesheets.size());
    }

    @Test
    public void aTappedTimesheetOpensItsDetailWithItsCompanyAndLocation() {
        // A profile for member m1 is saved before the screen opens; the detail checked below must
        // then show the sheet's company and location.
        new ProfileViewModel(AppController.getInstance()).updateUserProfile(new UserProfile("m1", "Dana", "Reyes",
                "dana.reyes@example.com", "+15125550123", "", "", "", "", 0));
        TimeSheetActivity activity = openFromHelp();
        rows(activity).getChildAt(0).findViewById(R.id.card_timesheet).performClick();
        // Starting the detail is asynchronous. peekNextStartedActivity only looks, so the wait
        // does not consume the intent that getNextStartedActivity takes next.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The tapped sheet travels as a Serializable extra under TimekeepingActivity.TIME_CARD and
        // must carry its V2 company location.
        TimeSheetData sheet = (TimeSheetData) opened.getSerializableExtra(TimekeepingActivity.TIME_CARD);
        assertEquals("Main Campus", sheet.getTimeSheetCompanyLocationV2().getLocations().get(0).getName());

        // PicassoProvider is set up by hand before TimekeepingActivity is built directly, so
        // Picasso has its context when the screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        View screen = Robolectric.buildActivity(TimekeepingActivity.class, opened).setup().get().getWindow().getDecorView();
        ArrayList<View> company = new ArrayList<>();
        // findViewsWithText appends every view whose text contains the company name to the list.
        // The poll repeats until at least one such view exists.
        waitFor(() -> {
            screen.findViewsWithText(company, "Mercy Hospital", View.FIND_VIEWS_WITH_TEXT);
            return !company.isEmpty();
        });
    }

    @Test
    public void helpOffersNoCardWhenEveryLocationHasAFixedWeek() {
        // Reaches the strict work week of the first location of the first timesheet user record
        // held by the backend.
        JsonObject week = backend.state().records("timesheet_users").get(0).getAsJsonArray("timesheet_user_at").get(0)
                .getAsJsonObject().getAsJsonObject("strict").getAsJsonObject("strict_work_week");
        // Enabling a weekday gives the location a fixed week, so the help card must stay hidden.
        week.addProperty("enabled", "sunday");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The card is GONE both while loading and after, so visibility cannot show that loading
        // ended. The test instead polls the private timeSheet field until it is set.
        waitFor(() -> loadedTimeSheet(help) != null);
        assertEquals(View.GONE, help.findViewById(R.id.ll_create_timesheet_card).getVisibility());
    }

    /** The help menu as the drawer opens it: onboarding, the email check, then the timesheet user. */
    private TimeSheetActivity openFromHelp() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View card = help.findViewById(R.id.ll_create_timesheet_card);
        // The card only becomes visible once the help screen has loaded the timesheet user.
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        Intent opened = shadowOf(help).getNextStartedActivity();
        assertEquals(TimeSheetActivity.class.getName(), opened.getComponent().getClassName());
        // The intent must be marked as coming from help.
        assertTrue(opened.getBooleanExtra("is_help", false));

        TimeSheetActivity activity = Robolectric.buildActivity(TimeSheetActivity.class, opened).setup().get();
        // Requiring one laid-out child as well as one adapter item guarantees that getChildAt(0)
        // in the tests returns a bound row.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null
                && rows(activity).getAdapter().getItemCount() == 1 && rows(activity).getChildCount() == 1);
        return activity;
    }

    /**
     * Reads HelpActivity's private timeSheet field by reflection; a renamed or missing field turns
     * into an AssertionError that fails the test.
     */
    private static Object loadedTimeSheet(HelpActivity help) {
        try {
            Field field = HelpActivity.class.getDeclaredField("timeSheet");
            field.setAccessible(true);
            return field.get(help);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The list of the tab shown. */
    private static RecyclerView rows(TimeSheetActivity activity) {
        // Fragments are tagged "f" plus the selected tab position, for example "f1" after
        // selecting the second tab. A missing fragment throws on requireView's receiver.
        int tab = ((TabLayout) activity.findViewById(R.id.tab_layout)).getSelectedTabPosition();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.rv_timesheets);
    }
}
