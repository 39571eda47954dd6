// Stand-in for the Crisp chat SDK's display helper: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.util;

import android.content.Context;

/** Converts between pixels and density-independent pixels. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
