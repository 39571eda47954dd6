// Stand-in for the Crisp chat SDK's notify notice: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.notice;

/** A notification notice from the chat service. */
public class NotifyEvent {
}
