// Stand-in for the Crisp chat SDK's status event: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.presence;

/** A status change of the chat service. */
public class StatusEvent {

    /** The status of a file upload. */
    public static class UploadEvent {
    }
}
