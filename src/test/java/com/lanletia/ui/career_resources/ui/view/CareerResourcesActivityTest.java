package com.lanletia.ui.career_resources.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonObject;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.ui.fragments.CareerResourceViewerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Career resources, opened from the drawer: the list pages through the server's resources, and a PDF opens in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class CareerResourcesActivityTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    @Test
    public void listPagesThroughTheResourcesAndAPdfOpensTheViewer() {
        // The server reads these records on its own threads, so they are changed under the state
        // lock.
        synchronized (backend.state()) {
            // nine more published resources: with the three seeded ones the list is longer than a page of ten
            for (int i = 1; i <= 9; i++) {
                // Each extra copies the first seeded record, so it shares that record's fields and
                // differs only in id and title.
                JsonObject resource = backend.state().records("career_resources").get(0).deepCopy();
                resource.addProperty("_id", "extra" + i);
                resource.addProperty("title", "Guide " + i);
                backend.state().records("career_resources").add(resource);
            }
        }
        // visible() attaches the window, so the RecyclerView lays out rows and has children to
        // count.
        CareerResourcesActivity activity = Robolectric.buildActivity(CareerResourcesActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_career_resources);
        StandInBackend.waitFor(() -> list.getChildCount() > 0);

        // the list is scrolled to its end until the server has no further page
        StandInBackend.waitFor(() -> {
            // Scrolling to the last item is what asks for the next page. The condition runs again
            // on every pass of the wait, so each new page in turn is scrolled to its end.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // A request for page 3 shows paging went past both pages: page 1 holds ten of the
            // twelve records and page 2 the last two.
            return backend.state().requests.stream().anyMatch(r -> r.contains("page=3"));
        });
        // 12 is the three seeded records plus the nine added, so no item was lost or repeated
        // across pages.
        StandInBackend.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(backend.state().requests.stream().anyMatch(r -> r.startsWith("GET v3/api/career-resources/alumni_staffing?status=1&archived=0&page=2&limit=10")));

        list.scrollToPosition(0);
        // After scrolling back, the first row has to be laid out again before its view holder
        // exists.
        StandInBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder handbook = list.findViewHolderForAdapterPosition(0);
        assertEquals("Employee handbook", ((TextView) handbook.itemView.findViewById(R.id.tv_title)).getText().toString());
        handbook.itemView.performClick();

        // Read without waiting, because the click starts the viewer directly.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CareerResourceViewerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("pdf", open.getStringExtra(CareerResourceViewerActivity.KEY_TYPE));
        CareerResourceViewerActivity viewer = Robolectric.buildActivity(CareerResourceViewerActivity.class, open).setup().get();
        assertEquals("Employee handbook", ((MaterialToolbar) viewer.findViewById(R.id.top_app_bar)).getTitle().toString());
        // The viewer doesn't load the PDF address itself. It passes the encoded address to an
        // embedding viewer URL.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode("https://files.alumni-staffing.example/handbook.pdf"),
                shadowOf((WebView) viewer.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
