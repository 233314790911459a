// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase:firebase-database), which no
// reachable registry serves: an immutable copy of the data at one location, a value or a map of named children.
// Only the members the app calls.
package com.google.firebase.database;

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
}
