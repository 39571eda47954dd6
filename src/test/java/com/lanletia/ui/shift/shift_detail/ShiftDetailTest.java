/*
 * Drives ShiftDetailActivity under Robolectric with intents built the way the shift lists build
 * them. Each test first loads real Shift objects through ShiftPresenter from the backend rule.
 * signIn puts a token both into the backend's token map and into PreferenceHelper, so presenter
 * calls are made as worker m1. Helpers fetch a shift (offer, openShift), then build and start the
 * screen (openOffer, openAvailable, available). The tests click buttons and check what the screen
 * shows, the backend's request log and its shift_interests records. Results arrive asynchronously,
 * so most checks are guarded by StandInBackend.waitFor conditions.
 */
package com.lanletia.ui.shift.shift_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shift details screen as the shift lists open it (the extras of JobOfferFragment,
 * MyShiftsFragment and AvailableShiftsFragment), for worker m1 signed in to the on-demand service,
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftDetailTest {

    /**
     * Rule whose state() the tests seed and read: its tokens and members are changed before
     * screens open, and its requests log and stored records are checked afterwards.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Rebuilt in signIn after the token is saved; offer, openShift and the assigned-shift test use
     * it to load shifts exactly as the list screens get them.
     */
    private ShiftPresenter presenter;

    @Before
    public void signIn() {
        // Writes to the backend state are made while holding its monitor, as the member change in
        // noDayPickedSendsNothingAndAPendingAccountGetsNoInterestButton is too, so they do not
        // interleave with other code locking the same object.
        synchronized (backend.state()) {
            backend.state().tokens.put("tok-m1", "m1");
        }
        // The token saved under this preference key is the same string mapped to m1 just above,
        // which ties the app's requests to that worker.
        PreferenceHelper.getInstance(AppController.getInstance())
                .save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", "tok-m1");
        presenter = new ShiftPresenter(AppController.getInstance());
    }

    /**
     * Returns the first job offer. The failure callback stores an empty list rather than leaving
     * null, so the wait below always ends; a failed load then shows up as
     * IndexOutOfBoundsException from get(0) instead of a hang.
     */
    private Shift offer() {
        AtomicReference<List<Shift>> shifts = new AtomicReference<>();
        presenter.getJobOffers(null, new ShiftPresenter.JobOfferListener() {
            public void onSuccessGetJobOffer(List<Shift> list) { shifts.set(list); }
            public void onFailedGetJobOffer(String errorMsg) { shifts.set(new ArrayList<>()); }
        });
        StandInBackend.waitFor(() -> shifts.get() != null);
        return shifts.get().get(0);
    }

    /**
     * Same pattern as offer for available shifts: page 1, no date filters, and a Profile carrying
     * only the industry. The tests pass ind-events to get a shift spanning three days, or
     * ind-warehouse to get one whose rate is negotiable.
     */
    private Shift openShift(String industry) {
        Profile profile = new Profile();
        profile.setIndustry(industry);
        AtomicReference<List<Shift>> shifts = new AtomicReference<>();
        presenter.getAvailableShift(profile, 1, null, null, new ShiftPresenter.AvailableShiftListener() {
            public void onSuccessGetAvailableShift(int total, String lastDate, List<Shift> list) { shifts.set(list); }
            public void onFailedGetAvailableShift(String errorMsg) { shifts.set(new ArrayList<>()); }
        });
        StandInBackend.waitFor(() -> shifts.get() != null);
        return shifts.get().get(0);
    }

    /** JobOfferFragment's intent (started for a result). */
    private static ShiftDetailActivity openOffer(Shift shift) {
        // Position 4 is echoed back as the result extra "position", which
        // acceptingAnOfferReachesTheServerAndHandsThePositionBack checks; type key 3 marks the
        // offer screen with its accept and decline buttons.
        Intent intent = new Intent(AppController.getInstance(), ShiftDetailActivity.class)
                .putExtra("shift", shift).putExtra("shift_position", 4).putExtra("shift_type_key", 3);
        return Robolectric.buildActivity(ShiftDetailActivity.class, intent).setup().get();
    }

    /** AvailableShiftsFragment's intent. */
    private static ShiftDetailActivity openAvailable(Shift shift, String filteredDay) {
        // setup() runs create, start and resume, so the views exist before the tests look them up.
        return available(shift, filteredDay).setup().get();
    }

    /**
     * Returns the controller unstarted, so aNegotiableShiftAsksForTheConditionsFirst can keep it
     * and call recreate(). filteredDay may be null, in which case no day is pre-checked. Otherwise
     * it is an ISO date whose day checkbox starts checked.
     */
    private static ActivityController<ShiftDetailActivity> available(Shift shift, String filteredDay) {
        Intent intent = new Intent(AppController.getInstance(), ShiftDetailActivity.class)
                .putExtra("shift", shift).putExtra("shift_position", 0).putExtra("shift_type_key", 1)
                .putExtra("filtered_day", filteredDay);
        return Robolectric.buildActivity(ShiftDetailActivity.class, intent);
    }

    /**
     * Waits for the view to exist before returning it, because some views appear only after the
     * screen's data loads; text() below does not wait and is used only for views present right
     * after setup.
     */
    private static View view(Activity activity, int id) {
        StandInBackend.waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Treats the last shift_interests record as the newest and returns null when none is stored
     * yet, so waitFor conditions can test for null before the first click lands.
     */
    private JsonObject interest() {
        List<JsonObject> interests = backend.state().records("shift_interests");
        return interests.isEmpty() ? null : interests.get(interests.size() - 1);
    }

    @Test
    public void acceptingAnOfferReachesTheServerAndHandsThePositionBack() {
        ShiftDetailActivity activity = openOffer(offer());
        assertEquals("Forklift Operator", text(activity, R.id.tv_title));
        assertEquals("$21.00/hr", text(activity, R.id.tv_shift_rate));
        // An offer gets a single tab, whereas the available shift in
        // documentsTabListsTheShiftsFiles gets two.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(View.GONE, view(activity, R.id.btn_im_interested).getVisibility());

        view(activity, R.id.btn_accept).performClick();
        // Accepting finishes the screen; the result carries RESULT_OK and the position 4 put into
        // the intent by openOffer.
        StandInBackend.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
        // Accept is logged as a GET on the shift's id, sh2 being the id of the first offer the
        // backend returns here.
        assertTrue(backend.state().requests.contains("GET api/shifts/sh2/accept"));
        assertEquals("Shift accepted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void declinedOfferIsGoneAndAnsweringItAgainIsRefusedOnScreen() {
        Shift shift = offer();
        // The same Shift object is opened twice. After the decline, the second answer is refused
        // with an alert, and the screen must stay open rather than finish.
        ShiftDetailActivity first = openOffer(shift);
        view(first, R.id.btn_decline).performClick();
        StandInBackend.waitFor(first::isFinishing);
        assertTrue(backend.state().requests.contains("GET api/shifts/sh2/decline"));

        ShiftDetailActivity again = openOffer(shift);
        view(again, R.id.btn_accept).performClick();
        StandInBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("This shift offer is no longer available.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(again.isFinishing());
    }

    @Test
    public void myShiftShowsTheDistanceFromTheDeviceAndNoActions() {
        // Loads assigned shifts through the presenter, with the same empty-list-on-failure guard
        // as offer.
        AtomicReference<List<Shift>> mine = new AtomicReference<>();
        presenter.getAssignedShift(new ShiftPresenter.AssignedShiftListener() {
            public void onSuccessGetAssignedShift(List<Shift> list, String lastDate) { mine.set(list); }
            public void onFailedGetAssignedShift(String errorMsg) { mine.set(new ArrayList<>()); }
        });
        StandInBackend.waitFor(() -> mine.get() != null);
        // MyShiftsFragment's intent
        Intent intent = new Intent(AppController.getInstance(), ShiftDetailActivity.class)
                .putExtra("shift", mine.get().get(0))
                .putExtra("device_lat_lng", new LatLng(30.2000, -97.7600))
                .putExtra("shift_type_key", 2);
        ShiftDetailActivity activity = Robolectric.buildActivity(ShiftDetailActivity.class, intent).setup().get();

        assertEquals("Warehouse Associate", text(activity, R.id.tv_title));
        // The expected 4.7 mi depends on the device LatLng passed in the intent; changing those
        // coordinates or the backend's shift location changes this text.
        assertEquals("4.7 mi", text(activity, R.id.tv_distance));
        assertEquals(View.GONE, view(activity, R.id.btn_im_interested).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_offer_buttons).getVisibility());
        // The my-shift screen (type key 2) must not load the account, unlike the available-shift
        // screen, whose account loads are counted in
        // noDayPickedSendsNothingAndAPendingAccountGetsNoInterestButton.
        assertFalse(backend.state().requests.stream().anyMatch(r -> r.startsWith("GET api/user/account/v2")));
    }

    @Test
    public void interestInADailyShiftGoesByThePickedDaysAndCanBeTakenBack() {
        Shift shift = openShift("ind-events");
        // The start date is parsed as an ISO date, one day is added, and it is printed back as
        // ISO. Passed as filtered_day, it must match the middle one of the three day checkboxes.
        String secondDay = LocalDate.parse(shift.getStartDate()).plusDays(1).toString();
        ShiftDetailActivity activity = openAvailable(shift, secondDay);

        LinearLayout days = (LinearLayout) view(activity, R.id.ll_dates);
        assertEquals(3, days.getChildCount());
        assertTrue(((CheckBox) days.getChildAt(1)).isChecked());
        assertFalse(((CheckBox) days.getChildAt(0)).isChecked());
        // The interest button turns visible only after a later step, so the click waits for it.
        StandInBackend.waitFor(() -> activity.findViewById(R.id.btn_im_interested).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.btn_im_interested).performClick();
        StandInBackend.waitFor(() -> interest() != null);
        // The interest is stored with status interested, offerType byDates, and a dates array
        // holding exactly the one checked day, serialized as a single-element JSON array.
        assertEquals("interested", interest().get("status").getAsString());
        assertEquals("byDates", interest().get("offerType").getAsString());
        assertEquals("[\"" + secondDay + "\"]", interest().get("dates").toString());

        // After interest, the not-interested button shows. Taking the interest back sets the
        // status to uninterested and lists the same day under uninterest, after which the
        // interested button returns.
        StandInBackend.waitFor(() -> activity.findViewById(R.id.btn_not_interested).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_not_interested).performClick();
        StandInBackend.waitFor(() -> "uninterested".equals(interest().get("status").getAsString()));
        assertEquals("[\"" + secondDay + "\"]", interest().get("uninterest").toString());
        StandInBackend.waitFor(() -> activity.findViewById(R.id.btn_im_interested).getVisibility() == View.VISIBLE);
    }

    @Test
    public void noDayPickedSendsNothingAndAPendingAccountGetsNoInterestButton() {
        // With filtered_day null no day is checked, so the click only shows the select-days toast,
        // and no request under api/shifts/sh6/ is logged.
        Shift shift = openShift("ind-events");
        ShiftDetailActivity activity = openAvailable(shift, null);
        StandInBackend.waitFor(() -> activity.findViewById(R.id.btn_im_interested) != null
                && activity.findViewById(R.id.btn_im_interested).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_im_interested).performClick();
        assertEquals(activity.getString(R.string.shift_detail_select_days), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.state().requests.stream().anyMatch(r -> r.startsWith("GET api/shifts/sh6/")));

        // Marks m1 as pending in the backend's members. A second screen opened afterwards must
        // hide the interest button.
        synchronized (backend.state()) {
            backend.state().members.stream().filter(m -> m.get("user_id").getAsString().equals("m1"))
                    .forEach(m -> m.addProperty("is_pending", true));
        }
        ShiftDetailActivity pending = openAvailable(shift, null);
        view(pending, R.id.btn_im_interested);
        // Two account requests have then been logged, one per opened screen. Waiting for the
        // second ensures the pending flag has been served before the visibility is asserted.
        StandInBackend.waitFor(() -> backend.state().requests.stream().filter(r -> r.startsWith("GET api/user/account/v2")).count() == 2);
        assertEquals(View.GONE, pending.findViewById(R.id.btn_im_interested).getVisibility());
    }

    @Test
    public void aNegotiableShiftAsksForTheConditionsFirst() {
        Shift shift = openShift("ind-warehouse");
        // ind-warehouse is used because its first shift allows rate negotiation, which routes the
        // interest click through the conditions dialog.
        assertTrue(shift.isRateNegotiationAllowed());
        ActivityController<ShiftDetailActivity> screen = available(shift, null).setup();
        ShiftDetailActivity activity = screen.get();
        StandInBackend.waitFor(() -> activity.findViewById(R.id.btn_im_interested) != null
                && activity.findViewById(R.id.btn_im_interested).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_im_interested).performClick();
        StandInBackend.waitFor(() -> conditions(activity) != null);
        // While the conditions dialog is open, no request on the shift's id has gone out yet.
        assertFalse(backend.state().requests.stream().anyMatch(r -> r.startsWith("GET api/shifts/" + shift.getId() + "/")));

        // re-created, as by a rotation, while the dialog shows: it closes, and the button opens it again
        ShiftDetailActivity again = screen.recreate().get();
        StandInBackend.waitFor(() -> again.findViewById(R.id.btn_im_interested) != null
                && again.findViewById(R.id.btn_im_interested).getVisibility() == View.VISIBLE);
        // recreate() yields a new activity instance, so conditions() searches its fragments
        // afresh; null means the dialog fragment did not come back with the re-created screen.
        assertNull(conditions(again));
        again.findViewById(R.id.btn_im_interested).performClick();
        StandInBackend.waitFor(() -> conditions(again) != null && conditions(again).getDialog().isShowing());
    }

    /**
     * Searches one level down: the child manager of each fragment the activity holds, for the
     * interest_with_conditions tag. Returns the first hit, or null.
     */
    private static DialogFragment conditions(ShiftDetailActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .map(f -> f.getChildFragmentManager().findFragmentByTag("interest_with_conditions"))
                .filter(f -> f != null).findFirst().orElse(null);
    }

    @Test
    public void documentsTabListsTheShiftsFiles() {
        ShiftDetailActivity activity = openAvailable(openShift("ind-events"), null);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // An available shift shows two tabs; the second tab's custom view carries a badge with the
        // document count, 2 here.
        assertEquals(2, tabs.getTabCount());
        assertEquals("2", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_badge)).getText().toString());

        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        RecyclerView list = (RecyclerView) view(activity, R.id.rv_documents);
        StandInBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The RecyclerView gets an explicit size so it binds and lays out its rows: measure(0, 0)
        // passes UNSPECIFIED specs, then layout gives it a 1000 by 2000 box.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(texts(list).contains("Venue map"));
        assertTrue(texts(list).contains("Dress code"));
    }

    /**
     * Depth-first concatenation of every TextView's text under the view, each followed by a
     * newline; the document titles are then found with contains().
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
