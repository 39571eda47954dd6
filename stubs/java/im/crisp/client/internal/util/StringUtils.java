// Stand-in for the Crisp chat SDK's string helper: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.util;

/** Cleans text typed by the visitor. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text without leading and trailing blanks. */
    public static String sanitize(String text) {
        return text.trim();
    }
}
