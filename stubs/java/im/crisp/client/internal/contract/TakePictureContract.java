// Stand-in for the Crisp chat SDK's camera contract: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.contract;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

/**
 * Takes a photo with the camera app into the given URI. The result is that URI, Uri.EMPTY when
 * the visitor cancels, or null when the camera failed.
 */
public final class TakePictureContract extends ActivityResultContract<Uri, Uri> {
    private Uri uri;

    public TakePictureContract() {
    }

    /** Restores the URI of a photo taken before the screen was recreated. */
    public TakePictureContract(Uri uri) {
        this.uri = uri;
    }

    /** A new entry in the device's pictures for the camera to write to, or null when none can be made. */
    public static Uri createUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public Uri getUri() {
        return uri;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Uri input) {
        uri = input;
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return Uri.EMPTY;
        }
        return resultCode == Activity.RESULT_OK ? uri : null;
    }
}
