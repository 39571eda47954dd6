// Stand-in for the Crisp chat SDK's connection event: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.connection;

/** A change of the connection to the chat service. */
public class ConnectionEvent {
}
