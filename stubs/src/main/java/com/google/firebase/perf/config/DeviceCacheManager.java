// Stand-in for firebase-perf's DeviceCacheManager (com.google.firebase:firebase-perf), which no reachable registry
// serves: the on-device cache of performance-monitoring settings, here a map in memory. Only the member the app's
// code calls.
package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

public class DeviceCacheManager {

    private final Map<String, Object> values = new HashMap<>();

    DeviceCacheManager() {
    }

    public synchronized boolean setValue(String key, long value) {
        if (key == null) {
            return false;
        }
        values.put(key, value);
        return true;
    }
}
