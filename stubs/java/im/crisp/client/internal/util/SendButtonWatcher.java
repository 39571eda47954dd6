// Stand-in for the Crisp chat SDK's send-button watcher: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** While enabled (sending restricted to real text), enables the send button only when the input has text. */
public final class SendButtonWatcher implements TextWatcher {
    private final View sendButton;
    private boolean enabled;

    public SendButtonWatcher(View sendButton, boolean enabled) {
        this.sendButton = sendButton;
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (enabled) {
            sendButton.setEnabled(!StringUtils.sanitize(s.toString()).isEmpty());
        }
    }
}
