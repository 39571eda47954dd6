// Stand-in for com.google.firebase:firebase-database, which no registry reachable here serves.
package com.google.firebase.database;

/** Receives the value read at a path, or the reason the read was refused. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
