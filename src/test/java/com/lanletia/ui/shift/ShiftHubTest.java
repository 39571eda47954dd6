/*
 * Signs worker m1 in by putting a token into the backend state and saving the same token in
 * preferences, then starts ShiftHostActivity with a profile extra, as the dashboard does. It
 * checks that the accepted-shift list shows the expected title and that the backend recorded a
 * request to the accepted-shifts endpoint. The backend keeps each request as a plain string, so
 * the check is a prefix match.
 */
package com.lanletia.ui.shift;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shift hub as the dashboard's Shifts tile opens it (ShiftHostActivity with the worker's
 * profile), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ShiftHubTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Gathers the text of every TextView under a view, depth first, one per line, so an assertion
     * can search a whole list without knowing its row layout. A view that is neither a TextView
     * nor a ViewGroup adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void hubShowsTheAcceptedShifts() {
        // The token map belongs to the backend state and is read by it, so the write holds that
        // state's lock. The preference saved next must name the same token for requests to be
        // treated as m1's.
        synchronized (backend.state()) {
            backend.state().tokens.put("tok-m1", "m1");
        }
        PreferenceHelper.getInstance(AppController.getInstance())
                .save("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token", "tok-m1");
        Profile profile = new Profile();
        profile.setUserId("m1");
        profile.setIndustry("ind-warehouse");
        Intent intent = new Intent(AppController.getInstance(), ShiftHostActivity.class).putExtra("profile", profile);
        ShiftHostActivity host = Robolectric.buildActivity(ShiftHostActivity.class, intent).setup().get();

        // The list fills only after the network reply, so the condition needs the view, its
        // adapter and at least one item before the test goes on.
        StandInBackend.waitFor(() -> {
            RecyclerView list = host.findViewById(R.id.rv_my_shift);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = host.findViewById(R.id.rv_my_shift);
        // Measuring and laying out at 1000 by 2000 makes the RecyclerView bind its rows, so their
        // TextViews exist for texts to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(texts(list).contains("Warehouse Associate"));
        assertTrue(backend.state().requests.stream().anyMatch(r -> r.startsWith("GET api/shifts/accepted/v2")));
    }
}
