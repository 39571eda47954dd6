/*
 * Drives ShiftPresenter directly, as the shift screens do, for worker m1. It checks the results
 * and the backend's records for accepted shifts, job offers, accepting, declining, interest with
 * conditions, history and paged available shifts. Each helper puts its callback's value into an
 * AtomicReference, waits until that value is set, and returns it. The failure callbacks set an
 * empty list, so the wait always ends and a failure shows up as wrong contents rather than a hang.
 * signIn runs before every test and builds a new presenter after the token is stored.
 */
package com.lanletia.ui.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.InterestRequest;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;
import com.lanletia.ui.fragments.rapid_deployment.shift_presenter.ShiftPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shift jobs through the calls their screens make (ShiftPresenter, as MyShiftsFragment,
 * JobOfferFragment, the history and the shift detail use it) against the stand-in backend, for the
 * worker m1 signed in to the on-demand service. The screens themselves inflate once the data
 * binding mappers are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftsTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Created in signIn, after the session token has been saved.
     */
    private ShiftPresenter presenter;

    @Before
    public void signIn() {
        // The token map is part of the shared backend state, so the write holds its lock.
        synchronized (backend.state()) {
            backend.state().tokens.put("tok-m1", "m1");
        }
        PreferenceHelper.getInstance(AppController.getInstance())
                .save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", "tok-m1");
        presenter = new ShiftPresenter(AppController.getInstance());
    }

    /**
     * Returns the titles of m1's accepted shifts in the order the reply lists them. A failed call
     * gives an empty list, so an equality check fails instead of waiting forever.
     */
    private List<String> accepted() {
        AtomicReference<List<Shift>> shifts = new AtomicReference<>();
        presenter.getAssignedShift(new ShiftPresenter.AssignedShiftListener() {
            public void onSuccessGetAssignedShift(List<Shift> list, String placementLastDate) { shifts.set(list); }
            public void onFailedGetAssignedShift(String errorMsg) { shifts.set(new ArrayList<>()); }
        });
        StandInBackend.waitFor(() -> shifts.get() != null);
        return titles(shifts.get());
    }

    /**
     * Returns whole Shift objects, not titles, because callers pass an offer back into act.
     */
    private List<Shift> offers() {
        AtomicReference<List<Shift>> shifts = new AtomicReference<>();
        presenter.getJobOffers(null, new ShiftPresenter.JobOfferListener() {
            public void onSuccessGetJobOffer(List<Shift> list) { shifts.set(list); }
            public void onFailedGetJobOffer(String errorMsg) { shifts.set(new ArrayList<>()); }
        });
        StandInBackend.waitFor(() -> shifts.get() != null);
        return shifts.get();
    }

    /** Runs an offer answer or an interest call and returns its message, "failed: ..." when refused. */
    private String act(Shift shift, boolean isJobOffer, String declineReason, InterestRequest conditions) {
        // The failure text is prefixed with "failed: " so one string can tell a refusal from a
        // success message. The error code is not kept.
        AtomicReference<String> message = new AtomicReference<>();
        ShiftPresenter.AcceptDeclineShiftListener listener = new ShiftPresenter.AcceptDeclineShiftListener() {
            public void onSuccessAcceptDeclineShift(String successMsg, int shiftStatus) { message.set(successMsg); }
            public void onFailedAcceptDeclineShift(String errorMsg, String errorCode) { message.set("failed: " + errorMsg); }
        };
        // Both overloads answer by dates with a one-element list that holds the shift's own date,
        // so the answer covers exactly that day. The overload with conditions is used only when an
        // InterestRequest is given.
        if (conditions == null) presenter.acceptDeclineShift(isJobOffer, declineReason, shift, "byDates",
                Arrays.asList(shift.getShiftDate()), listener);
        else presenter.acceptDeclineShift(isJobOffer, declineReason, shift, "byDates",
                Arrays.asList(shift.getShiftDate()), conditions, listener);
        StandInBackend.waitFor(() -> message.get() != null);
        return message.get();
    }

    /**
     * Keeps the reply's order, so a comparison with a fixed list checks order as well as content.
     */
    private static List<String> titles(List<Shift> shifts) {
        return shifts.stream().map(Shift::getTitle).collect(Collectors.toList());
    }

    @Test
    public void hubListsAcceptedShiftsAndOffers() {
        // The starting data holds one accepted shift and one open offer for m1.
        assertEquals(Arrays.asList("Warehouse Associate"), accepted());
        assertEquals(Arrays.asList("Forklift Operator"), titles(offers()));
    }

    @Test
    public void acceptingAnOfferMovesItToMyShifts() {
        // With isJobOffer true and a null decline reason, act takes the accept path. Afterwards
        // the offer must be gone, appear after the existing accepted shift, and the accept request
        // for sh2 must be recorded.
        assertEquals("Shift accepted.", act(offers().get(0), true, null, null));
        assertTrue(offers().isEmpty());
        assertEquals(Arrays.asList("Warehouse Associate", "Forklift Operator"), accepted());
        assertTrue(backend.state().requests.contains("GET api/shifts/sh2/accept"));
    }

    @Test
    public void decliningAnOfferRemovesItAndASecondAnswerIsRefused() {
        Shift offer = offers().get(0);
        // An empty decline reason, unlike null, takes the decline path. The accepted list stays as
        // it was, and a second answer to the same Shift is refused with the server's message,
        // shown here with act's prefix.
        assertEquals("Shift offer declined.", act(offer, true, "", null));
        assertTrue(offers().isEmpty());
        assertEquals(Arrays.asList("Warehouse Associate"), accepted());
        assertEquals("failed: This shift offer is no longer available.", act(offer, true, null, null));
    }

    @Test
    public void interestWithConditionsIsSent() {
        Shift offer = offers().get(0);
        // isJobOffer false with conditions sends an interest rather than an answer. The test later
        // checks the rate and the comment in the stored record; the two times are not checked.
        act(offer, false, null, new InterestRequest(true, "23.00", "09:00", "17:00", "Later start please"));
        // The first shift_interests record is read because this test makes the only interest call.
        JsonObject interest = backend.state().records("shift_interests").get(0);
        assertEquals("interested", interest.get("status").getAsString());
        assertEquals(offer.getShiftDate(), interest.getAsJsonArray("dates").get(0).getAsString());
        assertEquals("23.00", interest.get("desiredRate").getAsString());
        assertEquals("Later start please", interest.get("comment").getAsString());
        // Fetching the offers again shows the same offer flagged as having an interest.
        assertTrue(offers().get(0).hastInterest());
    }

    @Test
    public void historyListsPastShifts() {
        // History uses the same listener type as accepted shifts, so the same capture pattern
        // applies.
        AtomicReference<List<Shift>> shifts = new AtomicReference<>();
        presenter.getPastAssignedShift(new ShiftPresenter.AssignedShiftListener() {
            public void onSuccessGetAssignedShift(List<Shift> list, String placementLastDate) { shifts.set(list); }
            public void onFailedGetAssignedShift(String errorMsg) { shifts.set(new ArrayList<>()); }
        });
        StandInBackend.waitFor(() -> shifts.get() != null);
        assertEquals(Arrays.asList("Night Loader"), titles(shifts.get()));
    }

    @Test
    public void availableShiftsArePagedByDateWithoutTheWorkersOwn() {
        // The profile carries only an industry. The first request asks for page 1 sorted by "rate"
        // with no date.
        Profile profile = new Profile();
        profile.setIndustry("ind-warehouse");
        AtomicReference<List<Shift>> page = new AtomicReference<>();
        AtomicReference<Integer> total = new AtomicReference<>();
        ShiftPresenter.AvailableShiftListener listener = new ShiftPresenter.AvailableShiftListener() {
            public void onSuccessGetAvailableShift(int totalShifts, String placementLastDate, List<Shift> shifts) {
                total.set(totalShifts);
                page.set(shifts);
            }
            public void onFailedGetAvailableShift(String errorMsg) { page.set(new ArrayList<>()); }
        };
        presenter.getAvailableShift(profile, 1, "rate", null, listener);
        StandInBackend.waitFor(() -> page.get() != null);
        // Two shifts come back, in this order, and the total is 2.
        assertEquals(Arrays.asList("Shipping Clerk", "Inventory Clerk"), titles(page.get()));
        assertEquals(Integer.valueOf(2), total.get());

        // The reference is cleared so the wait below ends on the second reply, not on the first
        // page that is still stored.
        page.set(null);
        // Filters by an ISO date three days from today; of the two shifts only one remains.
        presenter.getAvailableShift(profile, 1, null, java.time.LocalDate.now().plusDays(3).toString(), listener);
        StandInBackend.waitFor(() -> page.get() != null);
        assertEquals(Arrays.asList("Inventory Clerk"), titles(page.get()));
    }
}
