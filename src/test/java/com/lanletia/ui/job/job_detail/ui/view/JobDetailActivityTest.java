package com.lanletia.ui.job.job_detail.ui.view;

import static com.lanletia.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.ui.job.job_list.data.models.MobileAppSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The job detail screen opened by id, as a notification or the matches list opens it. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Stores the member locally and makes the backend accept its token. Then saves that token
     * under both the plain auth key and the deployment-prefixed key, with the user id, so requests
     * made under either key act as m1.
     */
    @Before
    public void signIn() {
        User user = new User();
        user.userID = "m1";
        user.setEmail("dana.reyes@example.com");
        AppController.getInstance().getDBAccess().storeUser(user);
        // Changes to the shared backend state are made under its lock, as in every other test
        // here.
        synchronized (backend.state()) {
            backend.state().tokens.put("tok-m1", "m1");
        }
        PreferenceHelper prefs = PreferenceHelper.getInstance(AppController.getInstance());
        prefs.save("user_auth_token", "tok-m1");
        prefs.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", "tok-m1");
        prefs.save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id", "m1");
    }

    private JobDetailActivity open(String jobId) {
        return open(new Intent(ApplicationProvider.getApplicationContext(), JobDetailActivity.class).putExtra("JOBID", jobId));
    }

    private JobDetailActivity open(Intent intent) {
        // setup() drives the activity through create, start and resume. The job details arrive
        // later, so the wait on job.getId() keeps the assertions from reading a screen that is
        // still empty.
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.job.getId() != null);
        return activity;
    }

    /**
     * Throws if the id is not in the tree (null) or is not a TextView (cast).
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void openedByIdShowsTheJobFromTheServer() {
        JobDetailActivity activity = open("1001");

        assertEquals("Registered Nurse", text(activity.findViewById(android.R.id.content), R.id.tv_title));
        assertEquals("Austin, TX", text(activity.findViewById(android.R.id.content), R.id.tv_location));
        // Requests are recorded as plain "METHOD path" strings, so the id in the path shows which
        // job was fetched.
        assertTrue(backend.state().requests.contains("GET v2/api/job/details/1001"));
    }

    @Test
    public void applyingSendsTheApplicationAndTheJobThenShowsAsApplied() {
        JobDetailActivity activity = open("1002");
        activity.findViewById(R.id.btn_apply_now).performClick();
        // The sheet is shown after the click, but its own apply button is only enabled once the
        // sheet has finished checking the profile (it stays disabled when the profile is
        // incomplete, as tested below). So the wait covers both steps.
        waitFor(() -> sheet(activity) != null && sheet(activity).requireView().findViewById(R.id.btn_apply_now).isEnabled());
        View sheet = sheet(activity).requireView();
        assertEquals("Dana Reyes", text(sheet, R.id.tv_name));

        // This second click, in the sheet, is what submits; the first one only opened the sheet.
        sheet.findViewById(R.id.btn_apply_now).performClick();
        waitFor(() -> sheet.findViewById(R.id.view_apply_success).getVisibility() == View.VISIBLE);

        List<JsonObject> applications = backend.state().records("applications");
        assertEquals(1, applications.size());
        assertEquals("m1", applications.get(0).get("user_id").getAsString());
        assertEquals("1002", applications.get(0).get("job_id").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_you_applied).getVisibility());
        // The job action is logged separately from the application, so it gets its own wait
        // instead of being asserted at once.
        waitFor(() -> backend.state().records("job_actions").size() == 1);
        assertEquals("apply_now", backend.state().records("job_actions").get(0).get("action").getAsString());

        // opened again, the server tells the job is applied: no second application can be started
        JobDetailActivity again = open("1002");
        // A fresh activity gets its applied state only from the server response for 1002, not from
        // the earlier instance.
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_you_applied).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_apply_now).getVisibility());
    }

    @Test
    public void aResumePickedInTheSheetIsReadAndUploadedToTheAccount() {
        // as the job board opens it, with the company's settings: a resume is required
        JobDetailActivity activity = open(new Intent(ApplicationProvider.getApplicationContext(), JobDetailActivity.class)
                .putExtra("JOBID", "1002").putExtra("MobileAppSettings", new MobileAppSettings(null, null, null, true, null, null, null)));
        activity.findViewById(R.id.btn_apply_now).performClick();
        waitFor(() -> sheet(activity) != null && sheet(activity).getView() != null
                && sheet(activity).requireView().findViewById(R.id.ll_upload_resume).getVisibility() == View.VISIBLE);
        sheet(activity).requireView().findViewById(R.id.ll_upload_resume).performClick();
        // Tapping the upload row starts a document picker for a result; peek waits for it without
        // consuming it, and the get below then consumes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        // Hands the picker's result back as if a PDF had been chosen, which makes the screen read
        // the document and upload it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(StandInBackend.pickedDocument("dana_resume.pdf", "%PDF-1.4 resume")));

        // The upload lands under resumes/<member id>/<picked file name>, here
        // resumes/m1/dana_resume.pdf.
        waitFor(() -> backend.state().member("m1").has("resume")
                && backend.state().member("m1").get("resume").getAsString().equals("resumes/m1/dana_resume.pdf"));
    }

    @Test
    public void anIncompleteProfileTellsWhatIsMissingAndKeepsApplyOff() {
        synchronized (backend.state()) {
            // A blank phone field is enough to make the profile incomplete; the toast below names
            // that one field.
            backend.state().member("m1").addProperty("phone", "");
        }
        JobDetailActivity activity = open("1002");
        activity.findViewById(R.id.btn_apply_now).performClick();
        waitFor(() -> "Please complete your profile: phone.".equals(ShadowToast.getTextOfLatestToast()));

        // The sheet still opens, but submitting stays impossible, and no application reaches the
        // backend.
        assertFalse(sheet(activity).requireView().findViewById(R.id.btn_apply_now).isEnabled());
        assertTrue(backend.state().records("applications").isEmpty());
    }

    @Test
    public void emailingTheRecruiterLogsTheAction() {
        synchronized (backend.state()) {
            // jobs.get(0) is the seeded job 1001, the one opened below.
            backend.state().jobs.get(0).addProperty("email", "recruiter@example.com");
        }
        JobDetailActivity activity = open("1001");
        activity.findViewById(R.id.btn_contact_us).performClick();
        // Idling the main looper lets the dialog's fragment transaction commit so the tag lookup
        // finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogContactUs2");
        View email = dialog.requireView().findViewById(R.id.tv_email);
        assertEquals("recruiter@example.com", ((TextView) email).getText().toString());

        email.performClick();
        // The single click both logs the action and starts a mailto intent; both are checked.
        waitFor(() -> backend.state().records("job_actions").size() == 1);

        JsonObject log = backend.state().records("job_actions").get(0);
        assertEquals("email", log.get("action").getAsString());
        assertEquals("1001", log.get("job_id").getAsString());
        assertEquals("m1", log.get("user_id").getAsString());
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:recruiter@example.com", mail.getDataString());
    }

    @Test
    public void aSearchedKeywordIsHighlightedInThePlainTextDescriptionAsItIsShownWithoutOne() {
        synchronized (backend.state()) {
            // The double-escaped ampersand and the newline show the cleanup. "&amp;amp;" ends up
            // as a single "&", the newline becomes a space, and "care" is wrapped in a highlight
            // font tag, which gives the expected string below.
            backend.state().jobs.get(0).addProperty("job_desc", "Pay &amp;amp; benefits for patient care.\nNights.");
            // jobs.get(1) is job 1002; without job_desc, the screen must fall back to the
            // no_description string.
            backend.state().jobs.get(1).remove("job_desc");
        }
        JobDetailActivity activity = open(new Intent(ApplicationProvider.getApplicationContext(), JobDetailActivity.class)
                .putExtra("JOBID", "1001").putExtra("Keywords", "care"));
        assertEquals("Pay & benefits for patient <font style=background-color:#FDE4C7;>care</font>. Nights.", description(activity));

        // a job without a description says so instead of closing the app
        JobDetailActivity none = open(new Intent(ApplicationProvider.getApplicationContext(), JobDetailActivity.class)
                .putExtra("JOBID", "1002").putExtra("Keywords", "care"));
        assertEquals(none.getString(R.string.no_description), description(none));
    }

    private static String description(JobDetailActivity activity) {
        // Reads the HTML last passed to loadDataWithBaseURL, which is how the description reaches
        // the WebView.
        return shadowOf((WebView) activity.findViewById(R.id.wv_job_description)).getLastLoadDataWithBaseURL().data;
    }

    private static DialogFragment sheet(JobDetailActivity activity) {
        // Returns null until the apply button has shown the sheet.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ApplyNowBottomSheet");
    }
}
