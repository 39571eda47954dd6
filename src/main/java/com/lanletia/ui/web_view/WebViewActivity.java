/*
 * Shows a web page in a WebView and answers the page's file-upload requests. The URL comes from
 * the "web_url" intent extra or from the view model's embeddedUrlLiveData, and each one
 * (re)initialises the WebView. Links ending in a PDF extension open in
 * CareerResourceViewerActivity; other links load in place. When the page opens a file chooser, its
 * callback is kept in uploadMessage and a dialog offers browsing documents or taking a photo.
 * Photos go through camera and, below Android Q, storage permission requests before the capture
 * intent. The callback is answered by the launcher results, by a permission refusal, or with null
 * when the dialog closes without a choice.
 */
package com.lanletia.ui.web_view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;
import com.lanletia.databinding.ActivityWebViewBinding;
import com.lanletia.firebase.DashboardNotificationController;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.ui.fragments.CareerResourceViewerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WebViewActivity extends AppCompatActivity {

    private static final String TAG = "WebViewActivity";
    public static final String WORKER_HOME = "worker_home";
    public static final String PAYMENT_HISTORY = "payment_history";
    /**
     * Set when the user picks an option, so the dialog's dismiss listener does not answer null
     * while the chosen flow still owns uploadMessage.
     */
    boolean hasSelectItem = false;

    /**
     * parseResult turns the picker result into a Uri array, or null when the result code is not
     * OK, so a cancelled pick also answers the page.
     */
    ActivityResultLauncher<Intent> selectFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // No pending chooser request means there is no one to answer.
                if (this.uploadMessage==null) return;

                this.uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
            });

    ActivityResultLauncher<Intent> imageCaptureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled capture answers null so the page does not receive a URI for an
                // empty file.
                if (this.uploadMessage==null) return;
                Log.d(TAG, "mCameraPhotoPath = "+this.mCameraPhotoPath);
                Uri[] results = null;
                // mCameraPhotoPath carries a "file:" prefix from dispatchTakePictureIntent, so
                // Uri.parse gives a file-scheme URI of the photo's absolute path.
                if (result.getResultCode()==Activity.RESULT_OK && this.mCameraPhotoPath!=null) {
                    results = new Uri[]{Uri.parse(this.mCameraPhotoPath)};
                }

                this.uploadMessage.onReceiveValue(results);

            });

    /**
     * Filled by checkCameraPermission; the camera callback overwrites cameraPermissionNotGranted
     * with the user's answer before chaining to the storage request.
     */
    boolean storagePermissionNotGranted, cameraPermissionNotGranted;

    /**
     * Reached either directly, when only storage was missing, or after the camera request; the
     * capture starts only if storage is granted and camera was not refused.
     */
    ActivityResultLauncher<String> storagePermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            b -> {
                if (b && !cameraPermissionNotGranted){
                    dispatchTakePictureIntent();
                } else {
                    Toast.makeText(this, "Please allow permission to proceed", Toast.LENGTH_LONG).show();
                    // Answering null and dropping the callback ends this chooser request so the
                    // page can open another.
                    this.uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            });

    ActivityResultLauncher<String> cameraPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            b -> {
                // Storage is requested after the camera answer even when camera was refused; the
                // storage callback then starts the camera only if both are granted.
                if (storagePermissionNotGranted){
                    // Records the camera answer for the storage callback, which decides whether to
                    // start the capture.
                    cameraPermissionNotGranted = !b;
                    storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (b){
                    dispatchTakePictureIntent();
                } else {
                    Toast.makeText(this, "Please allow permission to proceed", Toast.LENGTH_LONG).show();
                    this.uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            });

    /**
     * Lambda parameters below are also named b, which is why the binding is reached through this.b
     * inside them.
     */
    private ActivityWebViewBinding b;
    private WebViewActivityViewModel viewModel;
    private String url;
    private String mCameraPhotoPath;
    public ValueCallback<Uri[]> uploadMessage;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        viewModel = new ViewModelProvider(this).get(WebViewActivityViewModel.class);
        // Observers are registered before initViews, so a URL from the view model and one from the
        // intent both end in initWebView; whichever runs last decides the page shown.
        initObservers();
        initViews();
        BasicUtils.setSystemToolbarColor(this);
        b.rlToolbar.setBackgroundColor(BasicUtils.getToolbarColor());

        b.btnDone.setTextColor(BasicUtils.getToolbarIconColor());
        b.ivRefresh.setColorFilter(BasicUtils.getToolbarIconColor());

        new DashboardNotificationController().initClearNotification("show_link", null);

    }

    private void initObservers() {
        // Here b is the Boolean from the view model, not the binding.
        viewModel.showProgressBarLiveData.observe(this, b -> {
            if (b){
                this.b.progressBar.setVisibility(View.VISIBLE);
            } else {
                this.b.progressBar.setVisibility(View.GONE);
            }
        });

        // Each emitted URL reinstalls the clients and reloads the WebView.
        viewModel.embeddedUrlLiveData.observe(this, url -> {
            this.url = url;
            initWebView();
        });

        viewModel.errorMessageLiveData.observe(this, s -> {
            // Null messages are ignored, so posting null clears nothing on screen.
            if (s!=null){
                Toast.makeText(this, s, Toast.LENGTH_LONG).show();
            }
        });

    }

    private void initViews() {
       String newUrl = getIntent().getStringExtra("web_url");
       if (newUrl!=null){
           this.url = newUrl;
           initWebView();
       }

        // Done reports RESULT_OK to the caller regardless of what the page did.
        b.btnDone.setOnClickListener(view -> {
            setResult(Activity.RESULT_OK);
            finish();
        });

        b.ivRefresh.setOnClickListener(view -> {
            // The bar is hidden again by onPageFinished when the reload ends.
            b.progressBar.setVisibility(View.VISIBLE);
            b.webView.reload();
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        b.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                b.progressBar.setVisibility(View.VISIBLE);
                String webUrl = request.getUrl().toString();
                Log.d(TAG, "shouldOverrideUrlLoading: "+webUrl);
                String ext = Commons.getExtension(webUrl);
                Log.d(TAG, "extension: "+ext);
                if (ext!=null && ext.equals("pdf")) {
                    b.progressBar.setVisibility(View.GONE);
                    Intent intent = new Intent(WebViewActivity.this, CareerResourceViewerActivity.class);
                    intent.putExtra(CareerResourceViewerActivity.KEY_TYPE, "pdf");
                    intent.putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_URL, webUrl);
                    intent.putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_NAME, "");
                    startActivity(intent);
                } else {
                    view.loadUrl(webUrl);
                }

               return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                b.progressBar.setVisibility(View.GONE);
                Log.d(TAG, "onPageFinished");
            }

        });

        b.webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app will answer this callback later.
                uploadMessage = filePathCallback;
                showChooserDialog();

                return true;
            }
        });
        b.webView.getSettings().setLoadsImagesAutomatically(true);
        b.webView.getSettings().setJavaScriptEnabled(true);
        b.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        b.webView.getSettings().setDomStorageEnabled(true);
        b.webView.getSettings().setAllowContentAccess(true);
        b.webView.getSettings().setAllowFileAccess(true);
        b.webView.setInitialScale(1);
        b.webView.getSettings().setLoadWithOverviewMode(true);
        b.webView.getSettings().setUseWideViewPort(true);
        b.webView.loadUrl(url);

    }

    private void showChooserDialog() {
        // Reset for each dialog, since the flag from a previous chooser must not suppress this
        // one's null answer.
        hasSelectItem = false;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_onboarding_select_file, null);
       AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setView(view)
                .show();

       // Closing the dialog without a choice answers null, otherwise the page's chooser would stay
       // pending.
       dialog.setOnDismissListener(dialogInterface -> {
           if (!hasSelectItem){
               Log.d(TAG, "Dismiss: onReceiveValue(null)");
               uploadMessage.onReceiveValue(null);
               uploadMessage = null;
           }
       });

       view.findViewById(R.id.ll_browse).setOnClickListener(clickedView -> {
           // Set before dismiss, because dismiss fires the listener above synchronously enough
           // that it must see the choice.
           hasSelectItem = true;
          openDefaultChooser();
          dialog.dismiss();
       });

        view.findViewById(R.id.ll_take_photo).setOnClickListener(clickedView -> {
            hasSelectItem = true;
            checkCameraPermission();
            dialog.dismiss();
        });

    }



    private void openDefaultChooser() {
        String[] mimeTypes = {"application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                "text/plain",
                "application/pdf",
                "image/*"};

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        selectFileLauncher.launch(intent);

    }


    /**
     * Storage counts as missing only below Android Q; from Q on the flag is always false. Cases:
     * both present starts the capture; camera missing asks camera first; only storage missing asks
     * storage. Example on API 28 with neither granted: the camera request runs, its callback sees
     * storage missing, records the camera answer and asks storage. The storage callback then
     * starts the capture only if both were granted.
     */
    private void checkCameraPermission() {
        storagePermissionNotGranted =  ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT<Build.VERSION_CODES.Q;
        cameraPermissionNotGranted = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        Log.d(TAG, "storagePermission: "+storagePermissionNotGranted);
        Log.d(TAG, "checkCameraPermission: "+cameraPermissionNotGranted);

        if (!cameraPermissionNotGranted && !storagePermissionNotGranted){
            dispatchTakePictureIntent();
        }
        else {
            if (cameraPermissionNotGranted){
                cameraPermission.launch(Manifest.permission.CAMERA);
            } else {
                storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        }

    }




    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Log.d(TAG, "dispatchTakePictureIntent: ");
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.d(TAG, "dispatchTakePictureIntent: createImage() = "+ex.getMessage());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
               // The FileProvider URI, built with the authority from the content_provider string,
               // is passed as EXTRA_OUTPUT so the camera app writes the full-size image into the
               // file. mCameraPhotoPath keeps the file: path that the capture result hands back.
               Uri photoURI = FileProvider.getUriForFile(this,
                        getString(R.string.content_provider),
                        photoFile);
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                Log.d(TAG, "photoFile: "+photoFile.getAbsolutePath());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            // The capture is launched even when no file was created, in which case no EXTRA_OUTPUT
            // is set.
            imageCaptureLauncher.launch(takePictureIntent);
        } else {
            Commons.displayMaterialAlertDialog(this, "", "dispatchTakePictureIntent: null resolve activity", true, () -> {
            });
        }
    }

    /**
     * createTempFile adds random characters between prefix and suffix, so names like
     * JPEG_<yyyyMMdd_HHmmss>_<random>.jpg stay unique within one second. If getExternalFilesDir
     * returns null, Java places the file in the default temporary directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    @Override
    public void onBackPressed() {
        if (b.webView.canGoBack()){
            b.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
