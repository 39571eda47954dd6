// Stand-in for com.google.firebase:firebase-auth, which no registry reachable here serves.
package com.google.firebase.auth;

/** A sign-in refused because the credential, such as the SMS code, is wrong. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    /**
     * Firebase's constructor also takes an error code.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
