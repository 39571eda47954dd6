// Stand-in for the Crisp chat SDK's colour helpers: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.common;

import android.content.res.ColorStateList;

/** Colour helpers for the compose bar. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /** The colour with its alpha set to the given fraction (0 to 1). */
    public static int withAlpha(int color, float alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
    }
}
