package com.calnovik.onepama.adapter.listener;

/**
 * Called by a list adapter when the user taps a row; receives the row's item.
 */
public interface AdapterItemClickListener {
    void onItemClick(Object item);
}
