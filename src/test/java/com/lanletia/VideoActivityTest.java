/*
 * Checks the hand-off from the career resource viewer to the video player. The viewer, given a
 * video resource, starts another activity and finishes. The intent it started is then fed to
 * VideoActivity, whose title view and web view must reflect the extras.
 */
package com.lanletia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanletia.ui.fragments.CareerResourceViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video player, as a career resource video reaches it (the viewer hands it to
 * Commons.showVideoPlayer): it shows the title and loads the video's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void loadsTheVideoUrl() {
        Intent resource = new Intent()
                .putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_NAME, "Interview tips")
                .putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_URL, "https://files.example/tips.mp4")
                .putExtra(CareerResourceViewerActivity.KEY_TYPE, "video");
        CareerResourceViewerActivity viewer = Robolectric.buildActivity(CareerResourceViewerActivity.class, resource).setup().get();
        // The viewer doesn't show videos itself: it starts the player and finishes at once, which
        // isFinishing confirms.
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertTrue(viewer.isFinishing());

        // Built from the viewer's own intent, so the test covers the extras the viewer passes on,
        // not ones made up here.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        assertEquals("Interview tips", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = video.findViewById(R.id.web_view);
        // Robolectric's WebView shadow records the last URL passed to loadUrl without fetching
        // anything.
        assertEquals("https://files.example/tips.mp4", shadowOf(webView).getLastLoadedUrl());
    }
}
