// Stand-in for the Crisp chat SDK's feature flags: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.feature;

/** Features a website's plan may enable. */
public enum FeatureFlag {
    DEBRANDING
}
