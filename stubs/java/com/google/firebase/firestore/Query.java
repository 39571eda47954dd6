// Stand-in for com.google.firebase:firebase-firestore, which no registry reachable here serves.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The documents of a collection, optionally only those whose array field holds any of some values. */
public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final String arrayField;
    private final List<Object> anyOf;

    Query(FirebaseFirestore firestore, String path, String arrayField, List<Object> anyOf) {
        this.firestore = firestore;
        this.path = path;
        this.arrayField = arrayField;
        this.anyOf = anyOf;
    }

    public Query whereArrayContainsAny(String field, List<? extends Object> values) {
        // Accepts an empty list, which then matches nothing, and a second call replaces the
        // filter; Firestore throws on both.
        return new Query(firestore, path, field, new ArrayList<>(values));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    boolean matches(Map<String, Object> data) {
        if (arrayField == null) {
            return true;
        }
        Object array = data.get(arrayField);
        if (!(array instanceof List)) {
            return false;
        }
        for (Object value : anyOf) {
            if (((List<?>) array).contains(value)) {
                return true;
            }
        }
        return false;
    }
}
