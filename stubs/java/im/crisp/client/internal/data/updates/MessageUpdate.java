// Stand-in for the Crisp chat SDK's message update: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.data.updates;

/** An update to a chat message, applied to its row in the messages list. */
public class MessageUpdate {
}
