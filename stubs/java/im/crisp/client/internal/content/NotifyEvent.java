// Stand-in for the Crisp chat SDK's file content: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.content;

/** The content of a file message: the uploaded file's name and URL. */
public final class NotifyEvent {
    private final String name;
    private final String resourceUrl;

    public NotifyEvent(String name, String contentType, String resourceUrl) {
        this.name = name;
        this.resourceUrl = resourceUrl;
    }

    public String getName() {
        return name;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}
