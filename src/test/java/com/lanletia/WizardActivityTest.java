package com.lanletia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.ui.fragments.NearestOfficeActivity;
import com.lanletia.ui.views.MainActivityV4;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The first-launch wizard, started as an activity: its pages, then the company's offices from the
 * server, the office saved and the member updated with it before the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    private PreferenceHelper prefs;

    @Before
    public void clean() {
        prefs = PreferenceHelper.getInstance(AppController.getInstance());
        // The preference store is a shared singleton, so flags left by earlier tests, such as
        // IS_SHOW_NEAREST_JOB, would otherwise change the wizard's path.
        prefs.clearPrefs();
    }

    /** The wizard wipes local data when created; the member is stored again, as the start does. */
    private WizardActivity startWizard() {
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class).setup().get();
        // The user is stored after setup because creating the wizard clears the database. Storing
        // it earlier would lose it.
        User user = new User();
        user.setUserID("m1");
        user.setEmail("dana.reyes@example.com");
        AppController.getInstance().getDBAccess().storeUser(user);
        return wizard;
    }

    private JsonObject member() {
        // Reads the server's copy of member m1, so the assertions see what the app sent, not only
        // what it kept locally.
        return backend.state().member("m1");
    }

    @Test
    public void doneOnTheLastPageSavesTheFirstOfficeAndOpensTheMainScreen() {
        WizardActivity wizard = startWizard();
        TextView next = wizard.findViewById(R.id.activity_wizard_universal_next);
        next.performClick();
        next.performClick();
        // Always true at once, so this only flushes pending main-looper work, such as server
        // replies, before the label is read.
        StandInBackend.waitFor(() -> true);
        assertEquals("Done", next.getText().toString());
        next.performClick();

        ShadowActivity shadow = shadowOf(wizard);
        StandInBackend.waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(MainActivityV4.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // With no office chosen, Done takes the first one the server lists, office-1, and saves it
        // both locally and on the member.
        assertEquals("office-1", prefs.getString("selected_nearest_office"));
        assertEquals("office-1", member().get("location_id").getAsString());
        assertEquals("false", prefs.getString("alumni_staffing_first_launch"));
    }

    @Test
    public void withNearestOfficesShownTheChosenOfficeIsSaved() {
        // With this flag set, the previous button opens the nearest-office list, as the intent
        // check below shows.
        prefs.save("IS_SHOW_NEAREST_JOB", true);
        WizardActivity wizard = startWizard();
        wizard.findViewById(R.id.activity_wizard_universal_previous).performClick();
        ShadowActivity shadow = shadowOf(wizard);
        StandInBackend.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(NearestOfficeActivity.class.getName(), intent.getComponent().getClassName());

        NearestOfficeActivity offices = Robolectric.buildActivity(NearestOfficeActivity.class, intent).setup().get();
        ViewGroup list = offices.findViewById(R.id.ll_offices);
        // Waits until both offices from the server are laid out as rows. Index 1 is the second,
        // Dallas, which is office-2.
        StandInBackend.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Dallas Office", ((TextView) list.getChildAt(1)).getText().toString());
        // One click on a row saves the office, updates the member and goes on to the main screen,
        // all checked below.
        list.getChildAt(1).performClick();

        StandInBackend.waitFor(() -> shadowOf(offices).peekNextStartedActivity() != null);
        assertEquals(MainActivityV4.class.getName(), shadowOf(offices).getNextStartedActivity().getComponent().getClassName());
        assertEquals("office-2", prefs.getString("selected_nearest_office"));
        assertEquals("Dallas Office", prefs.getString("selected_office_city"));
        assertEquals("office-2", member().get("location_id").getAsString());
    }
}
