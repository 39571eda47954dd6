// Stand-in for the Crisp chat SDK's message update: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.data.update;

/** An update to a chat message, as the compose side receives it. */
public class MessageUpdate {
}
