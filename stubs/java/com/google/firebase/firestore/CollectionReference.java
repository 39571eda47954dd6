// Stand-in for com.google.firebase:firebase-firestore, which no registry reachable here serves.
package com.google.firebase.firestore;

/** A collection of documents, named by its path. */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null, null);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }
}
