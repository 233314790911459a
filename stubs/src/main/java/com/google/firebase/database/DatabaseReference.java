// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database), which no
// reachable registry serves: a reference to one node of the in-memory database of FirebaseDatabase. get() reads
// a snapshot of the node, updateChildren() merges values into it; both complete at once. Only the members the
// app calls.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path == null ? Collections.<String>emptyList() : path;
    }

    /** The reference to a node below this one; the path may hold several slash-separated names. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String name : pathString.split("/")) {
            if (!name.isEmpty()) {
                childPath.add(name);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** Reads the node as it is now. */
    public Task<DataSnapshot> get() {
        synchronized (database.root) {
            Object value = database.root;
            for (String name : path) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
            }
            String key = path.isEmpty() ? null : path.get(path.size() - 1);
            return Tasks.forResult(new DataSnapshot(key, copy(value)));
        }
    }

    /** Sets the given children of the node (creating the node if needed); other children stay. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database.root) {
            Map<String, Object> node = database.root;
            for (String name : path) {
                Object next = node.get(name);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(name, next);
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> child = (Map<String, Object>) next;
                node = child;
            }
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                node.put(entry.getKey(), copy(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Maps are copied, so a snapshot or a written value does not change with the database. */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        }
        return copy;
    }
}
