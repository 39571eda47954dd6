/*
 * Drives the profile overview end to end under Robolectric, with member m1 signed in against the
 * StandInBackend rule. Each test opens ProfileBaseActivity, taps a section card and waits until
 * the navigation controller reaches that section. Add and picker screens that a section starts for
 * a result are built from the recorded intent, filled in and saved, and their result is then fed
 * back by hand. The order is fixed: started, fill, save, wait for finishing, returnResult.
 * Outcomes are checked both in the backend's copy of member m1 and in the section's RecyclerView.
 * The refusal tests check for a shown error and for the absence of the account PUT among recorded
 * requests.
 */
package com.lanletia.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.User;
import com.lanletia.presenter.AppSettingsPresenter;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileRepository;
import com.lanletia.ui.profile.availability.AddAvailabilityActivity;
import com.lanletia.ui.profile.education_history.AddEducationActivity;
import com.lanletia.ui.profile.employment_history.AddEmploymentActivity;
import com.lanletia.ui.profile.jobtype.JobTypeActivity;
import com.lanletia.ui.profile.specialties.SpecialtiesActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sections of the profile overview (job preferences, employment and education history,
 * availability), each opened from its card as the overview opens it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSectionsTest {

    /**
     * Preference key under which the session token is saved; the set-up registers the same token
     * with the backend for member m1.
     */
    private static final String TOKEN = "com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token";

    /**
     * Per-test backend whose state holds tokens, member and company records and the list of
     * recorded requests that the assertions read.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    private AppController app;
    /**
     * Assigned in openSection; every helper that reads views or started intents uses this field,
     * so openSection must run before them.
     */
    private ProfileBaseActivity activity;

    /**
     * Dana signed in with an on-demand token, after the start has loaded the company's settings
     * (which show the sections); the app's stores outlive a test, so they are emptied first.
     */
    @Before
    public void signInDana() {
        // The database, the profile repository and the preferences are all cleared before anything
        // is stored, so no earlier test's user, token or settings leak in.
        app = AppController.getInstance();
        app.getDBAccess().clearAllData();
        new ProfileRepository(app).clearData();
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        prefs.clearPrefs();
        User user = new User();
        user.setUserID("m1");
        user.setFirstName("Dana");
        user.setEmail("dana.reyes@example.com");
        app.getDBAccess().storeUser(user);
        // Every read and write of backend state in these tests holds the state object's monitor.
        synchronized (backend.state()) {
            backend.state().tokens.put("t-dana", "m1");
        }
        // The token and user id saved here must match the pair registered with the backend just
        // above.
        prefs.save(TOKEN, "t-dana");
        prefs.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id", "m1");
        // Settings load last, after the token and user id are saved, so the settings request is
        // made as the signed-in member.
        loadSettings();
    }

    /** Loads the company's settings as the start does. */
    private void loadSettings() {
        // A one-element array lets the anonymous listener set a flag that the lambda below can
        // read, which a plain local boolean would not allow.
        boolean[] loaded = new boolean[1];
        new AppSettingsPresenter().getSettings(app, new AppSettingsPresenter.OnGetAppSettingsListener() {
            @Override
            public void onSuccessGetAppSettings(AppSettingsResponse response) {
                loaded[0] = true;
            }

            @Override
            public void onFailedGetAppSettings(String message) {
            }

            @Override
            public void onAccountDeleted(String message) {
            }
        });
        // Only the success callback sets the flag; the failure and account-deleted callbacks leave
        // it false, so the wait never sees it set in those cases.
        StandInBackend.waitFor(() -> loaded[0]);
    }

    /** Opens the profile as the dashboard does and taps the section's card on the overview. */
    private void openSection(int card, int destination) {
        // Same extras the dashboard passes: is_new_user false and is_profile_page true.
        Intent intent = new Intent(app, ProfileBaseActivity.class)
                .putExtra("is_new_user", false)
                .putExtra("is_profile_page", true);
        activity = Robolectric.buildActivity(ProfileBaseActivity.class, intent).setup().get();
        // The card is tapped only once the profile has loaded and the card is visible; a section
        // the company's settings hide never passes this wait.
        StandInBackend.waitFor(() -> activity.profile != null && activity.findViewById(card) != null
                && activity.findViewById(card).getVisibility() == View.VISIBLE);
        activity.findViewById(card).performClick();
        // A click only requests navigation, so waiting for the destination id makes later lookups
        // find the section's views.
        StandInBackend.waitFor(() -> currentDestination() == destination);
    }

    private int currentDestination() {
        // The cast assumes the fragment in nav_host_fragment is a NavHostFragment; its controller
        // gives the current destination id.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController().getCurrentDestination().getId();
    }

    /** Builds the activity the screen started for a result, as the system would. */
    private <T extends Activity> T started(Class<T> type) {
        // Idling the main looper first runs the posted click, so the start request has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Fails the test if the screen started a different activity from the one expected.
        assertEquals(type.getName(), request.getComponent().getClassName());
        // Built from the recorded intent so the extras the screen sent reach the started activity.
        return Robolectric.buildActivity(type, request).setup().get();
    }

    /** Hands a finished activity's result back to the screen that started it. */
    private void returnResult(Activity started) {
        ShadowActivity shadow = shadowOf(started);
        // The started activity must already have finished; its result code and data are then
        // delivered to activity against the original request intent, as the system would.
        assertTrue(started.isFinishing());
        shadowOf(activity).receiveResult(started.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // Idling lets the work the screen posts when handling the result run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the list has laid out more children than position, since rows appear
        // asynchronously; in an empty section row 0 is the row holding the add button.
        StandInBackend.waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private JsonObject dana() {
        synchronized (backend.state()) {
            // A deep copy taken under the lock, so assertions read a snapshot that later backend
            // writes cannot change.
            return backend.state().member("m1").deepCopy();
        }
    }

    @Test
    public void addingAnAvailabilitySavesItAndListsIt() {
        openSection(R.id.card_availability, R.id.availability);
        RecyclerView list = activity.findViewById(R.id.rv_availability);
        // The add row sits at position 0 because the list has no entries yet.
        row(list, 0).findViewById(R.id.tv_add).performClick();

        // The tap is expected to have started AddAvailabilityActivity for a result.
        AddAvailabilityActivity add = started(AddAvailabilityActivity.class);
        type(add, R.id.et_start_date, "21/12/26");
        add.findViewById(R.id.cb_all_day).performClick();
        add.findViewById(R.id.chip_monday).performClick();
        add.findViewById(R.id.chip_friday).performClick();
        add.findViewById(R.id.btn_save).performClick();
        StandInBackend.waitFor(add::isFinishing);
        returnResult(add);

        JsonObject saved = dana().getAsJsonArray("availability_list").get(0).getAsJsonObject();
        // The start date is stored exactly as typed.
        assertEquals("21/12/26", saved.get("start_date").getAsString());
        assertTrue(saved.get("all_day").getAsBoolean());
        // The two chips tapped, Monday and Friday, are saved as the array mon, fri.
        assertEquals("[\"mon\",\"fri\"]", saved.get("days").toString());
        // The repeat end was never touched in the form, and the saved value is Never.
        assertEquals("Never", saved.get("repeat_end").getAsString());
        // Two items: the saved availability and the add row, which now follows it.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is now the saved entry, and its days text joins the same two values with a comma.
        assertEquals("mon, fri", ((TextView) row(list, 0).findViewById(R.id.tv_days)).getText().toString());
    }

    @Test
    public void anAvailabilityWithoutAStartDateIsNotSaved() {
        openSection(R.id.card_availability, R.id.availability);
        // The unavailability list opens the same add screen, whose title shows the unavailability
        // string as the next assertion checks.
        row(activity.findViewById(R.id.rv_unavailability), 0).findViewById(R.id.tv_add).performClick();

        AddAvailabilityActivity add = started(AddAvailabilityActivity.class);
        assertEquals(add.getString(R.string.unavailability), ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        add.findViewById(R.id.btn_save).performClick();
        // Idling runs the save click's validation before the field error is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(add.getString(R.string.cannot_be_blank), ((EditText) add.findViewById(R.id.et_start_date)).getError().toString());
        assertFalse(add.isFinishing());
        // Recorded requests are method and path strings; no account PUT means nothing was sent to
        // the backend.
        assertFalse(backend.state().requests.contains("PUT api/user/account/v2"));
    }

    @Test
    public void addingAnEmployerSavesTheHistoryAndListsIt() {
        openSection(R.id.card_employment_history_resume, R.id.employment_history);
        RecyclerView list = activity.findViewById(R.id.rv_employment_history);
        // The employment list also starts with only its add row at position 0.
        row(list, 0).findViewById(R.id.tv_add).performClick();

        AddEmploymentActivity add = started(AddEmploymentActivity.class);
        type(add, R.id.et_company_name, "Austin General Hospital");
        type(add, R.id.et_job_title, "Nurse");
        type(add, R.id.et_start_date, "03/01/2022");
        type(add, R.id.et_end_date, "06/30/2024");
        add.findViewById(R.id.btn_save).performClick();
        StandInBackend.waitFor(add::isFinishing);
        returnResult(add);

        // The first entry of the member's employment_history holds the typed company, title and
        // end date.
        JsonObject saved = dana().getAsJsonArray("employment_history").get(0).getAsJsonObject();
        assertEquals("Austin General Hospital", saved.get("company_name").getAsString());
        assertEquals("Nurse", saved.get("job_title").getAsString());
        assertEquals("06/30/2024", saved.get("end_date").getAsString());
        assertEquals("Austin General Hospital", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // Again one saved entry plus the add row.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmployerWithoutACompanyNameIsNotSaved() {
        openSection(R.id.card_employment_history_resume, R.id.employment_history);
        row(activity.findViewById(R.id.rv_employment_history), 0).findViewById(R.id.tv_add).performClick();

        AddEmploymentActivity add = started(AddEmploymentActivity.class);
        type(add, R.id.et_job_title, "Nurse");
        add.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The save is refused with the blank-field error on the company name, the only required
        // field left empty here.
        assertEquals(add.getString(R.string.cannot_be_blank), ((EditText) add.findViewById(R.id.et_company_name)).getError().toString());
        assertFalse(add.isFinishing());
        assertFalse(backend.state().requests.contains("PUT api/user/account/v2"));
    }

    @Test
    public void aPickedResumeIsUploadedAndRemovingItDeletesIt() {
        openSection(R.id.card_employment_history_resume, R.id.employment_history);
        // The resume block stays hidden until a document has been uploaded.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_resume).getVisibility());
        activity.findViewById(R.id.btn_upload_resume).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The upload button starts a document picker for a result, identified by its
        // ACTION_OPEN_DOCUMENT action.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        // The picker is answered directly with a content Uri from StandInBackend.pickedDocument,
        // carrying a file name and its contents.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(StandInBackend.pickedDocument("dana_resume.pdf", "%PDF-1.4 resume")));

        // The resume block becomes visible once the upload has finished.
        StandInBackend.waitFor(() -> activity.findViewById(R.id.ll_resume).getVisibility() == View.VISIBLE);
        assertEquals("dana_resume.pdf", ((TextView) activity.findViewById(R.id.tv_resume_name)).getText().toString());
        // The stored path is resumes/, then the member id, then the picked file name.
        assertEquals("resumes/m1/dana_resume.pdf", dana().get("resume").getAsString());

        // Tapping the remove icon triggers the delete checked by the next two lines.
        activity.findViewById(R.id.iv_remove_resume).performClick();
        StandInBackend.waitFor(() -> activity.findViewById(R.id.ll_resume).getVisibility() == View.GONE);
        // After removal the resume field is still present on the member, with an empty value.
        assertEquals("", dana().get("resume").getAsString());
    }

    @Test
    public void addingThenRemovingASchoolSavesTheHistoryEachTime() {
        // the seed company hides the education section; this one shows it
        synchronized (backend.state()) {
            // The company record is changed under the lock, and the settings are reloaded before
            // opening so the app sees the education flag.
            backend.state().company("alumni_staffing").getAsJsonObject("app_settings").addProperty("education_history", true);
        }
        loadSettings();
        openSection(R.id.card_education, R.id.education_history);
        RecyclerView list = activity.findViewById(R.id.rv_education_history);
        row(list, 0).findViewById(R.id.tv_add).performClick();

        AddEducationActivity add = started(AddEducationActivity.class);
        type(add, R.id.et_school_name, "Austin Community College");
        type(add, R.id.et_degree, "Associate of Nursing");
        add.findViewById(R.id.btn_save).performClick();
        StandInBackend.waitFor(add::isFinishing);
        returnResult(add);
        JsonObject saved = dana().getAsJsonArray("education_history").get(0).getAsJsonObject();
        assertEquals("Austin Community College", saved.get("school_name").getAsString());
        assertEquals("Associate of Nursing", saved.get("degree").getAsString());

        // The saved school is now row 0, so its remove icon is on that row.
        row(list, 0).findViewById(R.id.iv_remove).performClick();
        // Both waits are needed: first the backend history empties, then the adapter falls back to
        // the single add row.
        StandInBackend.waitFor(() -> dana().getAsJsonArray("education_history").size() == 0);
        StandInBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** Taps the row of a list whose text view shows this text. */
    private static void tapRow(RecyclerView list, int textId, String text) {
        // The array holds the matching row so it can be returned out of the polling lambda.
        View[] found = new View[1];
        StandInBackend.waitFor(() -> {
            // Every poll scans all bound children and keeps the last match, so the wait repeats
            // until a row with that exact text has been laid out.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(textId);
                if (view != null && text.equals(view.getText().toString())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        // Only a row found by the wait is clicked.
        found[0].performClick();
    }

    /** Taps the done action of a picker's toolbar. */
    private static void done(Activity picker) {
        ((Toolbar) picker.findViewById(R.id.top_app_bar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
    }

    /**
     * Joins, in child order, the texts of textId that are visible and non-empty, each followed by
     * a semicolon; one entry gives ICU; and none gives an empty string.
     */
    private static String names(RecyclerView list, int textId) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && view.getVisibility() == View.VISIBLE && view.getText().length() > 0) names.append(view.getText()).append(";");
        }
        return names.toString();
    }

    @Test
    public void jobPreferencesPickedOnTheirScreensAreSaved() {
        openSection(R.id.card_job_preferences, R.id.job_preferences);
        // The section's container must be visible before its lists and cards are read.
        StandInBackend.waitFor(() -> activity.findViewById(R.id.job_preferences).getVisibility() == View.VISIBLE);
        // The keywords list starts with nurse, which the save later sends unchanged.
        assertEquals("nurse;", names(activity.findViewById(R.id.rv_keywords), R.id.tv_name));

        activity.findViewById(R.id.card_industry).performClick();
        // The industry card opens an AlertDialog list; clicking its first item sets the industry
        // shown as Healthcare.
        AlertDialog industries = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(industries.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Healthcare", ((TextView) activity.findViewById(R.id.tv_industry)).getText().toString());
        // A position is picked in place by tapping the row whose keyword text matches.
        tapRow(activity.findViewById(R.id.rv_positions), R.id.tv_keyword, "Registered Nurse");

        row(activity.findViewById(R.id.rv_specialties), 0).findViewById(R.id.tv_add).performClick();
        // The specialties screen is not started at the moment of the click, so the test waits
        // until a start has been recorded before reading it.
        StandInBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        SpecialtiesActivity specialties = started(SpecialtiesActivity.class);
        tapRow(specialties.findViewById(R.id.rv_specialties), R.id.tv_name, "ICU");
        // The toolbar's action_filter item finishes the picker with its selection, which
        // returnResult then requires.
        done(specialties);
        returnResult(specialties);

        row(activity.findViewById(R.id.rv_job_types), 0).findViewById(R.id.tv_add).performClick();
        JobTypeActivity jobTypes = started(JobTypeActivity.class);
        tapRow(jobTypes.findViewById(R.id.rv_job_types), android.R.id.text1, "Temp to hire");
        done(jobTypes);
        returnResult(jobTypes);
        // After both results, each list shows just the one picked name.
        assertEquals("ICU;", names(activity.findViewById(R.id.rv_specialties), R.id.tv_name));
        assertEquals("Temp to hire;", names(activity.findViewById(R.id.rv_job_types), R.id.tv_name));

        activity.findViewById(R.id.btn_save).performClick();
        // Saving navigates back to the profile overview, and that destination change marks the
        // save as complete.
        StandInBackend.waitFor(() -> currentDestination() == R.id.profile);
        JsonObject saved = dana();
        // The saved record holds ids, not names: Healthcare is ind-health, Registered Nurse is
        // pos-rn, ICU is sp-icu and Temp to hire is jt-t2h.
        assertEquals("ind-health", saved.get("industryID").getAsString());
        assertEquals("pos-rn", saved.getAsJsonArray("jobPositions").get(0).getAsJsonObject().get("_id").getAsString());
        assertEquals("[\"sp-icu\"]", saved.get("specialties").toString());
        assertEquals("jt-t2h", saved.getAsJsonArray("job_types_v2").get(0).getAsJsonObject().get("_id").getAsString());
        assertEquals("[\"nurse\"]", saved.get("keywords").toString());
        // The specialties categories POST must have been recorded among the requests.
        assertTrue(backend.state().requests.contains("POST api/public/categories/specialties"));
    }

    @Test
    public void jobPreferencesWithoutAnIndustryAreNotSaved() {
        openSection(R.id.card_job_preferences, R.id.job_preferences);
        StandInBackend.waitFor(() -> activity.findViewById(R.id.job_preferences).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The refusal appears as a dialog message, and the screen stays on job_preferences.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Industry is required.", message.getText().toString());
        assertEquals(R.id.job_preferences, currentDestination());
        assertFalse(backend.state().requests.contains("PUT api/user/account/v2"));
    }
}
