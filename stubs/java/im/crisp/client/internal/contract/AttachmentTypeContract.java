// Stand-in for the Crisp chat SDK's file picker contract: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

/**
 * Picks a file to attach: request code 30105 picks a photo or video, any other code any file.
 * The result is the file's URI, Uri.EMPTY when the visitor cancels, or null when none came back.
 */
public final class AttachmentTypeContract extends ActivityResultContract<Integer, Uri> {
    private static final int REQUEST_CODE_MEDIA = 30105;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Integer requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (requestCode == REQUEST_CODE_MEDIA) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/*", "video/*" });
        } else {
            intent.setType("*/*");
        }
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return Uri.EMPTY;
        }
        return intent != null ? intent.getData() : null;
    }
}
