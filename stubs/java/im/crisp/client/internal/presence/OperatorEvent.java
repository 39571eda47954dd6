// Stand-in for the Crisp chat SDK's operator presence event: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.presence;

/** An operator presence change. */
public class OperatorEvent {
}
