// Stand-in for firebase-perf's Optional (com.google.firebase:firebase-perf), which no reachable registry serves: a
// value that may be absent. Only the member the app's code calls.
package com.google.firebase.perf.util;

import java.util.NoSuchElementException;

public final class Optional<T> {

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
