/*
 * Reads the three extras, sets the toolbar title and back action, then branches on the type.
 * showImage and showPage share the layout's progress bar and hide it once loading ends, on success
 * or on error. A video hands off and closes this screen at once.
 */
package com.lanletia.ui.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletia.databinding.ActivityCareerResourcesViewerBinding;
import com.lanletia.helpers.Commons;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Shows one career resource or linked document under its name: a picture in the image view, a PDF
 * through an online document viewer, any other document or link as a web page; a video goes on to
 * the video player.
 */
public class CareerResourceViewerActivity extends AppCompatActivity {

    /**
     * Extra keys for callers; a missing extra reads as null.
     */
    public static final String KEY_DOCUMENT_NAME = "document_name";
    public static final String KEY_DOCUMENT_URL = "document_url";
    public static final String KEY_TYPE = "type";

    private static final String PDF_VIEWER_URL = "https://docs.google.com/gview?embedded=true&url=";

    private ActivityCareerResourcesViewerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCareerResourcesViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String name = getIntent().getStringExtra(KEY_DOCUMENT_NAME);
        String url = getIntent().getStringExtra(KEY_DOCUMENT_URL);
        String type = getIntent().getStringExtra(KEY_TYPE);

        binding.topAppBar.setTitle(name);
        binding.topAppBar.setNavigationOnClickListener(view -> finish());

        // Matching is exact and case-sensitive, so "PDF" or a null type falls through to the plain
        // page branch.
        if ("video".equals(type)) {
            Commons.showVideoPlayer(this, url, name);
            finish();
        } else if ("image".equals(type)) {
            showImage(url);
        } else if ("pdf".equals(type)) {
            // Uri.encode escapes the whole address so its own ? and & stay inside the viewer's url
            // parameter: a/b.pdf?v=2 becomes a%2Fb.pdf%3Fv%3D2.
            showPage(PDF_VIEWER_URL + Uri.encode(url));
        } else {
            showPage(url);
        }
    }

    private void showImage(String url) {
        // Only the image view shows in this branch; the web view is hidden.
        binding.webView.setVisibility(View.GONE);
        binding.ivImage.setVisibility(View.VISIBLE);
        Picasso.get().load(url).into(binding.ivImage, new Callback() {
            @Override
            public void onSuccess() {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showPage(String url) {
        // Settings go in before loadUrl so the first load uses them; wide viewport with overview
        // mode lays the page out at full width and zooms out to fit.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl(url);
    }
}
