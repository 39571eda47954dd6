// Stand-in for the Crisp chat SDK's chat message: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.data;

import im.crisp.client.internal.content.NotifyEvent;
import im.crisp.client.internal.content.TextEvent;

import java.util.concurrent.atomic.AtomicLong;

/** A message of the conversation; its timestamp identifies it. */
public final class ChatMessage {
    private static final AtomicLong lastTimestamp = new AtomicLong();

    private final String text;
    private final long timestamp;
    private final boolean incoming;

    private ChatMessage(String text, boolean incoming) {
        this.text = text;
        this.incoming = incoming;
        // Two messages made in the same millisecond still get distinct timestamps
        long now = System.currentTimeMillis();
        this.timestamp = lastTimestamp.updateAndGet(last -> Math.max(last + 1, now));
    }

    /** The visitor's text message, or null when there is no text to send. */
    public static ChatMessage create(TextEvent event) {
        String text = event.getText();
        return text == null || text.isEmpty() ? null : new ChatMessage(text, false);
    }

    /** The visitor's file message, shown by its name, or null when the file has no URL. */
    public static ChatMessage create(NotifyEvent event) {
        return event.getResourceUrl() == null ? null : new ChatMessage(event.getName(), false);
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isIncoming() {
        return incoming;
    }
}
