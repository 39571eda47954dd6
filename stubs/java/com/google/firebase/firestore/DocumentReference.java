// Stand-in for com.google.firebase:firebase-firestore, which no registry reachable here serves.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/** One document of a collection; writes to it reach the listeners at once. */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    /** Replaces the document with the given fields. */
    public Task<Void> set(Map<String, Object> data) {
        Map<String, Object> document = new HashMap<>();
        for (Map.Entry<String, Object> field : data.entrySet()) {
            put(document, field.getKey(), field.getValue());
        }
        firestore.write(path, id, document);
        return done(null);
    }

    /** Changes the given fields of an existing document; fails when there is no such document. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> current = firestore.read(path, id);
        if (current == null) {
            return done(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path + "/" + id));
        }
        Map<String, Object> document = new HashMap<>(current);
        // A dotted name is stored as one literal key, whereas Firebase's update treats it as a
        // path to a nested field.
        put(document, field, value);
        // A last name with no value is skipped, whereas Firebase throws IllegalArgumentException.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            put(document, (String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        firestore.write(path, id, document);
        return done(null);
    }

    private static void put(Map<String, Object> document, String field, Object value) {
        if (value instanceof FieldValue) {
            document.put(field, ((FieldValue) value).applyTo(document.get(field)));
        } else {
            document.put(field, FirebaseFirestore.copy(value));
        }
    }

    private static Task<Void> done(Exception failure) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (failure == null) {
            source.setResult(null);
        } else {
            source.setException(failure);
        }
        return source.getTask();
    }
}
