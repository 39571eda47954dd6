/*
 * Opens MainActivityV4 the way the "open_keywords" push does and works on JobAlertFragment inside
 * its navigation host. Before each test, member m1 and one lowercase keyword are written to the
 * local database. The screen then shows that alert and saves it to the member on the backend with
 * default filters. Adding and editing start AlertFilterActivity, which the tests build themselves
 * and whose result they hand back with receiveResult, because Robolectric only records started
 * activities. Assertions read both the backend member's JSON, snapshotted under its lock, and the
 * local alert list.
 */
package com.lanletia.ui.fragments.alerts_matches_v4;

import static com.lanletia.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.models.User;
import com.lanletia.ui.fragments.alerts_matches_v4.matches.MatchesFragment;
import com.lanletia.ui.views.MainActivityV4;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The job alerts screen as the "open_keywords" push opens it in MainActivityV4: the member's
 * saved alerts, adding, editing and deleting one through AlertFilterActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class JobAlertFragmentTest {

    /**
     * Gives each test its own backend state, which holds the member, its saved filters and the
     * jobs the match marks are computed from.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    private ActivityController<MainActivityV4> main;

    @Before
    public void signedIn() {
        // Clearing first keeps a user or alerts stored by an earlier test out of this one.
        AppController.getInstance().getDBAccess().clearAllData();
        User user = new User();
        // "m1" has to match the member id that savedFilters and the assertions read from the
        // backend state.
        user.setUserID("m1");
        user.setEmail("dana.reyes@example.com");
        AppController.getInstance().getDBAccess().storeUser(user);
        // the journey stored the member's keyword locally when it was picked
        AppController.getInstance().getDBAccess().storeAlerts("nurse");
    }

    @After
    public void close() {
        if (main != null) main.close();
    }

    private MainActivityV4 open() {
        // The "open_keywords" value of "notification_type" is what sends MainActivityV4 to the
        // alerts screen instead of its usual start.
        Intent push = new Intent(AppController.getInstance(), MainActivityV4.class).putExtra("notification_type", "open_keywords");
        main = Robolectric.buildActivity(MainActivityV4.class, push).setup();
        // The wait covers both the destination and at least one row, so every test starts with the
        // stored alert already on screen.
        waitFor(() -> current() instanceof JobAlertFragment && !labels().isEmpty());
        return main.get();
    }

    /**
     * The nav host's primary navigation fragment is whatever destination is showing. It changes
     * after navigation, so it is looked up fresh on every call instead of being cached.
     */
    private Fragment current() {
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private RecyclerView list() {
        return current().requireView().findViewById(R.id.rv_alert_list);
    }

    /** The alert rows on screen (headers left out). */
    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        // Returns an empty list while another destination is current or the view is gone, so
        // waitFor conditions can poll across navigation without throwing.
        if (!(current() instanceof JobAlertFragment) || current().getView() == null) return labels;
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && title.getVisibility() == View.VISIBLE) labels.add(title.getText().toString());
        }
        return labels;
    }

    private View row(String label) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // Matches the exact displayed text, which is capitalized ("Nurse") even though the
            // stored keyword is "nurse". Only attached children are searched, so a row scrolled
            // off screen is not found.
            if (title != null && label.contentEquals(title.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + label + " in " + labels());
    }

    /** Runs the AlertFilterActivity the screen started, lets the user fill it (a null keyword left as it opened; the first state, if picked), and hands its result back. */
    private void fillFilter(String keyword, boolean title, boolean pickState) {
        // getNextStartedActivity consumes the recorded intent, so this call must come right after
        // the click that started the filter; a second call would see the next start or null.
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AlertFilterActivity.class.getName(), started.getComponent().getClassName());
        AlertFilterActivity filter = Robolectric.buildActivity(AlertFilterActivity.class, started).setup().get();
        // The filter requests the city/state list when it opens, and waiting for that request
        // means the state picker has its data before it is clicked.
        waitFor(() -> backend.state().requests.contains("GET v2/api/citystate/alumni_staffing"));
        if (keyword != null) ((EditText) filter.findViewById(R.id.et_keyword)).setText(keyword);
        // The title box starts checked, so one click turns title search off and leaves description
        // only. Passing title=true leaves the box as it opened.
        if (!title) filter.findViewById(R.id.cb_title).performClick();
        if (pickState) {
            filter.findViewById(R.id.tv_search_state).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog's ListView has no id the test can use, so it is found by walking the
            // decor view.
            ListView states = findList(dialog.getWindow().getDecorView());
            // the states the company has jobs in: TX only
            shadowOf(states).performItemClick(0);
        }
        // Done checks the keyword and finishes with a result. isFinishing confirms the input was
        // accepted and not refused.
        filter.findViewById(R.id.btn_done).performClick();
        assertTrue(filter.isFinishing());
        // Hands the filter's result intent to the main activity as a RESULT_OK return for the same
        // started intent, which is the path a real return from AlertFilterActivity takes.
        shadowOf(main.get()).receiveResult(started, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    /**
     * Depth-first search of the view tree that returns the first ListView it meets, or null when
     * there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads under the backend state's own lock, the same one the tests take for writes. The deep
     * copy gives the assertions a snapshot while the app may still be changing the member.
     */
    private JsonArray savedFilters() {
        synchronized (backend.state()) {
            // getAsJsonArray gives null when the member has no "keywords_v2", and deepCopy on it
            // then throws. Callers therefore wait first for the key, or for a label that only
            // appears after saving.
            return backend.state().member("m1").getAsJsonArray("keywords_v2").deepCopy();
        }
    }

    @Test
    public void plainKeywordsGetDefaultFiltersSavedAndShowWithTheirMatchMark() {
        open();
        // The stored lowercase keyword is shown capitalized.
        assertEquals(List.of("Nurse"), labels());
        assertEquals(View.VISIBLE, row("Nurse").findViewById(R.id.iv_has_match).getVisibility());
        // The default filters are saved asynchronously after the screen shows, so the test waits
        // for the key before comparing. The expected JSON has an empty city and state and searches
        // both title and description.
        waitFor(() -> backend.state().member("m1").has("keywords_v2"));
        assertEquals(JsonParser.parseString("[{\"advanced_search\":{\"city\":\"\",\"state\":\"\"},"
                + "\"search_in\":{\"title\":true,\"description\":true},\"keyword\":\"nurse\"}]"), savedFilters());
    }

    @Test
    public void addingAnAlertSavesItsScopeAndStateOnTheMemberAndLocally() {
        open();
        current().requireView().findViewById(R.id.btn_add_keyword).performClick();
        // Fills keyword "Patient", turns off title search so only descriptions are searched, and
        // picks the first state.
        fillFilter("Patient", false, true);

        waitFor(() -> labels().contains("Patient"));
        // Index 1 because the new filter is appended after the existing "nurse" one.
        JsonObject added = savedFilters().get(1).getAsJsonObject();
        assertEquals("Patient", added.get("keyword").getAsString());
        assertFalse(added.getAsJsonObject("search_in").get("title").getAsBoolean());
        assertEquals("TX", added.getAsJsonObject("advanced_search").get("state").getAsString());
        // The local list keeps keywords lowercase and in the order they were added.
        assertEquals(List.of("nurse", "patient"), AppController.getInstance().getDBAccess().getAlerts());
        // description only: the two jobs whose descriptions name patients match
        assertEquals(View.VISIBLE, row("Patient").findViewById(R.id.iv_has_match).getVisibility());
    }

    @Test
    public void aKeywordTypedInTheAddFieldIsSavedAsAnAlert() {
        open();
        EditText add = current().requireView().findViewById(R.id.et_add_alert);
        assertTrue(add.isEnabled());
        add.setText("forklift");
        // Pressing Done in the add field starts the same filter activity with the typed word
        // already in the keyword field, which is why fillFilter passes null and leaves it as it
        // opened.
        add.onEditorAction(EditorInfo.IME_ACTION_DONE);
        fillFilter(null, true, false);

        waitFor(() -> labels().contains("Forklift"));
        assertEquals("Forklift", savedFilters().get(1).getAsJsonObject().get("keyword").getAsString());
    }

    @Test
    public void editingAnAlertRenamesItOnTheMemberAndLocally() {
        open();
        // btn_edit toggles edit mode. In edit mode a tap on a title opens the filter for that
        // alert instead of its matches.
        current().requireView().findViewById(R.id.btn_edit).performClick();
        waitFor(() -> !labels().isEmpty());
        row("Nurse").findViewById(R.id.tv_title).performClick();
        fillFilter("Warehouse", true, false);

        waitFor(() -> labels().contains("Warehouse"));
        assertEquals("Warehouse", savedFilters().get(0).getAsJsonObject().get("keyword").getAsString());
        // Renaming replaces the entry in place, so the array still has one element.
        assertEquals(1, savedFilters().size());
        assertEquals(List.of("warehouse"), AppController.getInstance().getDBAccess().getAlerts());
        // A second click leaves edit mode, and the wait checks that the list then shows only the
        // renamed alert.
        current().requireView().findViewById(R.id.btn_edit).performClick();
        waitFor(() -> labels().equals(List.of("Warehouse")));
    }

    @Test
    public void deletingAnAlertRemovesItFromTheMemberAndLocally() {
        open();
        View screen = current().requireView();
        screen.findViewById(R.id.btn_edit).performClick();
        waitFor(() -> !labels().isEmpty());
        // cb_remove only marks the row. The deletion is applied when the next btn_edit click
        // leaves edit mode, and then the empty view appears.
        row("Nurse").findViewById(R.id.cb_remove).performClick();
        screen.findViewById(R.id.btn_edit).performClick();

        waitFor(() -> screen.findViewById(R.id.view_no_alert).getVisibility() == View.VISIBLE);
        assertEquals(0, savedFilters().size());
        // Both the "keywords_v2" filters and the plain "keywords" array on the member end up
        // empty.
        assertEquals(0, backend.state().member("m1").getAsJsonArray("keywords").size());
        assertTrue(AppController.getInstance().getDBAccess().getAlerts().isEmpty());
    }

    @Test
    public void tappingAnAlertOpensItsMatchesWithThatAlertOpen() {
        synchronized (backend.state()) {
            // Gives every job a dateenter_strg value, written under the backend lock like every
            // other change to the shared state.
            for (JsonObject job : backend.state().jobs) job.addProperty("dateenter_strg", "05/03/2024");
        }
        open();
        // Outside edit mode a tap on the alert row navigates to MatchesFragment.
        row("Nurse").performClick();
        waitFor(() -> current() instanceof MatchesFragment && current().getView() != null);
        RecyclerView matches = current().requireView().findViewById(R.id.rv_matches_list);
        // Two children are laid out, and the job title is read from the second.
        waitFor(() -> matches.getChildCount() == 2);
        assertEquals("Registered Nurse", ((TextView) matches.getChildAt(1).findViewById(R.id.job_title)).getText().toString());
    }

    @Test
    public void aBlankKeywordIsRefusedAndCancelReturnsNothing() {
        open();
        current().requireView().findViewById(R.id.btn_add_keyword).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        AlertFilterActivity filter = Robolectric.buildActivity(AlertFilterActivity.class, started).setup().get();

        // Done with an empty keyword sets the cannot_be_blank error on the field and keeps the
        // activity open.
        filter.findViewById(R.id.btn_done).performClick();
        assertEquals(filter.getString(R.string.cannot_be_blank), ((EditText) filter.findViewById(R.id.et_keyword)).getError().toString());
        assertFalse(filter.isFinishing());

        filter.findViewById(R.id.btn_cancel).performClick();
        assertTrue(filter.isFinishing());
        // Cancel finishes without setting a result intent, so nothing would reach the main screen.
        assertNull(shadowOf(filter).getResultIntent());
    }
}
