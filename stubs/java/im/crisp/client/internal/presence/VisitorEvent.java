// Stand-in for the Crisp chat SDK's visitor presence event: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.presence;

/** A visitor presence change. */
public class VisitorEvent {
}
