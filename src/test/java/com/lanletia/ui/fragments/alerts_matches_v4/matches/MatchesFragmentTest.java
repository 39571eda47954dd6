/*
 * Each test sets up member m1 with one saved keyword alert and then goes through open(). open
 * delivers a push to the messaging service, takes the intent from the newest posted notification,
 * and starts MainActivityV4 with it. It waits until the nav host's primary fragment is a
 * MatchesFragment with a view. The backend rule serves the member data and jobs and records each
 * request, and tests edit its state while holding its lock. The row helpers read titles from the
 * RecyclerView's attached children: an alert row has tv_title and a job row has job_title.
 * Assertions check the counts shown, the activity started next, and the backend requests and
 * records.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.matches;

import static com.lanletia.StandInBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.VideoActivity;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Match;
import com.lanletia.models.User;
import com.lanletia.ui.job.job_detail.ui.view.JobDetailActivity;
import com.lanletia.ui.views.MainActivityV4;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches of the saved alerts as a tap on the "new_matches" push opens them in MainActivityV4:
 * counts per alert, an alert's jobs page by page, opening a job (marked read) or its video.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesFragmentTest {

    /**
     * A JUnit rule, so the backend is set up and torn down around each test.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    private ActivityController<MainActivityV4> main;

    @Before
    public void signedInWithAnAlert() {
        // Clears the local database first, so no earlier user or data carries into the test.
        AppController.getInstance().getDBAccess().clearAllData();
        User user = new User();
        user.setUserID("m1");
        user.setEmail("dana.reyes@example.com");
        AppController.getInstance().getDBAccess().storeUser(user);
        synchronized (backend.state()) {
            // "patient" is in the descriptions of jobs 1001 and 1003; m1 has read 1003 already
            backend.state().member("m1").add("keywords_v2", JsonParser.parseString("[{\"keyword\":\"patient\","
                    + "\"search_in\":{\"title\":true,\"description\":true},\"advanced_search\":{\"city\":\"\",\"state\":\"\"}}]"));
            // Every job gets the same dateenter_strg value.
            for (JsonObject job : backend.state().jobs) job.addProperty("dateenter_strg", "05/03/2024");
        }
    }

    @After
    public void close() {
        // main stays null if a test fails before open() builds the activity.
        if (main != null) main.close();
    }

    /** A "new matches" push arrives and the user taps its notification. */
    private View open() {
        // The service instance is created by Robolectric and the message is passed straight to
        // onMessageReceived, as the messaging library would.
        Robolectric.setupService(LanleTiaMessagingService.class).onMessageReceived(new RemoteMessage.Builder("100000000000@fcm.googleapis.com")
                .addData("type", "new_matches").addData("title", "New matches").addData("body", "New jobs match your alerts").build());
        assertTrue(PreferenceHelper.getInstance(AppController.getInstance()).getBoolean("has_new_matches"));
        List<Notification> shown = shadowOf(AppController.getInstance().getSystemService(NotificationManager.class)).getAllNotifications();
        // The shadow unwraps the notification's PendingIntent into the Intent a tap would start.
        Intent tap = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        main = Robolectric.buildActivity(MainActivityV4.class, tap).setup();
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
        // Navigation to the matches destination finishes after setup returns, hence the wait.
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MatchesFragment);
        Fragment matches = host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> matches.getView() != null);
        return matches.requireView();
    }

    private static List<String> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.rv_matches_list);
        List<String> rows = new ArrayList<>();
        // Only children that are currently laid out are read; children with neither title view are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title == null) title = list.getChildAt(i).findViewById(R.id.job_title);
            if (title != null) rows.add(title.getText().toString());
        }
        return rows;
    }

    private static View row(View screen, String title) {
        RecyclerView list = screen.findViewById(R.id.rv_matches_list);
        // A missing title gives index -1, for which getChildAt returns null.
        return list.getChildAt(rows(screen).indexOf(title));
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anAlertShowsItsCountsAndOpeningAnUnreadJobMarksItRead() {
        View screen = open();
        waitFor(() -> rows(screen).equals(List.of("Patient")));
        // Jobs 1001 and 1003 match and 1003 is already read, so 2 are found and 1 is unread.
        assertEquals("2 found, 1 unread", text(row(screen, "Patient"), R.id.tv_found));
        assertEquals("2 matches, 1 unread", text(screen, R.id.tv_matches_count));

        row(screen, "Patient").findViewById(R.id.ll_parent).performClick();
        // Expanding the alert adds its two jobs under the alert row, for three rows.
        waitFor(() -> rows(screen).size() == 3);
        row(screen, "Registered Nurse").findViewById(R.id.view_job_infos).performClick();

        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", ((Match) detail.getSerializableExtra("Job")).getId());
        // The read call for 1001 adds a second job_reads record next to the one for 1003, so no
        // match stays unread.
        waitFor(() -> backend.state().requests.contains("GET v2/app/jobs/read/m1/1001"));
        assertEquals(2, backend.state().records("job_reads").size());
        assertEquals("2 matches, 0 unread", text(screen, R.id.tv_matches_count));
    }

    @Test
    public void aJobsVideoOpensTheVideoPlayer() {
        synchronized (backend.state()) {
            // Job index 2 gets the video; the test expects it among the alert's matches.
            backend.state().jobs.get(2).addProperty("video_url", "https://videos.example.com/billing-team");
        }
        View screen = open();
        waitFor(() -> rows(screen).equals(List.of("Patient")));
        row(screen, "Patient").findViewById(R.id.ll_parent).performClick();
        waitFor(() -> rows(screen).contains("Medical Billing Specialist"));

        row(screen, "Medical Billing Specialist").findViewById(R.id.rl_video).performClick();
        Intent video = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://videos.example.com/billing-team", video.getStringExtra(VideoActivity.VIDEO_URL));
    }

    /** Opens the "Patient" alert, which has more matches than one page, and scrolls to its end. */
    private RecyclerView scrollToTheEndOfALongAlert(Runnable beforeScrolling) {
        synchronized (backend.state()) {
            // Eleven copies of job 0 with ids "301" to "3011" are added, so the alert has more
            // matches than one page.
            for (int i = 1; i <= 11; i++) {
                JsonObject job = backend.state().jobs.get(0).deepCopy();
                job.addProperty("Id", "30" + i);
                job.addProperty("job_title", "Patient Care Tech " + i);
                backend.state().jobs.add(job);
            }
        }
        View screen = open();
        waitFor(() -> rows(screen).equals(List.of("Patient")));
        row(screen, "Patient").findViewById(R.id.ll_parent).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_matches_list);
        // After the first page the adapter holds 11 items.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        beforeScrolling.run();

        NestedScrollView scroll = screen.findViewById(R.id.scroll_view);
        // Scrolls to the bottom of the scroll view's content child.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
        // what a frame drawn after the scroll does
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        return list;
    }

    @Test
    public void scrollingToTheEndOfAnOpenAlertLoadsItsNextPage() {
        RecyclerView list = scrollToTheEndOfALongAlert(() -> { });
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        // At least two search requests were made: the first page and the next one.
        assertTrue(backend.state().requests.stream().filter("POST v2/api/jobs/search"::equals).count() >= 2);
    }

    @Test
    public void aNextPageThatFailsIsReportedAndItsLoadingRowRemoved() {
        // Stopping the server before the scroll makes the next-page request fail.
        RecyclerView list = scrollToTheEndOfALongAlert(() -> backend.server.stop());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The count is back to the first page's 11: the loading row is gone and nothing was added.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutSavedAlertsTheNoMatchesViewShows() {
        synchronized (backend.state()) {
            // With keywords_v2 removed, member m1 has no saved alert.
            backend.state().member("m1").remove("keywords_v2");
        }
        View screen = open();
        waitFor(() -> screen.findViewById(R.id.view_no_match).getVisibility() == View.VISIBLE);
        assertTrue(rows(screen).isEmpty());
    }
}
