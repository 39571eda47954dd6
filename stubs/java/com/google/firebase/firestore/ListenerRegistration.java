// Stand-in for com.google.firebase:firebase-firestore, which no registry reachable here serves.
package com.google.firebase.firestore;

/** A live snapshot listener; remove() stops it. */
public interface ListenerRegistration {
    void remove();
}
