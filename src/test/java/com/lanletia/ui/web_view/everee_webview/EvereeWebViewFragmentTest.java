/*
 * Reaches the My pay screen as a user does. The @Before seeds the rule's state with a returning
 * user, payroll settings on the company and a payroll worker id on the member. openMyPay then
 * starts the app, taps the My Pay tile and returns the fragment that replaced the dashboard. The
 * tests check that screen and the backend's records and request log.
 */
package com.lanletia.ui.web_view.everee_webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.ui.fragments.dashboard_v4.DashboardFragment;
import com.lanletia.ui.views.MainActivityV4;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The payroll "My pay" view as the program opens it: the dashboard's My pay tile, when the
 * company's pay history provider is not TempWorks, opens an embedded session for the worker's
 * payroll id and loads its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class EvereeWebViewFragmentTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    private MainActivityV4 main;

    @Before
    public void returningEvereeWorker() {
        // The settings below extend the company and member this call seeds, so it has to run
        // first.
        backend.returningUser("Dana");
        JsonObject settings = backend.state().company("alumni_staffing").getAsJsonObject("app_settings");
        settings.addProperty("pay_history_provider", "everee");
        // The second test removes this token to reach the branch that asks for no session.
        settings.addProperty("everee_api_token", "cGF5cm9sbC1rZXk=");
        settings.addProperty("everee_tenant_company_id", "tenant-77");
        backend.state().member("m1").addProperty("everee_worker_id", "ew-5150");
    }

    /** Runs SplashActivity's routing, starts the main screen and taps the dashboard's My pay tile. */
    private Fragment openMyPay() {
        main = StandInBackend.start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        // The tiles are bound after the dashboard loads, so the click waits until a child labelled
        // My Pay is on screen.
        StandInBackend.waitFor(() -> tile(tiles, "My Pay") != null);
        tile(tiles, "My Pay").performClick();
        StandInBackend.waitFor(() -> !(current() instanceof DashboardFragment));
        return current();
    }

    private Fragment current() {
        // The screen in view sits two managers down: the activity's primary navigation fragment
        // holds the screens in its child manager, and that manager's primary fragment is the one
        // shown.
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Looks only at the children the RecyclerView has laid out; it gives null when none matches,
     * which keeps the waitFor above polling.
     */
    private static View tile(RecyclerView tiles, String label) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView text = tiles.getChildAt(i).findViewById(R.id.tv_tile_label);
            if (label.equals(text.getText().toString())) return tiles.getChildAt(i);
        }
        return null;
    }

    @Test
    public void myPayLoadsTheEmbeddedSessionOfTheWorkersPayrollId() {
        Fragment myPay = openMyPay();
        assertTrue(myPay instanceof EvereeWebViewFragment);
        WebView web = myPay.requireView().findViewById(R.id.web_view);
        StandInBackend.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        JsonObject session = backend.state().records("everee_sessions").get(0);
        assertEquals("ew-5150", session.get("workerId").getAsString());
        assertEquals("WORKER_HOME", session.get("experience").getAsString());
        // The loaded URL is the server's base URL, then embedded/, then the session_id the backend
        // recorded for the request.
        assertEquals(backend.server.baseUrl() + "embedded/" + session.get("session_id").getAsString(), shadowOf(web).getLastLoadedUrl());
        // The session request must come after the last account fetch; a missing session request
        // gives -1 and fails this check.
        assertTrue(backend.state().requests.indexOf("POST api/v2/embedded/session") > backend.state().requests.lastIndexOf("GET api/user/account/v2"));
    }

    @Test
    public void withoutAPayrollTokenNoSessionIsAskedForAndTheUserIsTold() {
        backend.state().company("alumni_staffing").getAsJsonObject("app_settings").remove("everee_api_token");

        Fragment myPay = openMyPay();
        // Waiting for the toast ensures the fragment has handled the missing token before the
        // checks below run.
        StandInBackend.waitFor(() -> "Everee token is null".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.GONE, myPay.requireView().findViewById(R.id.progress_bar).getVisibility());
        assertEquals(null, shadowOf((WebView) myPay.requireView().findViewById(R.id.web_view)).getLastLoadedUrl());
        assertFalse(backend.state().requests.contains("POST api/v2/embedded/session"));
    }
}
