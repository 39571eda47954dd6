package com.lanletia.ui.fragments.dashboard_v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.SplashActivity;
import com.lanletia.StandInBackend;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel;
import com.lanletia.ui.views.MainActivityV4;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The home dashboard as the program reaches it: SplashActivity routes a returning user to
 * MainActivityV4, whose navigation host starts with DashboardFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    private static final String ON_DEMAND_ID = "com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id";
    private static final String ON_DEMAND_TOKEN = "com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_token";

    @Rule
    public StandInBackend backend = new StandInBackend();

    private PreferenceHelper prefs;

    @Before
    public void freshInstall() {
        AppController.getInstance().getDBAccess().clearAllData();
        prefs = PreferenceHelper.getInstance(AppController.getInstance());
    }

    /** A returning user: the local user, the first launch done, the on-demand account signed in. */
    private void returningUser(String firstName) {
        User user = new User();
        user.setUserID("m1");
        user.setEmail("dana.reyes@example.com");
        user.setFirstName(firstName);
        AppController.getInstance().getDBAccess().storeUser(user);
        prefs.save("alumni_staffing_first_launch", "false");
        backend.state().tokens.put("od-token-m1", "m1");
        prefs.save(ON_DEMAND_ID, "m1");
        prefs.save(ON_DEMAND_TOKEN, "od-token-m1");
    }

    /** Runs SplashActivity's routing and starts the main screen with the intent it sends. */
    private MainActivityV4 start() {
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get());
        StandInBackend.waitFor(() -> splash.peekNextStartedActivity() != null);
        Intent next = splash.getNextStartedActivity();
        assertEquals(MainActivityV4.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivityV4.class, next).setup().get();
    }

    private static String tile(RecyclerView tiles, int index) {
        View item = tiles.getChildAt(index);
        TextView count = item.findViewById(R.id.tv_tile_count);
        String label = ((TextView) item.findViewById(R.id.tv_tile_label)).getText().toString();
        return count.getVisibility() == View.VISIBLE ? label + " " + count.getText() : label;
    }

    @Test
    public void returningUserSeesTheTilesTheSettingsAllowWithTheServersCounts() {
        returningUser("Dana");
        synchronized (backend.state()) {
            backend.state().company("alumni_staffing").getAsJsonObject("app_settings").addProperty("is_show_dashboard_shift", true);
            backend.state().member("m1").addProperty("industryID", "healthcare");
            // TimeSheetData reads created_at as epoch millis
            for (com.google.gson.JsonObject sheet : backend.state().timesheets) sheet.addProperty("created_at", 1714996800000L);
        }
        new ProfileViewModel(AppController.getInstance()).updateUserProfile(
                new UserProfile("m1", "Dana", "Reyes", "dana.reyes@example.com", "+15125550123", "", "", "", "", 0));

        MainActivityV4 main = start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        StandInBackend.waitFor(() -> tiles.getChildCount() == 6 && tile(tiles, 2).equals("Shifts 2")
                && tile(tiles, 3).startsWith("Job Board ") && tile(tiles, 4).equals("Timekeeping 1"));

        assertEquals("Messages", tile(tiles, 0));
        assertEquals("Refer a Friend", tile(tiles, 1));
        assertEquals("Job Board 2", tile(tiles, 3));
        assertEquals("My Pay", tile(tiles, 5));
        TextView onboarding = main.findViewById(R.id.tv_onboarding_label);
        assertEquals(String.format(main.getString(R.string.please_complete_onboarding), 2), onboarding.getText().toString());
        TextView welcome = main.findViewById(R.id.tv_welcome);
        assertEquals(main.getString(R.string.welcome_back) + " Dana!", welcome.getText().toString());
        assertTrue(backend.state().requests.contains("GET api/user/account/v2"));
    }
}
