// Stand-in for the Crisp chat SDK's text content: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.content;

/** The text content of a message the visitor sends. */
public final class TextEvent {
    private final String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
