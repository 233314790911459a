// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database), which no
// reachable registry serves: an immutable copy of the data at one location, a value or a map of named children.
// Only the members the app calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The snapshot of the child at the given name; its value is null when there is no such child. */
    public DataSnapshot child(String path) {
        Object child = value instanceof Map ? ((Map<?, ?>) value).get(path) : null;
        return new DataSnapshot(path, child);
    }

    public Object getValue() {
        return value;
    }

    /** The name of the node this snapshot holds. */
    public String getKey() {
        return key;
    }

    /** A snapshot of each child of the node, in the order they were written. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }
}
