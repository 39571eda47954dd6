/*
 * Robolectric tests walk UserJourneyActivity through its steps: they tap rows of its RecyclerViews
 * and its buttons, then check the intent it starts, the alerts saved in the database and the flags
 * in preferences. Each test starts from an empty database and empty preferences, with the activity
 * fully set up and its industry list already showing three rows. The fields screen, activity and
 * shadow are shared by the helpers and must be reassigned together whenever the activity is
 * re-created.
 */
package com.lanletia.ui.user_journey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.views.MainActivityV4;
import com.lanletia.ui.web_view.WebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The first-launch journey as SplashActivity starts it: the industries the server configures,
 * positions, specialties and typed keywords kept as job alerts, then the scheduler's ways out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJourneyActivityTest {

    /**
     * The rule's state() records the requests the screen makes, which the first test checks.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Kept so a test can re-create the activity; activity and shadow still point to the old
     * instance until they are reassigned.
     */
    private ActivityController<UserJourneyActivity> screen;
    private UserJourneyActivity activity;
    private ShadowActivity shadow;

    @Before
    public void start() {
        // Alerts and launch flags from an earlier test would otherwise leak into this one, so both
        // stores are cleared before the activity is built.
        AppController.getInstance().getDBAccess().clearAllData();
        PreferenceHelper.getInstance(AppController.getInstance()).clearPrefs();
        screen = Robolectric.buildActivity(UserJourneyActivity.class).setup();
        activity = screen.get();
        shadow = shadowOf(activity);
        // The list is laid out again on each check, so the wait ends once three industry rows are
        // bound.
        StandInBackend.waitFor(() -> rows(R.id.rv_industry).size() == 3);
    }

    private RecyclerView list(View parent, int id) {
        RecyclerView list = parent.findViewById(id);
        // A RecyclerView creates its child rows only during layout, so measuring at 1080 px wide
        // and at most 4000 px tall, then laying out, binds them now; rows beyond that height are
        // never counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private List<String> rows(int id) {
        List<String> titles = new ArrayList<>();
        // Only attached children are read, in screen order, so the result is what the list shows
        // and not what its adapter holds.
        RecyclerView list = list(activity.getWindow().getDecorView(), id);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_keyword)).getText().toString());
        }
        return titles;
    }

    /** Taps the keyword with this title in the list, or in the first group's list, of the step shown. */
    private void pick(int listId, String title) {
        RecyclerView list = list(activity.getWindow().getDecorView(), listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_keyword);
            // The loop has no break, so every row with the title is clicked; an absent title
            // clicks nothing and fails nowhere.
            if (row.getText().toString().equals(title)) list.getChildAt(i).performClick();
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        StandInBackend.waitFor(() -> true);
    }

    private void assertMainScreenStarted() {
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivityV4.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The flag is stored and read as the string "false", not as a boolean.
        assertEquals("false", PreferenceHelper.getInstance(activity).getString("alumni_staffing_first_launch"));
    }

    @Test
    public void choicesAreKeptAsAlertsAndABookedInterviewEndsOnTheMainScreen() {
        // The titles must come back in the same order the server returned them.
        assertEquals(Arrays.asList("Healthcare", "Warehouse", "Office"), rows(R.id.rv_industry));
        assertTrue(backend.state().requests.contains("GET client-portal/alumni_staffing/settings/mobile-app-settings"));

        pick(R.id.rv_industry, "Healthcare");
        click(R.id.btn_next);
        assertEquals(Arrays.asList("Nurse", "Caregiver"), rows(R.id.rv_keyword));
        pick(R.id.rv_keyword, "Nurse");
        click(R.id.btn_next);
        assertEquals(Arrays.asList("ICU", "Pediatrics"), rows(R.id.rv_keyword));
        pick(R.id.rv_keyword, "ICU");
        click(R.id.btn_next);
        ((EditText) activity.findViewById(R.id.et_keyword)).setText("Night Shift");
        click(R.id.btn_add);
        click(R.id.btn_next);

        assertEquals("Let's talk", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        click(R.id.btn_schedule_interview);
        // The scheduler is started for a result, and receiveResult with RESULT_OK delivers that
        // result back to the activity, which leads on to the main screen.
        Intent web = shadow.getNextStartedActivityForResult().intent;
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://jobs.alumni-staffing.example/schedule", web.getStringExtra("web_url"));
        shadow.receiveResult(web, Activity.RESULT_OK, null);

        assertMainScreenStarted();
        // Each choice is saved in lower case, in the order it was made across the steps.
        assertEquals(Arrays.asList("healthcare", "nurse", "icu", "night shift"), AppController.getInstance().getDBAccess().getAlerts());
    }

    @Test
    public void skippingWithoutChoicesEndsOnTheMainScreenWithNoAlerts() {
        // With nothing picked, two taps of Next reach the page that has btn_go_to_app.
        click(R.id.btn_next);
        click(R.id.btn_next);
        click(R.id.btn_go_to_app);

        assertMainScreenStarted();
        assertTrue(AppController.getInstance().getDBAccess().getAlerts().isEmpty());
        assertTrue(PreferenceHelper.getInstance(activity).getBoolean("skip_journey_scheduler_page"));
    }

    /**
     * Returns null when the sheet is not shown; get(0) throws if the navigation fragment has no
     * child fragment.
     */
    private Fragment languageSheet() {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("LanguageSelectionBottomDialog");
    }

    @Test
    public void interviewNowDialsTheNumberOfTheLanguagePicked() {
        click(R.id.btn_next);
        click(R.id.btn_next);
        click(R.id.btn_interview_now);
        assertNotNull(languageSheet());
        // re-created, as by a rotation, while the sheet shows: it closes, and the button opens it again
        activity = screen.recreate().get();
        shadow = shadowOf(activity);
        StandInBackend.waitFor(() -> true);
        assertNull(languageSheet());
        click(R.id.btn_interview_now);

        ViewGroup languages = (ViewGroup) languageSheet().getView().findViewById(R.id.ll_languages);
        assertEquals("English", ((TextView) languages.getChildAt(0)).getText().toString());
        // Tapping the first language row starts a dial intent for that language's number, without
        // placing the call.
        languages.getChildAt(0).performClick();

        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15125550101", dial.getDataString());
    }
}
