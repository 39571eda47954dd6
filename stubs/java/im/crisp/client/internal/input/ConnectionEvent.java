// Stand-in for the Crisp chat SDK's chat-reset event: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.input;

/** A reset of the chat reported by the chat service, with the text it puts in the input. */
public class ConnectionEvent {
    private String text;

    public String toText() {
        return text;
    }
}
