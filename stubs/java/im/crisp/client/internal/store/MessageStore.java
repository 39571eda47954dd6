// Stand-in for the Crisp chat SDK's message store: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.store;

import im.crisp.client.internal.data.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/** The conversation, kept in memory in the order the messages were sent. */
public final class MessageStore {
    private static final MessageStore INSTANCE = new MessageStore();

    private final List<ChatMessage> messages = new ArrayList<>();
    private boolean hasUnseenMessages;

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    public synchronized void add(ChatMessage message) {
        messages.add(message);
    }

    public synchronized ChatMessage get(int position) {
        return messages.get(position);
    }

    public synchronized int size() {
        return messages.size();
    }

    public synchronized void clear() {
        messages.clear();
        hasUnseenMessages = false;
    }

    public synchronized void setHasUnseenMessages(boolean hasUnseenMessages) {
        this.hasUnseenMessages = hasUnseenMessages;
    }
}
