// Stand-in for com.google.firebase:firebase-firestore, which no registry reachable here serves.
package com.google.firebase.firestore;

/** A document that entered a query's results or changed within them. */
public class DocumentChange {
    /** How the document changed. */
    public enum Type {
        ADDED,
        /**
         * There is no REMOVED type, which Firebase also has.
         */
        MODIFIED
    }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public Type getType() {
        return type;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
