// Stand-in for FirebaseCrashlytics (com.google.firebase:firebase-crashlytics), which no reachable registry serves:
// the crash reporter, here one per process keeping the user id that crash reports would carry (nothing is sent).
// Only the members the app calls.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
