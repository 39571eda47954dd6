// Stand-in for com.google.firebase:firebase-firestore, which no registry reachable here serves.
package com.google.firebase.firestore;

/** Receives a query's snapshots, or the error that ended it. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
