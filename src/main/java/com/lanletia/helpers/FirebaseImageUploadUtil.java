/*
 * Uploads a local file to Firebase Storage and hands back its download URL through a callback.
 * uploadImageToFirebase first makes sure a Firebase user is signed in, signing in with an account
 * read from string resources when none is, and only then calls initUpload. initUpload builds the
 * storage path from the user id kept in PreferenceHelper, puts the file, chains a download-URL
 * request onto the upload, and reports the outcome to UploadListener. Results arrive later from
 * task callbacks, not when the method returns.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.lanletia.R;

import java.io.File;
import java.util.Objects;

public class FirebaseImageUploadUtil {
    private static final String TAG = "FirebaseImageUploadUtil";

    /**
     * onSuccessUpload receives the download URL as a string; onFailedUpload receives a fixed short
     * message rather than the underlying exception.
     */
    public interface UploadListener {
        void onSuccessUpload(String downloadUrl);
        void onFailedUpload(String message);
    }

    /**
     * Returns at once; the listener fires later. isResumeFile picks the storage folder and file
     * name, and filePath must be a local file path because it is wrapped in a file Uri.
     */
    public static void uploadImageToFirebase(Context context, boolean isResumeFile, String filePath, UploadListener uploadListener) {
        // If sign-in fails, the failure is reported through onFailedUpload.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            String appEmail = context.getString(R.string.lanletia_email);
            String appPassword= context.getString(R.string.lanletia_password);

            Log.d(TAG, "LOGGING IN");
            FirebaseAuth.getInstance().signInWithEmailAndPassword(appEmail, appPassword)
            .addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Log.d(TAG, "SUCCESS LOGIN!!");
                    // initUpload runs inside the sign-in callback so the upload starts only once a
                    // user is signed in.
                    initUpload(context, filePath, isResumeFile, uploadListener);
                } else {
                    uploadListener.onFailedUpload("Failed to sign in!");
                }
            });
        } else {
            initUpload(context, filePath, isResumeFile, uploadListener);
        }
    }

    private static void initUpload(Context context, String filePath, boolean isResumeFile, UploadListener uploadListener) {
        final Uri fileUri = Uri.fromFile(new File(filePath));

        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("uploads").child("profile");
        // The user id names both the folder and the file. With id 42, an avatar goes to
        // uploads/profile/42/avatar_42.jpg, and a resume at /sdcard/cv.pdf goes to
        // uploads/profile/42/resume/resume_42.pdf.
        String userId = PreferenceHelper.getInstance(context).getString("com.lanletia.alumnihealthcare_staff_up_app_rapid_deployment_user_id");

        StorageReference avatarRef = null;

        if (isResumeFile) {
            String filePathName = "resume_" + userId + "." + MimeTypeMap.getFileExtensionFromUrl(filePath);
            avatarRef = storageReference.child(userId).child("resume").child(filePathName);
        } else {
            // Avatars always get the .jpg name whatever the source extension, so a new avatar
            // lands on the same path as the previous one.
            String filePathName = "avatar_" + userId + ".jpg";
            avatarRef = storageReference.child(userId).child(filePathName);
        }

        Log.d(TAG, "file Uri: " + fileUri.getPath());

        // The lambda below needs an effectively final copy of avatarRef.
        StorageReference finalAvatarRef = avatarRef;
        avatarRef.putFile(fileUri)
            .continueWithTask((Continuation<UploadTask.TaskSnapshot, Task<Uri>>) task -> {
                if (!task.isSuccessful()) {
                    Log.d(TAG, "!task.isSuccessful: ");
                    // A failed upload is reported once, by the complete listener below.
                    throw Objects.requireNonNull(task.getException());
                }

                // The URL is requested only after the put succeeds, and chaining it lets the
                // complete listener see a single task covering both steps.
                return finalAvatarRef.getDownloadUrl();
            })
            .addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    uploadListener.onSuccessUpload(task.getResult().toString());
                } else {
                    uploadListener.onFailedUpload("Failed to get avatar image!");
                }
            })
            .addOnFailureListener(e -> {
                Log.d(TAG, "onFailure: " + e.getMessage());
            });
    }

}
