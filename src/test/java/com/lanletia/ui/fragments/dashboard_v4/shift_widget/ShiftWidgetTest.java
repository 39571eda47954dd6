package com.lanletia.ui.fragments.dashboard_v4.shift_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.SplashActivity;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.ui.views.MainActivityV4;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard's shift widget as the program shows it: SplashActivity routes Dana to
 * MainActivityV4, whose DashboardFragment loads today's shift once location is allowed; punches
 * go to the time card of the shift's timesheet on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftWidgetTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    private final Context app = AppController.getInstance();

    @Before
    public void danaWithAShiftToday() {
        AppController.getInstance().getDBAccess().clearAllData();
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        prefs.clearPrefs();
        MainActivityV4.isProfileReminderShown = false;
        User user = new User();
        user.setUserID("m1");
        user.setEmail("dana.reyes@example.com");
        user.setFirstName("Dana");
        AppController.getInstance().getDBAccess().storeUser(user);
        prefs.save("alumni_staffing_first_launch", "false");
        prefs.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id", "m1");
        prefs.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", "od-token-m1");
        backend.state().tokens.put("od-token-m1", "m1");
        synchronized (backend.state()) {
            shift().addProperty("shiftDate", LocalDate.now().toString());
            card().addProperty("date", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        shadowOf(AppController.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private JsonObject shift() {
        return backend.state().records("shifts").stream().filter(s -> s.get("_id").getAsString().equals("sw1")).findFirst().get();
    }

    private JsonObject sheet() {
        return backend.state().timesheets.stream().filter(s -> s.get("_id").getAsString().equals("tsw1")).findFirst().get();
    }

    private JsonObject card() {
        return sheet().getAsJsonArray("timecards").get(0).getAsJsonObject();
    }

    private JsonObject settings(String side) {
        return sheet().getAsJsonObject("timesheetSettings").getAsJsonObject(side);
    }

    /** The device is at the given place, as the GPS last saw it. */
    private void deviceAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private MainActivityV4 start() {
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        StandInBackend.waitFor(() -> splash.peekNextStartedActivity() != null);
        Intent next = splash.getNextStartedActivity();
        return Robolectric.buildActivity(MainActivityV4.class, next).setup().get();
    }

    private static boolean shown(MainActivityV4 main, int id) {
        View view = main.findViewById(id);
        return view != null && view.isShown();
    }

    private static Fragment dashboard(MainActivityV4 main) {
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
    }

    /** Chooses the row of the break dialog with the given text. */
    private static void chooseBreak(MainActivityV4 main, String choice) {
        StandInBackend.waitFor(() -> dashboard(main).getChildFragmentManager().findFragmentByTag("break_time_choice_dialog") != null);
        DialogFragment dialog = (DialogFragment) dashboard(main).getChildFragmentManager().findFragmentByTag("break_time_choice_dialog");
        ListView choices = ((AlertDialog) dialog.getDialog()).getListView();
        for (int i = 0; i < choices.getCount(); i++) {
            if (choices.getItemAtPosition(i).toString().equals(choice)) {
                choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
                return;
            }
        }
        throw new AssertionError("no break choice " + choice);
    }

    private long punch(String type) {
        synchronized (backend.state()) {
            JsonObject holder = type.startsWith("time") ? card() : card().getAsJsonArray("breaks").get(0).getAsJsonObject();
            return holder.has(type) ? holder.getAsJsonObject(type).get("time").getAsLong() : 0;
        }
    }

    @Test
    public void clockInAFixedBreakAndClockOutReachTheShiftsTimeCard() {
        deviceAt(30.2655, -97.7494);
        MainActivityV4 main = start();
        StandInBackend.waitFor(() -> shown(main, R.id.btn_clock_in));

        main.findViewById(R.id.btn_clock_in).performClick();
        StandInBackend.waitFor(() -> shown(main, R.id.btn_start_break));
        assertTrue(punch("time_in") > 0);

        main.findViewById(R.id.btn_start_break).performClick();
        chooseBreak(main, "30 minutes");
        StandInBackend.waitFor(() -> shown(main, R.id.btn_clock_out_no_break));
        assertEquals(30 * 60 * 1000L, punch("break_in") - punch("break_out"));
        assertEquals("00:30", ((TextView) main.findViewById(R.id.tv_break_time_total)).getText().toString());

        main.findViewById(R.id.btn_clock_out_no_break).performClick();
        StandInBackend.waitFor(() -> shown(main, R.id.cl_shift_complete));
        assertTrue(punch("time_out") >= punch("time_in"));
        assertTrue(shown(main, R.id.btn_shift_complete));
    }
}
