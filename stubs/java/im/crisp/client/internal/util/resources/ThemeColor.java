// Stand-in for the Crisp chat SDK's theme colours: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.util.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

/** The chat's colours, taken from the app theme's primary colour. */
public final class ThemeColor {
    private static final ThemeColor THEME_COLOR = new ThemeColor();

    public static ThemeColor getThemeColor() {
        return THEME_COLOR;
    }

    /** The chat colour. */
    public int getRegular(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, Color.DKGRAY);
    }

    /** A light shade of the chat colour. */
    public int getShade100(Context context) {
        return ColorUtils.blendARGB(getRegular(context), Color.WHITE, 0.8f);
    }

    /** The colour drawn on top of the chat colour. */
    public int getReverse(Context context) {
        return MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnPrimary, Color.WHITE);
    }

    /** The given colour when checked, a faded one when not. */
    public static ColorStateList getCheckableIconTint(Context context, int color) {
        int[][] states = { { android.R.attr.state_checked }, {} };
        return new ColorStateList(states, new int[] { color, ColorUtils.setAlphaComponent(color, 0x61) });
    }
}
