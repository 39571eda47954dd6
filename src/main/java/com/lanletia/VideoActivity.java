/*
 * Plays a video either inside a WebView or in a native VideoView, chosen by the is_url extra,
 * which defaults to true. Callers supply the URL and an optional title through the public extra
 * keys. The web path enables JavaScript and DOM storage and keeps link navigation inside the
 * WebView. The native path attaches a MediaController and toggles a buffering spinner from info
 * events. Landscape goes fullscreen and hides the toolbar, portrait restores both, and onDestroy
 * stops playback.
 */
package com.lanletia;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletia.helpers.Commons;

public class VideoActivity extends AppCompatActivity {

    private static final String TAG = "VideoPlayerAct";
    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_TITLE = "video_title";
    public static final String IS_URL = "is_url";
    VideoView videoView;
    ProgressBar progressBar;
    WebView webView;
    RelativeLayout rlToolbar;
    MediaController mediacontroller;
    /**
     * Kept in step by the MediaController subclass in initVideoViewPlayer through its show and
     * hide overrides.
     */
    boolean isMediaControllerShowing = false;
    /**
     * Position in milliseconds to seek to once the player is prepared; 0 means start playing, any
     * other value means seek and stay paused.
     */
    int videoPosition = 0;
    /**
     * Separate from progressBar: this spinner tracks buffering during playback, while progressBar
     * covers initial loading and page loads.
     */
    ProgressBar videoLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String title = getIntent().getStringExtra(VIDEO_TITLE);
        String video_url = getIntent().getStringExtra(VIDEO_URL);
        // When the extra is absent the default of true sends the URL to the WebView.
        boolean isURL = getIntent().getBooleanExtra(IS_URL, true);
        Log.d(TAG, "Title: " + title);
        Log.d(TAG, "Video Url: " + video_url);
        Log.d(TAG, "isURL: " + isURL);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        rlToolbar = (RelativeLayout) findViewById(R.id.ll_toolbar);
        videoView = (VideoView) findViewById(R.id.video_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);
        videoLoading = (ProgressBar) findViewById(R.id.video_loading);

        // A null title leaves the layout's own text in place.
        if (title != null) {
            tvTitle.setText(title);
        }

        ivBack.setOnClickListener(view -> finish());
        if (isURL)
            initWebView(video_url);
        else
            initVideoPlayer(video_url);

    }

    private void initWebView(String video_url) {
        webView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);

        // Link taps show the spinner and load the URL in this same WebView; returning true stops
        // it from going to another app. onPageFinished hides the spinner again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressBar.setVisibility(View.VISIBLE);
                Log.d(TAG, "shouldOverrideUrlLoading: ");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            // Returning true claims every file request without opening any picker, so pages get no
            // file chooser.
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }
        });

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // An initial scale of 1 together with overview mode and a wide viewport lets the page zoom
        // out to fit its content to the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(video_url);
    }

    private void initVideoPlayer(String video_url) {
        // The controller supplies the playback controls, and requestFocus lets the VideoView
        // receive key events.
        mediacontroller = new MediaController(this);
        videoView.setMediaController(mediacontroller);
        videoView.setVideoURI(Uri.parse(video_url));
        videoView.requestFocus();
        videoView.setOnInfoListener((mediaPlayer, what, extra) -> {
            // Buffering start shows the spinner, and buffering end or the first rendered frame
            // hides it; these codes return true as handled, and all other codes return false.
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    videoLoading.setVisibility(View.VISIBLE);
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    videoLoading.setVisibility(View.GONE);
                    return true;
            }
            return false;
        });

        videoView.setOnCompletionListener(mediaPlayer -> {
            Log.d(TAG, "setOnCompletionListener: ");
        });


        videoView.setOnPreparedListener(mediaplayer -> {
            Log.d(TAG, "setOnPrepare");
            Log.d(TAG, "position: " + videoPosition);
            progressBar.setVisibility(View.GONE);
            // The seek happens before the start-or-pause decision, so a saved position resumes at
            // the right frame.
            videoView.seekTo(videoPosition);
            if (videoPosition == 0) {
                videoView.start();
            } else {
                videoView.pause();
            }
        });

        videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
            progressBar.setVisibility(View.GONE);
            Log.d(TAG, "setOnErrorListener: ");
            // The dialog callback is empty, so an error leaves the user on this screen. Returning
            // false also makes the VideoView call the completion listener, which only logs.
            Commons.displayMaterialAlertDialog(this, "", getString(R.string.something_went_wrong), true, () -> {
            });
            return false;
        });

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The current position is saved under "position" and playback pauses before the activity
        // may be destroyed.
        savedInstanceState.putInt("position", videoView.getCurrentPosition());
        videoView.pause();
    }


    /**
     * Alternative native setup that tracks controller visibility and anchors the controls to the
     * video. Setup exceptions are shown as a toast rather than thrown, playback starts as soon as
     * the video is prepared, and errors produce a toast.
     */
    private void initVideoViewPlayer(String video_url) {
        try {
            mediacontroller = new MediaController(this) {
                @Override
                public void show() {
                    super.show();
                    isMediaControllerShowing = true;
                }

                @Override
                public void hide() {
                    super.hide();
                    isMediaControllerShowing = false;
                }
            };
            mediacontroller.setAnchorView(videoView);
            Uri video = Uri.parse(video_url);
            videoView.setVideoURI(video);
            videoView.setMediaController(mediacontroller);
        } catch (Exception e) {
            Log.d(TAG, "Exeception error: " + e.getMessage());
            Toast.makeText(VideoActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

        videoView.requestFocus();
        videoView.setOnPreparedListener(mediaPlayer -> {
            progressBar.setVisibility(View.GONE);
            videoView.start();
        });
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            Log.d(TAG, "onError: " + what + " // " + extra);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(VideoActivity.this, "Error occurred while playing video", Toast.LENGTH_LONG).show();
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so the player is released while the view
        // still exists; the null check covers a destroy before the layout was bound.
        if (videoView != null)
            videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        int orientation = newConfig.orientation;
        // Orientations other than landscape and portrait leave the fullscreen flag and the toolbar
        // unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlToolbar.setVisibility(View.GONE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlToolbar.setVisibility(View.VISIBLE);
        }
    }

}
