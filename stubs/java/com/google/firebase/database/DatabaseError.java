// Stand-in for com.google.firebase:firebase-database, which no registry reachable here serves.
package com.google.firebase.database;

/** Why a read was refused. The in-memory database refuses none, so none is ever made. */
public class DatabaseError {
    private DatabaseError() {
    }
}
