// Stand-in for com.google.firebase:firebase-database, which no registry reachable here serves.
package com.google.firebase.database;

/** The value read at a path; null when nothing is stored there. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }
}
