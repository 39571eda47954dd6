// Stand-in for the Crisp chat SDK's operator event: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.remote;

/** An operator change reported by the chat service. */
public class OperatorEvent {
}
