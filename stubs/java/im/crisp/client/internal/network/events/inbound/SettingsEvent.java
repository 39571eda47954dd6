// Stand-in for the Crisp chat SDK's website settings: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.network.events.inbound;

import im.crisp.client.internal.feature.FeatureFlag;

import java.util.EnumSet;
import java.util.Set;

/**
 * The chat settings of the configured website. Plain values: the chat is open and writable,
 * a message needs text to be sent, and file upload is off.
 */
public final class SettingsEvent {
    public final Options options = new Options();

    private final String websiteId;
    private final Set<FeatureFlag> features = EnumSet.noneOf(FeatureFlag.class);
    private boolean sendRestricted = true;
    private boolean offline;
    private boolean readOnlyMode;
    private String brandingPath = "android";

    public SettingsEvent(String websiteId) {
        this.websiteId = websiteId;
    }

    public boolean isSendRestricted() {
        return sendRestricted;
    }

    public boolean hasFeature(FeatureFlag feature) {
        return features.contains(feature);
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isReadOnlyMode() {
        return readOnlyMode;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public String getBrandingPath() {
        return brandingPath;
    }

    /** The website's chat options. */
    public static final class Options {
        public boolean fileUploadEnabled;
    }
}
