/*
 * Drives the onboarding screen against the backend rule's recorded state. Each test stores a
 * signed-in user, opens the host activity and waits for the three assigned packets to render. It
 * then acts through real clicks and checks both the visible rows and the records kept on the
 * server side. The helpers share the activity field, so open() must run before list(), rows() or
 * text(). The first test follows a packet into the web view and back. The second replays the
 * started intent into a separately built direct-deposit activity and drives its validation and
 * save.
 */
package com.lanletia.ui.fragments.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.models.User;
import com.lanletia.ui.fragments.onboarding.deposit_form.DirectDepositFormActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding as the dashboard card opens it: the packets the server assigns, a form opened in the
 * web view by its authenticated URL and the list refreshed after it; the direct-deposit form with
 * its routing-number lookup and save.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingHostActivityTest {

    /**
     * Backend state is fresh for each test, and its records are changed directly to simulate
     * server-side updates, as with the packet status below.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    private OnBoardingHostActivity activity;

    @Before
    public void storeUser() {
        // Clearing first keeps a user stored by another test out; m1 is the id the saved deposit
        // form must carry.
        AppController.getInstance().getDBAccess().clearAllData();
        User user = new User();
        user.setUserID("m1");
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    private void open() {
        // setup() runs create, start and resume, but the packets load asynchronously, so waiting
        // for three rows is what makes the row indices used later valid.
        activity = Robolectric.buildActivity(OnBoardingHostActivity.class).setup().get();
        StandInBackend.waitFor(() -> rows().size() == 3);
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.rv_onboarding);
        // A RecyclerView creates no children until it is measured and laid out; a 1080 width and
        // up to 4000 height fit all three rows, and every call lays out again to pick up adapter
        // changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Each row as "name: status". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list();
        // Only attached children are read, so index 0 is the first row on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_packet_name)).getText() + ": " + ((TextView) row.findViewById(R.id.tv_packet_status)).getText());
        }
        return rows;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject packet(String stepId) {
        // Returns the live JsonObject, so writing to it changes what the backend serves next; it
        // throws NoSuchElementException when no packet has that step id.
        return backend.state().records("onboarding_packets").stream().filter(p -> p.get("step_id").getAsString().equals(stepId)).findFirst().get();
    }

    @Test
    public void aFormOpensByItsAuthenticatedUrlAndOnceCompletedTheListShowsIt() {
        open();
        assertEquals("Welcome aboard!", text(R.id.tv_title));
        assertEquals("1 of 3 completed", text(R.id.tv_progress));
        assertEquals("W-4 Tax Form: To complete", rows().get(0));

        list().getChildAt(0).performClick();
        StandInBackend.waitFor(() -> activity.findViewById(R.id.web_view) != null);
        // The token is read back from the stored session, so the URL check holds whatever token
        // the backend generated.
        String token = backend.state().records("onboarding_sessions").get(0).get("token").getAsString();
        assertEquals("https://forms.onboarding.example/wi-100/w4?token=" + token,
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The status changes only in backend state, so the move from 1 of 3 to 2 of 3 after done
        // proves the list was fetched again.
        packet("w4").addProperty("status", "completed");
        activity.findViewById(R.id.btn_done).performClick();
        // Checking rv_onboarding first keeps text() from reading the progress view before the list
        // screen is back.
        StandInBackend.waitFor(() -> activity.findViewById(R.id.rv_onboarding) != null && "2 of 3 completed".equals(text(R.id.tv_progress)));
        assertEquals("W-4 Tax Form: Completed", rows().get(0));
    }

    @Test
    public void directDepositLooksUpTheBankAndTheSavedFormReachesTheServer() {
        open();
        list().getChildAt(1).performClick();
        // The second row starts a separate activity instead of the web view, and replaying its
        // intent gives the form whatever extras the host passed.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DirectDepositFormActivity.class.getName(), intent.getComponent().getClassName());

        DirectDepositFormActivity form = Robolectric.buildActivity(DirectDepositFormActivity.class, intent).setup().get();
        EditText bank = form.findViewById(R.id.et_bank_name);
        ((EditText) form.findViewById(R.id.et_routing_number)).setText("999999999");
        // The lookup runs on typing, with no button, and an unknown number is reported only
        // through a toast.
        StandInBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No bank found for this routing number.", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_routing_number)).setText("111000025");
        // A known number fills the bank name asynchronously.
        StandInBackend.waitFor(() -> bank.getText().length() > 0);
        assertEquals("First Federal Bank", bank.getText().toString());
        ((EditText) form.findViewById(R.id.et_account_name)).setText("Dana Reyes");
        ((EditText) form.findViewById(R.id.et_account_number)).setText("000123456789");
        form.findViewById(R.id.rb_savings).performClick();
        form.findViewById(R.id.btn_save).performClick();
        // Saving with every field but the SSN must keep the form open and write nothing, as the
        // empty direct_deposit_forms records prove.
        StandInBackend.waitFor(() -> "The ssn is required.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("saved without the SSN", form.isFinishing());
        assertTrue(backend.state().records("direct_deposit_forms").isEmpty());

        ((EditText) form.findViewById(R.id.et_ssn)).setText("123456789");
        form.findViewById(R.id.btn_save).performClick();
        // Finishing is the success signal; the saved record then holds the looked-up bank, the
        // radio choice as lower-case text and the stored user's id, and the dd packet is
        // completed.
        StandInBackend.waitFor(form::isFinishing);
        JsonObject saved = backend.state().records("direct_deposit_forms").get(0);
        assertEquals("First Federal Bank", saved.get("bank_name").getAsString());
        assertEquals("savings", saved.get("account_type").getAsString());
        assertEquals("m1", saved.get("user_id").getAsString());
        assertEquals("completed", packet("dd").get("status").getAsString());
    }
}
