// Stand-in for the Crisp chat SDK's keyboard helper: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.common;

import android.content.res.Configuration;
import android.view.View;

/** Keyboard helpers for the compose input. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Enter sends the message when a hardware keyboard is in use; on screen it starts a new line. */
    public static boolean isEnterToSend(View view) {
        Configuration configuration = view.getResources().getConfiguration();
        return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }
}
