/*
 * Shows the profile hub: section cards that open editing screens, the user's name and avatar, and
 * a flow to change the avatar. Profile data comes from the host activity's static instance when
 * present, otherwise from the view model, whose LiveData observers fill the views and store the
 * result back on the activity. initData marks filled sections, sets card visibility and requests
 * the location list, whose size is handed to the settings screen. An avatar change captures or
 * picks an image, shrinks the file, uploads it through the Firebase helper, then saves the
 * returned download path to the server, updating the profile only after both steps succeed.
 */
package com.lanletia.ui.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;
import com.lanletia.R;
import com.lanletia.databinding.FragmentProfileBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.FirebaseImageUploadUtil;
import com.lanletia.helpers.ImageUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Availability;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.UploadImageSelectionBottomSheet;
import com.lanletia.ui.profile.presenter.ProfilePresenter;
import com.lanletia.ui.profile.view_models.ProfileFragmentViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ProfileFragment extends Fragment {
    private static final String TAG = "ProfileFragment";
    /**
     * Bundle reused for the personal-info navigation; it holds the profile under "profile",
     * refreshed on each initData and each click.
     */
    Bundle profileBundle = new Bundle();
    private FragmentProfileBinding b;
    private PreferenceHelper preferenceHelper;
    private Profile profile;
    private NavController navController;
    private Context context;
    private ProfileFragmentViewModel profileFragmentViewModel;
    /**
     * Holds the profile's avatar URL, then the download path from a successful upload; the server
     * save sends this value.
     */
    private String avatarImageDownloadPath;
    UploadImageSelectionBottomSheet uploadImageSelectionBottomSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so the view model and its LiveData survive
        // view re-creation and replay their last values to the new observers.
        profileFragmentViewModel = new ViewModelProvider(this).get(ProfileFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        b = FragmentProfileBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the view, so it is meant for use between view creation and destruction; all
        // later callbacks and launchers use it.
        context = b.getRoot().getContext();
        preferenceHelper = PreferenceHelper.getInstance(context);
        navController = Navigation.findNavController(view);
        b.ivClose.setOnClickListener(v -> {
            // Goes through the activity's back callback so the close icon yields the same result
            // as the system back key.
            ProfileBaseActivity.instance.getOnBackPressedDispatcher().onBackPressed();
        });


        // A profile cached on the activity skips the load; otherwise the view model is asked to
        // load it and the profile observer below runs initData when it arrives.
        if (ProfileBaseActivity.instance.profile != null) {
            profile = ProfileBaseActivity.instance.profile;
            b.shimmerLoading.getRoot().stopShimmer();
            b.shimmerLoading.getRoot().setVisibility(View.GONE);
            b.scrollView.setVisibility(View.VISIBLE);
            initData();
        } else {
            profileFragmentViewModel.getProfile();
        }

        // Attached after the load is started; LiveData still hands a value posted earlier to a
        // newly active observer.
        initObservers();


    }

    private void initObservers() {
        // isAdded keeps callbacks that arrive after the fragment is detached from touching the
        // context.
        profileFragmentViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), errorMessage -> {
            if (isAdded())
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
        });
        profileFragmentViewModel.getLocationListLiveData().observe(getViewLifecycleOwner(), locationList -> {
            if (isAdded()) {
                // initData rebuilds args and then triggers getLocationList, so the count lands in
                // its bundle; a list the view model kept over a re-creation arrives first, into the
                // initial one.
                args.putInt("totalContacts", locationList.size());
                // The settings card appears only after a location list arrives, so its navigation
                // always carries a count.
                b.cardSettings.setVisibility(View.VISIBLE);
            }
        });
        profileFragmentViewModel.getProfileLiveData().observe(getViewLifecycleOwner(),
                profile -> {
                    // Cached on the activity so later fragment instances and the personal-info
                    // bundle get it without reloading.
                    ProfileBaseActivity.instance.profile = profile;
                    this.profile = profile;
                    initData();
                });
        // Showing the shimmer leaves other views untouched; hiding it also makes the scroll view
        // visible.
        profileFragmentViewModel.getIsShowShimmerLoading().observe(getViewLifecycleOwner(), isShow -> {
            if (isAdded()) {
                if (isShow) {
                    b.shimmerLoading.getRoot().setVisibility(View.VISIBLE);
                    b.shimmerLoading.getRoot().startShimmer();
                } else {
                    b.shimmerLoading.getRoot().stopShimmer();
                    b.shimmerLoading.getRoot().setVisibility(View.GONE);
                    b.scrollView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs on every profile delivery; it reattaches all click listeners, replacing earlier ones,
     * and rebuilds args so a fresh location count lands in the new bundle.
     */
    private void initData() {

        initCardStatus();
        // initCardStatus may make four cards visible when an email exists, but this runs right
        // after and sets every card's visibility from the stored flags, so the preference values
        // win.
        initProfileSectionVisibility();
        b.cardPersonalInfo.setOnClickListener(v -> {
            // Read at click time so the personal-info screen gets the activity's current profile
            // object.
            profileBundle.putSerializable("profile", ProfileBaseActivity.instance.profile);
            navController.navigate(R.id.action_profile_to_personal_info, profileBundle);
        });
        b.cardJobPreferences.setOnClickListener(v ->
                navController.navigate(R.id.action_profile_to_job_preferences));
        b.cardEmploymentHistoryResume.setOnClickListener(v ->
                navController.navigate(R.id.action_profile_to_employment_history));
        b.cardEducation.setOnClickListener(v ->
                navController.navigate(R.id.action_profile_to_education_history));
        b.cardAvailability.setOnClickListener(v ->
                navController.navigate(R.id.action_profile_to_availability));
        // The lambda reads the args field when clicked, so it navigates with the latest bundle,
        // not the one present when the listener was set.
        b.cardSettings.setOnClickListener(v ->
                navController.navigate(R.id.action_profile_to_settingsFragment, args));
        b.ivCamera.setOnClickListener(v -> {
            showBottomSheetCameraSelection();
        });
        // A missing profile or an empty first name counts as no data; for example firstname ""
        // gives true, the name and avatar stay as laid out, and the flag goes to settings.
        boolean isProfileNoData = profile == null || profile.getFirstname().isEmpty();
        if (!isProfileNoData) {
            b.tvName.setText(profile.getFullName());
            avatarImageDownloadPath = profile.getAvatar();
            Log.d(TAG, "avatar download path: " + avatarImageDownloadPath);
            // An empty avatar path skips loading and leaves the layout's default image.
            if (!avatarImageDownloadPath.isEmpty()) {
                // The placeholder shows while the image loads; both callback branches only log.
                Picasso.get().load(avatarImageDownloadPath).placeholder(R.drawable.temp_profil_pic).into(b.ivAvatar, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "Success displaying image");
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.d(TAG, "onError Displaying image: " + e.getMessage());
                    }
                });
            }
        }
        profileBundle.putSerializable("profile", ProfileBaseActivity.instance.profile);
        args = new Bundle();
        args.putBoolean("isProfileNoData", isProfileNoData);
        // Triggers the location observer, which writes totalContacts into the args bundle created
        // just above.
        profileFragmentViewModel.getLocationList();
    }

    private Bundle args = new Bundle();

    private void getProfile() {
    }


    private void initProfileSectionVisibility() {
        // Each card's visibility comes from a stored boolean; a false value hides it.
        b.cardPersonalInfo.setVisibility(preferenceHelper.getBoolean("personal_info") ? View.VISIBLE : View.GONE);
        b.cardJobPreferences.setVisibility(preferenceHelper.getBoolean("job_preferences") ? View.VISIBLE : View.GONE);
        b.cardEmploymentHistoryResume.setVisibility(preferenceHelper.getBoolean("employment_history") ? View.VISIBLE : View.GONE);
        b.cardEducation.setVisibility(preferenceHelper.getBoolean("education_history") ? View.VISIBLE : View.GONE);
        b.cardAvailability.setVisibility(preferenceHelper.getBoolean("availability") ? View.VISIBLE : View.GONE);
    }


    private void showMsgDialog(String msg) {
        ProfileBaseActivity.instance.showMsgDialog(msg);
    }

    private void initCardStatus() {
        // A non-empty email counts as personal info filled and shows the other section cards.
        if (profile.getEmail() != null && !profile.getEmail().isEmpty()) {
            setViewAsFilled(b.cardPersonalInfo, b.ivPersonalInfo);
            b.cardJobPreferences.setVisibility(View.VISIBLE);
            b.cardEmploymentHistoryResume.setVisibility(View.VISIBLE);
            b.cardEducation.setVisibility(View.VISIBLE);
            b.cardAvailability.setVisibility(View.VISIBLE);
        }

        if (profile.getJobPreference() != null) {
            if (profile.getJobPreference().getJobTitles() != null && profile.getJobPreference().getJobTitles().size() > 0) {
                setViewAsFilled(b.cardJobPreferences, b.ivJobPreferences);
            }
        }
        // The employment card is marked only when at least one history entry and a non-empty
        // resume both exist.
        if (profile.getEmploymentHistoryList() != null && profile.getEmploymentHistoryList().size() > 0 && profile.getResume() != null && !profile.getResume().isEmpty()) {
            setViewAsFilled(b.cardEmploymentHistoryResume, b.ivEmploymentHistory);
        }
        if (profile.getEducationHistoryList() != null && profile.getEducationHistoryList().size() > 0) {
            setViewAsFilled(b.cardEducation, b.ivEducation);
        }
        // Counts as filled when the first availability entry has at least one day; the list is
        // used without a null check, so getAvailabilityList must return a list.
        if (!profile.getAvailabilityList().isEmpty() && !((Availability) profile.getAvailabilityList().get(0)).getDays().isEmpty()) {
            setViewAsFilled(b.cardAvailability, b.ivAvailability);
        }
    }

    /**
     * The filled style is a 2 px green stroke plus a green check icon.
     */
    private void setViewAsFilled(MaterialCardView cardView, ImageView imageView) {
        cardView.setStrokeWidth(2);
        cardView.setStrokeColor(b.getRoot().getContext().getResources().getColor(R.color.green));
        imageView.setImageDrawable(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.ic_check_outline_white));
        imageView.setColorFilter(ContextCompat.getColor(b.getRoot().getContext(), R.color.green));
    }


    private void showBottomSheetCameraSelection() {
        // The listener uses the sheet field, so the field is assigned before any choice can
        // arrive; both choices dismiss the sheet before acting.
        uploadImageSelectionBottomSheet = new UploadImageSelectionBottomSheet(new UploadImageSelectionBottomSheet.UploadImageSelectionListener() {
            @Override
            public void onSelectCamera() {
                uploadImageSelectionBottomSheet.dismiss();
                checkCameraPermission();
            }

            @Override
            public void onSelectStorage() {
                uploadImageSelectionBottomSheet.dismiss();
                initImagePicker();
            }
        });
        uploadImageSelectionBottomSheet.show(getChildFragmentManager(), "upload_image_selection_bottom_sheet");

    }

    private void checkCameraPermission() {
        boolean cameraPermission, storagePermission;
        boolean isUnder29 = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < 29;
        storagePermission = isUnder29;
        cameraPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        Log.d(TAG, "storagePermission: " + storagePermission);
        Log.d(TAG, "checkCameraPermission: " + cameraPermission);
        // Only the camera permission decides the path: if missing it is requested and the grant
        // callback opens the camera, otherwise the camera opens at once.
        if (cameraPermission) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        } else {
            dispatchTakePictureIntent();
        }
    }

    private String mCameraPhotoPath;
    private String imageFilePath;

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app resolves the capture intent, a dialog is shown instead.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File pictureFile;
            Log.d(TAG, "dispatchTakePictureIntent: ");
            pictureFile = null;
            try {
                pictureFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                Log.d(TAG, "dispatchTakePictureIntent: createImage() = " + ex.getMessage());
            }
            // If file creation failed, the camera still launches, but with no output location.
            if (pictureFile != null) {
                // A content URI from FileProvider lets the camera app write into this app's file;
                // the authority comes from a string resource and must match the provider declared
                // in the manifest.
                Uri photoURI = FileProvider.getUriForFile(context,
                        getString(R.string.content_provider), pictureFile);
                // mCameraPhotoPath is the value the result handler checks, while imageFilePath is
                // the plain path that gets shrunk and uploaded.
                mCameraPhotoPath = "file:" + pictureFile.getAbsolutePath();
                imageFilePath = pictureFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            capturedImageResultLauncher.launch(takePictureIntent);
        } else {
            Commons.displayMaterialAlertDialog(context, "", "dispatchTakePictureIntent: null resolve activity", true, () -> {

            });
        }
    }

    private File createImageFile() throws IOException {
        // A timestamp to the second plus createTempFile's generated suffix gives names of the form
        // JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg.
        String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // App-specific external storage, which the camera writes to through the FileProvider URI.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    private void initImagePicker() {
        // open gallery
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        imagePickerLauncher.launch(intent);
    }

    /**
     * Launchers are registered in field initializers because registration must happen before the
     * fragment is created.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    Uri uri = result.getData().getData();
                    Log.d(TAG, "URI DATA: " + uri.getPath());
                    try {
                        // parse uri
                        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                        // decode parcel data
                        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                        // close parcel connection
                        parcelFileDescriptor.close();
                        // Must run before the copy, since getImageFilePath names the cache file
                        // from imageFileName.
                        getImageFileName(uri);
                        // The picked document is a content URI with no usable path, so it is
                        // copied into the cache directory and the copy's path is used from here
                        // on.
                        imageFilePath = getImageFilePath(uri);
                        imageFilePath = ImageUtils.decreaseImageSizeWithoutLosingQuality(imageFilePath);
                        // decoded successfully, we have a bitmap
                        // let's upload
                        Commons.showProgressDialog(context, getString(R.string.please_wait));
                        uploadImageToFirebase();
                        // Shows the local copy at once; a successful server save reloads the
                        // avatar from the download URL.
                        Picasso.get().load("file:" + imageFilePath).into(b.ivAvatar);

                    } catch (IOException ioException) {
                        ioException.printStackTrace(); // decoding exception
                        showMsgDialog(ioException.getMessage());
                    }
                }
            } // else -> means either error or cancelled -> do nothing
        });

    private final ActivityResultLauncher<String> imagePickerPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // permission granted
                    initImagePicker();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    showMsgDialog("Please allow app access to continue.");
                }
                // no action for VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            });

    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // permission granted
                    dispatchTakePictureIntent();
                } else {
                    showMsgDialog("Please allow app access to continue.");
                }
            });

    private final ActivityResultLauncher<Intent> capturedImageResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Log.d(TAG, "result code: " + result.getResultCode() + " // RESULT_OK" + Activity.RESULT_OK);
                // Uploads only when a capture target was prepared; a canceled or failed capture
                // does nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Log.d(TAG, "mCameraPhotoPath = " + mCameraPhotoPath);
                    if (mCameraPhotoPath != null) {
                        // The returned path replaces imageFilePath, which the upload reads.
                        imageFilePath = ImageUtils.decreaseImageSizeWithoutLosingQuality(imageFilePath);
                        Commons.showProgressDialog(context, getString(R.string.please_wait));
                        // on got captured image, upload it to firebase and api
                        uploadImageToFirebase();
                    }
                } // else -> means either error or cancelled -> do nothing
            });

    private final ActivityResultLauncher<String> writeStoragePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // permission granted
                    dispatchTakePictureIntent();
                } else {
                    showMsgDialog("Please allow app access to continue.");
                }
            });

    private void askWritePermission() {
        // check if we have permission to access external storage
        writeStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private String imageFileName;

    /**
     * Copies through a file descriptor and returns the copy's absolute path, or null when the
     * document cannot be opened.
     */
    private String getImageFilePath(Uri uri) {
        // perform copy scheme
        try {
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r", null);
            FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
            // The cache file takes the document's display name reduced to its last segment, e.g.
            // "a/b/photo.jpg" becomes "photo.jpg"; an empty, "." or ".." name throws and is
            // handled by the catch below.
            File file = new File(context.getCacheDir(), cacheFileName(imageFileName));
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            copyScheme(fileInputStream, fileOutputStream);
            Log.d(TAG, "Real Path: " + file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showMsgDialog(e.getMessage());
        }
        return null;
    }

    /**
     * Keeps only the last path segment so the copy lands directly in the target directory; null
     * passes through as null.
     */
    private static String cacheFileName(String displayName) throws FileNotFoundException {
        if (displayName == null) {
            return null;
        }
        String name = new File(displayName).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            throw new FileNotFoundException(displayName);
        }
        return name;
    }

    public void getImageFileName(Uri uri) {
        // Use a try-with-resources statement to ensure the cursor is closed
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null)) {
            // Ensure the cursor is not null and move to the first row
            if (cursor != null && cursor.moveToFirst()) {
                // Get the column index for the display name
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // If the provider returns no row, this is skipped and imageFileName keeps its
                // previous value.
                imageFileName = cursor.getString(nameIndex);
                Log.d(TAG, "Display Name: " + imageFileName);
                // If you also want the file size
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                String size = cursor.isNull(sizeIndex) ? "Unknown" : cursor.getString(sizeIndex);
                Log.d(TAG, "Size: " + size);
            }
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1; a 10,000-byte file takes writes of 4096,
     * 4096 and 1808 bytes. Only the input stream is closed here.
     */
    private void copyScheme(InputStream inputStream, FileOutputStream fileOutputStream) {
        try {
            byte[] buffer = new byte[4096];
            int bytesRead;
            // read, then write
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.flush(); // save write data
            inputStream.close(); // close read stream
        } catch (IOException e) {
            e.printStackTrace();
            showMsgDialog(e.getMessage());
        }
    }

    /**
     * First stage of the avatar update: success passes the download path on to the server save,
     * and failure closes the progress dialog the caller opened.
     */
    private void uploadImageToFirebase() {
        FirebaseImageUploadUtil.uploadImageToFirebase(context, false, imageFilePath,new FirebaseImageUploadUtil.UploadListener() {
            @Override
            public void onSuccessUpload(String downloadPath) {
                // When the fragment is no longer added, the result is dropped and no server save
                // follows.
                if (isAdded()) {
                    avatarImageDownloadPath = downloadPath;
                    uploadImageToServer();
                }
            }

            @Override
            public void onFailedUpload(String errorMessage) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    showMsgDialog(errorMessage);
                }
            }
        });

    }

    /**
     * Sends only the avatar field.
     */
    private void uploadImageToServer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("avatar", avatarImageDownloadPath);
        new ProfilePresenter(context).saveProfileData(params, new ProfilePresenter.SavePersonalInfoListener() {
            @Override
            public void onSuccess(String message) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Picasso.get().load(avatarImageDownloadPath).into(b.ivAvatar);
                    // profile is the same object the activity caches, so the personal-info bundle
                    // and later visits see the new URL.
                    profile.setAvatar(avatarImageDownloadPath);
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(String message) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    showMsgDialog(message);
                }
            }
        });
    }

}
