// Stand-in for com.google.firebase:firebase-storage, which no registry reachable here serves.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

/** Keeps each uploaded file's bytes in memory under its object path. */
public class FirebaseStorage {
    /** The bucket named in download URLs. */
    static final String BUCKET = "stand-in.appspot.com";

    private static FirebaseStorage instance;

    final Map<String, byte[]> objects = new HashMap<>();

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
