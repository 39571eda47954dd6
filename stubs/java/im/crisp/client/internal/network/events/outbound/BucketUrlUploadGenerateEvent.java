// Stand-in for the Crisp chat SDK's upload request: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.network.events.outbound;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.util.UUID;

/** A request to upload a file: the file's URI, name, type and size, and its URL once known. */
public final class BucketUrlUploadGenerateEvent {
    private final String id = UUID.randomUUID().toString();
    private final Uri uri;
    private final String name;
    private final String contentType;
    private final int size;
    private String resourceUrl;

    private BucketUrlUploadGenerateEvent(Uri uri, String name, String contentType, int size) {
        this.uri = uri;
        this.name = name;
        this.contentType = contentType;
        this.size = size;
    }

    /** The photo the camera wrote to the URI, or null when it can't be read. */
    public static BucketUrlUploadGenerateEvent forCapturedFile(Context context, Uri uri) {
        return of(context, uri, "image/jpeg");
    }

    /** The file the visitor picked, or null when it can't be read. */
    public static BucketUrlUploadGenerateEvent forSelectedFile(Context context, Uri uri) {
        return of(context, uri, "application/octet-stream");
    }

    private static BucketUrlUploadGenerateEvent of(Context context, Uri uri, String defaultType) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        try (Cursor cursor = resolver.query(uri, new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE }, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new BucketUrlUploadGenerateEvent(uri, cursor.getString(0), type != null ? type : defaultType, cursor.getInt(1));
        }
    }

    public String getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public Uri getUri() {
        return uri;
    }

    public String getContentType() {
        return contentType;
    }

    public String getName() {
        return name;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
