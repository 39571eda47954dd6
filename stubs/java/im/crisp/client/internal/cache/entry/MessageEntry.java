// Stand-in for the Crisp chat SDK's cached message entry: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.cache.entry;

/** A cached chat message entry, as delivered when the message cache loads. */
public class MessageEntry {
}
