// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database), which no
// reachable registry serves: one database per process, kept in memory as a tree of maps (node name -> value or
// child map), read and written through DatabaseReference. Only the members the app calls.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> root = new LinkedHashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** A reference to the node at the given slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, null).child(path);
    }
}
