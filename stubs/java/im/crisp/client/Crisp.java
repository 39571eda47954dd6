// Stand-in for the Crisp chat SDK's entry point: the SDK is not served by any registry reachable here.
package im.crisp.client;

import android.content.Context;

import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.state.SdkComponents;
import im.crisp.client.internal.store.MessageStore;

import java.util.HashMap;
import java.util.Map;

/** Configures the chat and keeps what the app tells it about the visitor, in memory. */
public final class Crisp {
    private static final Map<String, String> sessionStrings = new HashMap<>();
    /**
     * These values are kept but nothing here reads or sends them, while the Crisp SDK passes them
     * on to the chat session.
     */
    private static String tokenId;
    private static String userNickname;
    private static String userEmail;
    private static String userAvatar;

    private Crisp() {
    }

    /** Loads the website's chat and opens a session on it. */
    public static void configure(Context context, String websiteId) {
        SdkComponents.from(context).configure(websiteId);
    }

    /** Ends the session: a new one starts with no messages and no session data. */
    public static synchronized void resetChatSession(Context context) {
        SdkComponents.from(context).resetSession();
        MessageStore.getInstance().clear();
        sessionStrings.clear();
    }

    public static synchronized void setTokenID(Context context, String tokenId) {
        Crisp.tokenId = tokenId;
    }

    public static synchronized void setUserNickname(String nickname) {
        userNickname = nickname;
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public static synchronized void setUserAvatar(String avatar) {
        userAvatar = avatar;
    }

    public static synchronized void setSessionString(String key, String value) {
        sessionStrings.put(key, value);
    }

    /** The current session's id, or null before the chat is configured. */
    public static String getSessionIdentifier(Context context) {
        SessionJoinedEvent session = SdkComponents.from(context).getSession();
        return session != null ? session.getSessionId() : null;
    }
}
