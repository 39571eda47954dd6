package com.lanletia.ui.job.job_list.ui.view;

import static com.lanletia.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Job;
import com.lanletia.models.JobFilterPreference;
import com.lanletia.models.User;
import com.lanletia.ui.job.job_list.ui.adapter.JobList2Adapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The job board in a plain host activity (DashboardFragmentTest reaches it from the start): search,
 * paging, sort, custom filter, location and radius.
 */
@RunWith(RobolectricTestRunner.class)
public class JobList2FragmentTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Kept so a test can call recreate() and then fetch the new activity and fragment.
     */
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private JobList2Fragment fragment;

    @Before
    public void openBoard() {
        User user = new User();
        user.userID = "m1";
        user.setEmail("dana.reyes@example.com");
        AppController.getInstance().getDBAccess().storeUser(user);
        synchronized (backend.state()) {
            backend.state().tokens.put("tok-m1", "m1");
        }
        PreferenceHelper.getInstance(AppController.getInstance()).save("user_auth_token", "tok-m1");
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup() runs onCreate, since AppCompat widgets need an
        // AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        fragment = new JobList2Fragment();
        // commitNow attaches the fragment synchronously, so its view exists before the wait below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The seeded backend holds three jobs, so a full first load shows exactly three titles.
        waitFor(() -> titles().size() == 3);
    }

    private JobList2Adapter jobs() {
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // The job rows come from the first child of the ConcatAdapter; the cast fails if another
        // adapter is placed first.
        return (JobList2Adapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(0);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // snapshot() holds only the pages loaded so far, so its size grows as paging loads more.
        for (Job job : jobs().snapshot().getItems()) titles.add(job.getJobTitle());
        return titles;
    }

    private long searches() {
        // Counts only exact matches of the search request string, so other requests do not affect
        // the tally.
        return backend.state().requests.stream().filter("POST v3/api/jobs/search"::equals).count();
    }

    @Test
    public void aKeywordSearchShowsTheMatchingJobsAndLoadsTheNextPage() {
        synchronized (backend.state()) {
            // Adds twelve copies of seeded job 1 with ids f1 to f12, Id values 201 to 2012 and
            // forklift skills, so a search spans more than one page.
            for (int i = 1; i <= 12; i++) {
                // deepCopy keeps the edits from changing the seeded job itself.
                JsonObject job = backend.state().jobs.get(1).deepCopy();
                job.addProperty("_id", "f" + i);
                job.addProperty("Id", "20" + i);
                job.addProperty("job_title", "Forklift Driver " + i);
                job.addProperty("skills", "forklift");
                backend.state().jobs.add(job);
            }
        }
        // The setup's initial load already sent a search, so the count is taken relative to this
        // point.
        long before = searches();
        android.widget.EditText search = fragment.requireView().findViewById(R.id.et_search_active);
        search.setText("forklift");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // the first page: the ten newest of the thirteen jobs that name a forklift
        waitFor(() -> titles().size() == 10 && titles().contains("Forklift Driver 9"));
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // Scrolling to index 9, the last of the ten loaded rows, makes the list ask for the next
        // page. That page adds the remaining three, giving 13 titles, and exactly two searches in
        // all: one per page.
        list.scrollToPosition(9);
        waitFor(() -> titles().size() == 13);
        assertEquals("Forklift Driver 12", titles().get(12));
        assertEquals(before + 2, searches());
    }

    @Test
    public void sortingOldestFirstAsksTheServerForThatOrder() {
        // The default order as the server returns it; the sort below must reverse it.
        assertEquals(List.of("Registered Nurse", "Warehouse Associate", "Medical Billing Specialist"), titles());
        fragment.requireView().findViewById(R.id.ll_sort_by).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment sort = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("SortByDialogFragment");
        ListView choices = sort.requireView().findViewById(R.id.lv_sort_by_choices);
        // Position 1 of the choices is the oldest-first option; the click goes through the
        // ListView's item-click listener.
        choices.performItemClick(null, 1, 1);

        waitFor(() -> titles().equals(List.of("Medical Billing Specialist", "Warehouse Associate", "Registered Nurse")));
    }

    @Test
    public void aCustomFilterNarrowsWhatTheServerIsAskedFor() {
        // The filter icon is tapped only after the custom filter request has been sent.
        waitFor(() -> backend.state().requests.contains("GET v3/job/custom/filter/alumni_staffing"));
        fragment.requireView().findViewById(R.id.iv_filter_active).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first filter from the chooser, which opens JobFilterActivity for a result.
        pick.getListView().performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(JobFilterActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The result bundle carries the filter name under "first" and its chosen values under
        // "second".
        Bundle selected = new Bundle();
        selected.putString("first", "Job_Category");
        selected.putStringArray("second", new String[]{"Warehouse"});
        // The result is delivered to the host activity, from which it reaches the fragment; only
        // the Warehouse job should remain.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra(JobFilterActivity.SELECTED_FILTERS, selected));

        waitFor(() -> titles().equals(List.of("Warehouse Associate")));
    }

    @Test
    public void aLocationAndRadiusAreSavedToTheProfileAndNarrowTheSearch() {
        // The setup saved only the plain auth token; this test also saves the deployment-prefixed
        // key before the profile is updated.
        PreferenceHelper.getInstance(AppController.getInstance())
                .save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", "tok-m1");
        fragment.requireView().findViewById(R.id.cp_location_filter).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment location = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("EnterLocationDialog");
        ((TextView) location.getDialog().findViewById(R.id.et_location)).setText("Austin, TX");
        location.getDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Places' suggestions and the place a picked one fetches come from Google's servers, which
        // can't be reached here (Robolectric also runs the adapter's filter on the main thread,
        // where Tasks.await refuses): nothing was picked, so no radius is asked
        assertEquals("Location not found.", ShadowToast.getTextOfLatestToast());
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("EnterRadiusDialog"));

        // the fetched place is handed on as the dialog does
        JobFilterPreference place = new JobFilterPreference("Austin, TX", "-97.74", "30.27", 0, null);
        fragment.onConfirm(place);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment radius = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("EnterRadiusDialog");
        ((Spinner) radius.getDialog().findViewById(R.id.spinner)).setSelection(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Counted after the dialogs so that only the search caused by Show Jobs is measured.
        long before = searches();
        radius.getDialog().findViewById(R.id.btn_show_jobs).performClick();

        waitFor(() -> backend.state().member("m1").has("job_filter_preference"));
        JsonObject saved = backend.state().member("m1").getAsJsonObject("job_filter_preference");
        assertEquals("30.27", saved.get("latitude").getAsString());
        assertEquals(25, saved.get("radius").getAsInt());
        assertEquals("mi", saved.get("radius_format").getAsString());
        // The location chip joins place name, radius and unit: "Austin, TX" + 25 + "mi".
        assertEquals("Austin, TX 25 mi", ((TextView) fragment.requireView().findViewById(R.id.cp_location_filter)).getText().toString());
        waitFor(() -> searches() == before + 1);
        // Dallas lies beyond 25 mi of the saved point, the Austin jobs within it
        waitFor(() -> titles().equals(List.of("Registered Nurse", "Medical Billing Specialist")));
    }

    @Test
    public void theSortLocationAndRadiusDialogsCloseWhenTheScreenIsRecreatedAndOpenAgain() {
        // Runs the same recreate-then-reopen check for each of the three dialogs, one tag per
        // pass.
        for (String tag : new String[]{"SortByDialogFragment", "EnterLocationDialog", "EnterRadiusDialog"}) {
            show(tag);
            // Recreation builds a new activity and fragment instance, so both fields are looked up
            // again.
            activity = controller.recreate().get();
            fragment = (JobList2Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // After recreation the dialog must not be restored; the tag shows which dialog failed.
            assertNull(tag, fragment.getChildFragmentManager().findFragmentByTag(tag));

            show(tag);
            DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
            assertTrue(tag, dialog.getDialog().isShowing());
            // Dismissed so the next pass starts with no dialog on screen.
            dialog.dismiss();
        }
    }

    private void show(String tag) {
        // The radius dialog has no button of its own on the board; it follows from a confirmed
        // location.
        if (tag.equals("EnterRadiusDialog")) {
            // as the location dialog hands on a fetched place
            fragment.onConfirm(new JobFilterPreference("Austin, TX", "-97.74", "30.27", 0, null));
        } else {
            // Sort opens from ll_sort_by, location from the location chip.
            fragment.requireView().findViewById(tag.equals("SortByDialogFragment") ? R.id.ll_sort_by : R.id.cp_location_filter).performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aRemoteJobIsListed() {
        // The third seeded job, a remote one, still appears in the default list.
        assertEquals("Medical Billing Specialist", titles().get(2));
    }
}
