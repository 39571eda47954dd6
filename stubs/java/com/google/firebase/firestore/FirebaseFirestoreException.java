// Stand-in for com.google.firebase:firebase-firestore, which no registry reachable here serves.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/** A failed Firestore read or write. */
public class FirebaseFirestoreException extends FirebaseException {
    /**
     * Takes no error code, unlike Firestore's exception, whose constructors also need one.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
