// Stand-in for the Crisp chat SDK's content error event: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.content;

/** An error reported by the chat service about sent content. */
public class ErrorEvent {
}
