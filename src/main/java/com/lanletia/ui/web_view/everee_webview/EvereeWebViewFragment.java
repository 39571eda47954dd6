/*
 * Shows an embedded session page in a WebView and connects the page's file uploads to Android's
 * document picker and camera. When the view is created, it asks the activity-scoped view model for
 * a worker-home session and observes its progress, error and URL LiveData. Each URL that arrives
 * configures and loads the WebView. When the page asks for a file, the pending callback is kept in
 * uploadMessage and a dialog offers browsing or taking a photo. The photo path chains camera and
 * storage permission requests, creates a temp image file and launches capture. Each path ends by
 * handing URIs or null to that callback.
 */
package com.lanletia.ui.web_view.everee_webview;

import android.Manifest;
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
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;
import com.lanletia.databinding.FragmentEvereeWebviewBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.ui.fragments.CareerResourceViewerActivity;
import com.lanletia.ui.web_view.WebViewActivityViewModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EvereeWebViewFragment extends Fragment {

    /**
     * Set in onCreateView and read by every callback below, so those callbacks assume the view
     * exists.
     */
    private FragmentEvereeWebviewBinding b;
    private NavController navController;
    private WebViewActivityViewModel viewModel;

    private static final String TAG = "EvereeWebViewFragment";

    /**
     * Pending file-chooser callback from the page; the WebView expects one onReceiveValue call per
     * request, with URIs or null, and several branches clear it afterwards.
     */
    public ValueCallback<Uri[]> uploadMessage;

    /**
     * A "file:"-prefixed absolute path of the latest temp photo, written by
     * dispatchTakePictureIntent and read back by imageCaptureLauncher.
     */
    private String mCameraPhotoPath;

    /**
     * Set when the user taps a dialog option, so the dismiss listener does not cancel the pending
     * upload.
     */
    boolean hasSelectItem = false;

    /**
     * The launchers are registered as field initialisers because registerForActivityResult must
     * run before the fragment is started; parseResult turns the result code and data into URIs, or
     * null on cancel.
     */
    ActivityResultLauncher<Intent> selectFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(uploadMessage==null) return;
        uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(),result.getData()));
    });

    ActivityResultLauncher<Intent> imageCaptureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if(uploadMessage==null) return;
        Uri[] uris = null;
        Log.d(TAG, "mCameraPhotoPath = " + mCameraPhotoPath);
        // A cancelled capture, or a file that could not be created, delivers null, so the page
        // sees no selection.
        if (mCameraPhotoPath != null && result.getResultCode() == Activity.RESULT_OK) {
            uris = new Uri[]{Uri.parse(mCameraPhotoPath)};
        }
        uploadMessage.onReceiveValue(uris);
    });

    /**
     * Reached either straight from checkCameraPermission or after camera was granted; a grant
     * opens the camera and a denial resolves the upload with null.
     */
    ActivityResultLauncher<String> storagePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), aBoolean -> {
        if (aBoolean) {
            dispatchTakePictureIntent();
        } else {
            Toast.makeText(b.getRoot().getContext(), "Please allow permission to proceed", Toast.LENGTH_LONG).show();
            uploadMessage.onReceiveValue(null);
            uploadMessage=null;
        }
    });
    /**
     * Filled in by checkCameraPermission before any request is launched; the camera result reads
     * storagePermissionNotGranted to decide whether storage must be asked next.
     */
    boolean storagePermissionNotGranted,cameraPermissionNotGranted;

    /**
     * Camera is asked for first; if it is granted and storage is also missing, storage is asked
     * for next, and its result decides whether the camera opens.
     */
    ActivityResultLauncher<String> cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), aBoolean -> {
        if (aBoolean && storagePermissionNotGranted) {
            storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        else if (aBoolean){
            dispatchTakePictureIntent();
        }else {
            Toast.makeText(b.getRoot().getContext(), "Please allow permission to proceed", Toast.LENGTH_LONG).show();
            uploadMessage.onReceiveValue(null);
            uploadMessage=null;
        }
    });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentEvereeWebviewBinding.inflate(inflater, container, false);

        return b.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity makes the fragment share one view model instance with its
        // host activity.
        viewModel = new ViewModelProvider(requireActivity()).get(WebViewActivityViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        BasicUtils.setSystemToolbarColor(getActivity());
        b.ivBack.setOnClickListener(v -> {
            navController.popBackStack();
        });
        initObservers();
    }

    private void initObservers() {
        // Issued on every view creation, so coming back to this screen requests a fresh session;
        // true selects WORKER_HOME.
        viewModel.createEmbeddedSession(true);

        viewModel.showProgressBarLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean)
                b.progressBar.setVisibility(View.VISIBLE);
            else
                b.progressBar.setVisibility(View.GONE);

        });
        // LiveData replays its last value to a new observer, so a recreated view also reloads the
        // previous URL before any new one arrives.
        viewModel.embeddedUrlLiveData.observe(getViewLifecycleOwner(), this::initWebView);
        viewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), s -> {
            if (s != null)
                Toast.makeText(b.getRoot().getContext(), s, Toast.LENGTH_LONG).show();
        });
    }


    private void initWebView(String embeddedURl) {
        b.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // Every navigation is taken over. A URL whose extension is "pdf", for example
            // ".../payslip.pdf", opens in the document viewer activity, and any other URL is
            // loaded into this same WebView by hand. Both cases return true, so the WebView never
            // loads on its own.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                b.progressBar.setVisibility(View.VISIBLE);
                String url = request.getUrl().toString();
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);

                String extension = Commons.getExtension(url);
                Log.d(TAG, "extension: " + extension);
                if (extension != null) {
                    if (extension.equals("pdf")) {

                        // No page load follows the viewer launch, so the spinner shown above is
                        // hidden here.
                        b.progressBar.setVisibility(View.GONE);
                        Intent intent = new Intent(b.getRoot().getContext(), CareerResourceViewerActivity.class);
                        intent.putExtra(CareerResourceViewerActivity.KEY_TYPE,"pdf");
                        intent.putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_URL, url);
                        intent.putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_NAME, "");
                        startActivity(intent);
                        return true;
                    }
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                b.progressBar.setVisibility(View.GONE);
                Log.d(TAG, "onPageFinished");
                Log.d(TAG, "creating webMessagePorts for everee");

                // A new channel is made after each page load. Port 0 stays with the app and only
                // logs incoming messages, while port 1 is transferred to the page inside the
                // posted message.
                WebMessagePort[] webMessagePorts = b.webView.createWebMessageChannel();
                webMessagePorts[0].setWebMessageCallback(new WebMessagePort.WebMessageCallback() {
                    @Override
                    public void onMessage(WebMessagePort port, WebMessage message) {
                        super.onMessage(port, message);
                        Log.d(TAG, "onMessage");
                    }
                });

                WebMessage message = new WebMessage("", new WebMessagePort[]{webMessagePorts[1]});

                Log.d(TAG, "Created embedded session URL: " + url);
                // The target origin is taken from the URL that just finished, so the message is
                // delivered only to a page with that origin.
                Uri uri = Uri.parse(url);
                b.webView.postWebMessage(message, uri);
            }
        });



        b.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessage = filePathCallback;
                showChooserDialog();
                return  true;
            }
        });

        b.webView.getSettings().setLoadsImagesAutomatically(true);
        b.webView.getSettings().setJavaScriptEnabled(true);
        b.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        b.webView.getSettings().setDomStorageEnabled(true);
        b.webView.getSettings().setAllowContentAccess(true);
        b.webView.getSettings().setAllowFileAccess(true);
        // Together with overview mode and a wide viewport, a 1% initial scale lets the page start
        // zoomed out to fit the screen width.
        b.webView.setInitialScale(1);
        b.webView.getSettings().setLoadWithOverviewMode(true);
        b.webView.getSettings().setUseWideViewPort(true);
        // The load runs last, so the first navigation is already seen by the clients set above.
        b.webView.loadUrl(embeddedURl);
    }
    /**
     * The flag is reset for each dialog. The dismiss listener fires on any close, including back,
     * an outside tap or an option click, and it cancels the upload only when no option was chosen.
     */
    private void showChooserDialog() {
        hasSelectItem =false;
        View view = LayoutInflater.from(b.getRoot().getContext()).inflate(R.layout.dialog_onboarding_select_file, null);
       AlertDialog dialog = new MaterialAlertDialogBuilder(b.getRoot().getContext())
                .setView(view).show();
        dialog.setOnDismissListener(dialog1 -> {
            if(!hasSelectItem){
                Log.d(TAG, "Dismiss: onReceiveValue(null)");
                uploadMessage.onReceiveValue(null);
                uploadMessage=null;
            }
        });
        view.findViewById(R.id.ll_browse).setOnClickListener(view1 -> {
            // The flag is set before dismiss() because dismissing runs the listener at once.
            hasSelectItem = true;
            openDefaultChooser();
            dialog.dismiss();
        });
        view.findViewById(R.id.ll_take_photo).setOnClickListener(view1 -> {
            hasSelectItem = true;
            checkCameraPermission();
            dialog.dismiss();
        });
    }

    private void openDefaultChooser() {

        String[] mimeTypes =
                {"application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                        "text/plain",
                        "application/pdf",
                        "image/*"
                };

        Intent chooserIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
        chooserIntent.setType("*/*");
        chooserIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        selectFileLauncher.launch(chooserIntent);
    }

    private void checkCameraPermission() {

        // Storage counts as missing only below Android 10. For example, API 28 without the
        // permission gives true, and API 30 gives false whatever was granted.
        storagePermissionNotGranted = ActivityCompat.checkSelfPermission(b.getRoot().getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;

        cameraPermissionNotGranted = ActivityCompat.checkSelfPermission(b.getRoot().getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED;

        Log.d(TAG, "storagePermission: " + storagePermissionNotGranted);
        Log.d(TAG, "checkCameraPermission: " + cameraPermissionNotGranted);

        // Camera is requested first when it is missing, and its callback chains to storage if
        // needed. If only storage is missing, storage is requested directly. If neither is
        // missing, the camera opens immediately.
        if (cameraPermissionNotGranted || storagePermissionNotGranted) {
            if (cameraPermissionNotGranted) {
                cameraPermission.launch(Manifest.permission.CAMERA);
            } else {
                storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }else {
            dispatchTakePictureIntent();
        }



    }

    /**
     * Capture launches only if some activity handles the intent. A temp file is created and passed
     * as a FileProvider content URI in EXTRA_OUTPUT, so the camera writes the full image there.
     * imageCaptureLauncher then returns that file's path to the page.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent =  new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(b.getRoot().getContext().getPackageManager()) != null) {
            Log.d(TAG, "dispatchTakePictureIntent: ");
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.d(TAG, "dispatchTakePictureIntent: createImage() = " + ex.getMessage());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(b.getRoot().getContext(),
                        getString(R.string.content_provider),
                        photoFile);
                // The page later receives this file: URI, parsed from the string, rather than the
                // content URI given to the camera.
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                Log.d(TAG, "photoFile: " + photoFile.getAbsolutePath());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            // Launched whether or not a file was created; without one, no EXTRA_OUTPUT is
            // attached.
            imageCaptureLauncher.launch(takePictureIntent);
        } else {
            Commons.displayMaterialAlertDialog(b.getRoot().getContext(), "", "dispatchTakePictureIntent: null resolve activity", true, () -> {
            });
        }
    }

    private File createImageFile() throws IOException {
        // Produces a name such as "JPEG_<yyyyMMdd_HHmmss>_" followed by a unique part from
        // createTempFile and ".jpg", so two photos taken in the same second still get distinct
        // files in the app's own Pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = b.getRoot().getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }
}
