// Stand-in for the Crisp chat SDK's fragment helper: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.util;

import androidx.fragment.app.Fragment;

/** Tells whether a fragment is still in use. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static boolean isActive(Fragment fragment) {
        return fragment.isAdded() && !fragment.isRemoving();
    }
}
