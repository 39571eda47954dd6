// Stand-in for com.google.firebase:firebase-appcheck, which no registry reachable here serves.
package com.google.firebase.appcheck;

/** Makes the provider that attests the app to Firebase. */
public interface AppCheckProviderFactory {
}
