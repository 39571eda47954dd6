// Stand-in for the Crisp chat SDK's visitor event: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.remote;

/** A visitor change reported by the chat service. */
public class VisitorEvent {
}
