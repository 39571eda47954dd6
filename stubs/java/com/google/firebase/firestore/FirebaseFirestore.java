// Stand-in for com.google.firebase:firebase-firestore, which no registry reachable here serves.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the documents in memory, by collection path and id, and tells the snapshot listeners of
 * the queries a written document matches, on the main thread.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<SnapshotListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    Map<String, Object> read(String path, String id) {
        return documents(path).get(id);
    }

    /** Stores the document and reports it to each listener whose query it matches. */
    void write(String path, String id, Map<String, Object> data) {
        Map<String, Object> old = documents(path).put(id, data);
        if (data.equals(old)) {
            // Unchanged, so no snapshot, as Firestore sends none.
            return;
        }
        for (SnapshotListener listener : new ArrayList<>(listeners)) {
            if (!listener.query.path.equals(path)) {
                continue;
            }
            if (listener.query.matches(data)) {
                DocumentChange.Type type = listener.reported.add(id)
                        ? DocumentChange.Type.ADDED : DocumentChange.Type.MODIFIED;
                List<DocumentChange> changes = new ArrayList<>();
                changes.add(new DocumentChange(type, new QueryDocumentSnapshot(id, data)));
                listener.deliver(changes);
            } else {
                // A document that stops matching the query is only dropped from the listener's set
                // here and no snapshot is sent, unlike Firestore, which reports it to the listener
                // as a REMOVED change.
                listener.reported.remove(id);
            }
        }
    }

    /** Registers the listener and sends it the documents that match now, as ADDED. */
    ListenerRegistration listen(Query query, EventListener<QuerySnapshot> eventListener) {
        SnapshotListener listener = new SnapshotListener(query, eventListener);
        listeners.add(listener);
        List<DocumentChange> changes = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents(query.path).entrySet()) {
            if (query.matches(document.getValue())) {
                listener.reported.add(document.getKey());
                changes.add(new DocumentChange(DocumentChange.Type.ADDED,
                        new QueryDocumentSnapshot(document.getKey(), document.getValue())));
            }
        }
        listener.deliver(changes);
        return listener;
    }

    private Map<String, Map<String, Object>> documents(String path) {
        return collections.computeIfAbsent(path, key -> new LinkedHashMap<>());
    }

    /**
     * A value as Firestore gives it back: maps as HashMap, lists as ArrayList, whole numbers as
     * Long, each a copy.
     */
    static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copy(element));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    /** A query's listener and the documents it has been told of, to tell ADDED from MODIFIED. */
    private class SnapshotListener implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> eventListener;
        final Set<String> reported = new HashSet<>();
        boolean removed;

        SnapshotListener(Query query, EventListener<QuerySnapshot> eventListener) {
            this.query = query;
            this.eventListener = eventListener;
        }

        void deliver(List<DocumentChange> changes) {
            QuerySnapshot snapshot = new QuerySnapshot(changes);
            main.post(() -> {
                if (!removed) {
                    eventListener.onEvent(snapshot, null);
                }
            });
        }

        @Override
        public void remove() {
            removed = true;
            listeners.remove(this);
        }
    }
}
