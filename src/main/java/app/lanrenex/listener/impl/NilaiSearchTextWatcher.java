/*
 * Filters a FilterableAdapter as the user types. On each text change it hands the whole current
 * text to a new FilterTask.
 */
package app.lanrenex.listener.impl;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.three_ci.activity.ReportNilai;

import app.lanrenex.listener.adapter.FilterableAdapter;

public class NilaiSearchTextWatcher implements TextWatcher {

    public final FilterableAdapter adapter;

    public NilaiSearchTextWatcher(ReportNilai nilai, FilterableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (adapter == null) {
            // Throwing null raises a NullPointerException, so a watcher built without an adapter
            // fails on the first keystroke.
            throw null;
        } else {
            new FilterableAdapter.FilterTask(adapter).filter(charSequence);
        }
    }

    @Override public void afterTextChanged(Editable editable) {

    }
}
