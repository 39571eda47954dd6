// Stand-in for the Crisp chat SDK's stored message entry: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.store.entries;

/** A stored chat message entry, as delivered when the message store loads. */
public class MessageEntry {
}
