// Stand-in for the Crisp chat SDK's component access: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.sdk;

import android.content.Context;

import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.store.MessageStore;

/** Gives the messages list the conversation and the current website settings. */
public final class SdkComponents {
    private static final SdkComponents INSTANCE = new SdkComponents();

    public static SdkComponents getInstance(Context context) {
        return INSTANCE;
    }

    public MessageStore getMessageCache() {
        return MessageStore.getInstance();
    }

    public SettingsEvent getSettingsCache() {
        return im.crisp.client.internal.state.SdkComponents.getInstance().getSettings();
    }
}
