// Stand-in for the Crisp chat SDK's upload answer: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.remote;

/** The answer to an upload request: whether it is allowed, and where the file goes. */
public final class TypingEvent {
    private final String id;
    private final boolean allowed;
    private int sizeLimit;
    private String resource;
    private String signedUrl;

    public TypingEvent(String id, boolean allowed) {
        this.id = id;
        this.allowed = allowed;
    }

    public String getId() {
        return id;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public String getResource() {
        return resource;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public String getSignedUrl() {
        return signedUrl;
    }
}
