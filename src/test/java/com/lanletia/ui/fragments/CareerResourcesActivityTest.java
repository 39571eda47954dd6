/*
 * Starts CareerResourcesActivity and waits until the backend's three published resources are bound
 * and the second row is laid out. It then clicks that video row and checks that the intent it
 * starts carries the type "video" and the file URL as extras.
 */
package com.lanletia.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.StandInBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older career resources list: the server's published resources, and a video opens the viewer. */
@RunWith(RobolectricTestRunner.class)
public class CareerResourcesActivityTest {

    @Rule
    public StandInBackend backend = new StandInBackend();

    @Test
    public void listsThePublishedResources() {
        CareerResourcesActivity activity = Robolectric.buildActivity(CareerResourcesActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_career_resources);
        // The adapter count can reach 3 before layout happens, so the view holder check makes sure
        // row 1 exists before it is read.
        StandInBackend.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);

        RecyclerView.ViewHolder video = list.findViewHolderForAdapterPosition(1);
        assertEquals("Interview tips", ((TextView) video.itemView.findViewById(R.id.tv_title)).getText().toString());
        video.itemView.performClick();

        // Robolectric records an activity start instead of launching it, so getNextStartedActivity
        // returns the intent the click produced.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("video", open.getStringExtra(CareerResourceViewerActivity.KEY_TYPE));
        assertEquals("https://files.alumni-staffing.example/interview-tips.mp4", open.getStringExtra(CareerResourceViewerActivity.KEY_DOCUMENT_URL));
    }
}
