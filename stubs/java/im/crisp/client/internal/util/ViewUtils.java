// Stand-in for the Crisp chat SDK's view helper: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.util;

import android.content.res.ColorStateList;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

/** Tints the compose input in the chat's colour. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setTint(TextInputLayout layout, int color) {
        layout.setBoxStrokeColor(color);
        layout.setHintTextColor(ColorStateList.valueOf(color));
    }

    public static void setTint(EditText editText, int color) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }
}
