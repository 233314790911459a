package com.calnovik.onepama.adapter.listener;

/**
 * Called by a list adapter when the user taps "try again" on the row shown after a failed page load.
 */
public interface AdapterRetryListener {
    void onRetry();
}
