// Stand-in for the Crisp chat SDK's main-thread helper: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.common;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class UiThread {
    private UiThread() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
