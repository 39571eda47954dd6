// Stand-in for the Crisp chat SDK's permission manager: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for runtime permissions on behalf of a fragment: explains why in a dialog, then asks the
 * system. A request made while the fragment is not resumed waits until it is.
 */
public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    private final Map<Fragment, ActivityResultLauncher<String[]>> launchers = new HashMap<>();
    private final Map<Fragment, Callback> callbacks = new HashMap<>();
    private final Map<Fragment, Runnable> waitingPrompts = new HashMap<>();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /** Registers the fragment's permission request; called before the fragment is created. */
    public void attach(Fragment fragment) {
        launchers.put(fragment, fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            Callback callback = callbacks.remove(fragment);
            if (callback != null) {
                callback.onResult(result);
            }
        }));
    }

    public void detach(Fragment fragment) {
        launchers.remove(fragment);
        callbacks.remove(fragment);
        waitingPrompts.remove(fragment);
    }

    /** Shows the prompt that waited for the fragment to resume. */
    public void resume(Fragment fragment) {
        Runnable prompt = waitingPrompts.remove(fragment);
        if (prompt != null) {
            prompt.run();
        }
    }

    public boolean needsPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(Fragment fragment, String[] permissions, String title, String why, int color, Callback callback) {
        Runnable prompt = () -> {
            AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext())
                    .setTitle(title)
                    .setMessage(why)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        callbacks.put(fragment, callback);
                        launchers.get(fragment).launch(permissions);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        };
        if (fragment.isResumed()) {
            prompt.run();
        } else {
            waitingPrompts.put(fragment, prompt);
        }
    }

    /** Receives the granted state of each requested permission. */
    public interface Callback {
        void onResult(Map<String, Boolean> result);
    }
}
