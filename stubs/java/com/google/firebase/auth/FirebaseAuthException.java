// Stand-in for com.google.firebase:firebase-auth, which no registry reachable here serves.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A failed sign-in. */
public class FirebaseAuthException extends FirebaseException {
    /**
     * Takes only a message; Firebase's takes an error code first.
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
