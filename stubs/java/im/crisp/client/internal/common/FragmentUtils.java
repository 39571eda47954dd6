// Stand-in for the Crisp chat SDK's fragment helper: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.common;

import androidx.fragment.app.Fragment;

/** Tells whether a fragment may still touch its context. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static boolean isAttached(Fragment fragment) {
        return fragment.isAdded() && fragment.getContext() != null;
    }
}
