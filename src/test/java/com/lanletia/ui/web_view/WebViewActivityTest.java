/*
 * Runs the in-app browser activity under Robolectric through one ordered flow: start it with a
 * web_url extra, hand its WebViewClient a PDF link and then a plain link, and click Done. Each
 * assertion reads state right after its step, so the order matters: getNextStartedActivity pops
 * the viewer intent, and getLastLoadedUrl holds only the newest load.
 */
package com.lanletia.ui.web_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lanletia.R;
import com.lanletia.ui.fragments.CareerResourceViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The in-app browser opened with web_url: it loads the page, sends a PDF link to the viewer, and Done returns OK. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlSendsPdfsToTheViewerAndDoneReturnsOk() {
        Intent intent = new Intent().putExtra("web_url", "https://jobs.alumni-staffing.example/refer?ambassador[email]=dana.reyes@example.com");
        // setup() takes the activity through create, start and resume, so the load made while
        // starting has happened before the first check.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("https://jobs.alumni-staffing.example/refer?ambassador[email]=dana.reyes@example.com", shadowOf(webView).getLastLoadedUrl());

        // The client is called as the WebView would call it on a tap; for this PDF link it must
        // start the viewer with type pdf and the link, not load the link itself.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://files.example/policy.pdf"));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(CareerResourceViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("pdf", viewer.getStringExtra(CareerResourceViewerActivity.KEY_TYPE));
        assertEquals("https://files.example/policy.pdf", viewer.getStringExtra(CareerResourceViewerActivity.KEY_DOCUMENT_URL));

        // A link to an ordinary page must load in the same WebView instead.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://jobs.alumni-staffing.example/next"));
        assertEquals("https://jobs.alumni-staffing.example/next", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.btn_done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** A link tapped on the page. */
    private static WebResourceRequest request(String url) {
        // Only getUrl carries the test's value; the other answers describe a main-frame GET tapped
        // by the user, with no redirect and no headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
