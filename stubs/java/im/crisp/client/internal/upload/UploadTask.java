// Stand-in for the Crisp chat SDK's upload task: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.upload;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Uploads a file to its signed URL (an HTTP PUT) off the main thread and reports the outcome. */
public final class UploadTask {
    private final Context context;
    private final Uri uri;
    private final String signedUrl;
    private final String contentType;
    private final int size;
    private final Callback callback;
    private Thread thread;
    private volatile boolean cancelled;

    public UploadTask(Context context, Uri uri, String signedUrl, String contentType, int size, Callback callback) {
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.signedUrl = signedUrl;
        this.contentType = contentType;
        this.size = size;
        this.callback = callback;
    }

    public void execute() {
        thread = new Thread(this::upload);
        thread.start();
    }

    /** Stops the upload; its outcome is no longer reported. */
    public void cancel(boolean mayInterrupt) {
        cancelled = true;
        if (mayInterrupt && thread != null) {
            thread.interrupt();
        }
    }

    private void upload() {
        int status;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(signedUrl).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.setFixedLengthStreamingMode(size);
            try (OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1 && !cancelled; ) {
                    out.write(buffer, 0, n);
                }
            }
            status = connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            status = 0;
        }
        if (cancelled) {
            return;
        }
        if (status >= 200 && status < 300) {
            callback.onUploadSucceeded();
        } else {
            callback.onUploadFailed(status);
        }
    }

    /** Told whether the upload succeeded, or the HTTP status it failed with (0: no answer). */
    public interface Callback {
        void onUploadSucceeded();

        void onUploadFailed(int statusCode);
    }
}
