// Stand-in for the Crisp chat SDK's typing presence event: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.presence;

/** A typing indicator change. */
public class TypingEvent {
}
