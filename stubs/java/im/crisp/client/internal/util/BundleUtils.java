// Stand-in for the Crisp chat SDK's bundle helper: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.util;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

/** Reads saved state across API levels. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        return BundleCompat.getParcelable(bundle, key, clazz);
    }
}
