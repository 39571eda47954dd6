package com.lanletia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanletia.helpers.Commons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video player, opened through Commons.showVideoPlayer: it shows the title and loads the video's URL. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void loadsTheVideoUrl() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Commons.showVideoPlayer(caller, "https://files.example/tips.mp4", "Interview tips");
        Intent intent = shadowOf(caller).getNextStartedActivity();

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();

        assertEquals("Interview tips", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = video.findViewById(R.id.web_view);
        assertEquals("https://files.example/tips.mp4", shadowOf(webView).getLastLoadedUrl());
    }
}
