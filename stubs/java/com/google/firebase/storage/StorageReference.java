// Stand-in for com.google.firebase:firebase-storage, which no registry reachable here serves.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** An object path in the bucket. */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /**
     * Stores the bytes the Uri names, read from the file or through the app's ContentResolver;
     * the task fails with the read's IOException.
     */
    public UploadTask putFile(Uri uri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        // Reads and stores on the calling thread, so the returned task is already complete;
        // Firebase uploads in the background and completes the task later.
        try (InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
            storage.objects.put(path, in.readAllBytes());
            source.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            source.setException(e);
        }
        return new UploadTask(source.getTask());
    }

    /** The URL of the stored object; fails when nothing was uploaded here. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        if (storage.objects.containsKey(path)) {
            // No download token is added to the query, unlike the URLs Firebase gives back.
            source.setResult(new Uri.Builder().scheme("https").authority("firebasestorage.googleapis.com")
                    .appendPath("v0").appendPath("b").appendPath(FirebaseStorage.BUCKET)
                    .appendPath("o").appendPath(path)
                    .appendQueryParameter("alt", "media")
                    .build());
        } else {
            source.setException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return source.getTask();
    }
}
