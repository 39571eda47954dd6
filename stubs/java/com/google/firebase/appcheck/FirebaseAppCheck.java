// Stand-in for com.google.firebase:firebase-appcheck, which no registry reachable here serves.
package com.google.firebase.appcheck;

/** Holds the provider factory that would attest the app; nothing here asks for attestation. */
public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    private AppCheckProviderFactory providerFactory;

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    /**
     * Only stores it; Firebase's App Check then fetches attestation tokens with it.
     */
    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        providerFactory = factory;
    }
}
