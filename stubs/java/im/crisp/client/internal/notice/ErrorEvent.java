// Stand-in for the Crisp chat SDK's error notice: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.notice;

/** An error notice from the chat service. */
public class ErrorEvent {
}
