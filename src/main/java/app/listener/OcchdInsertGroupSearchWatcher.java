/*
 * Text watcher that filters the OcchdInsert operator list on each edit, passing the full current
 * text.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.occ.adapter.OperatorAdapter.OperatorFilter;

import com.calnovik.occ.activity.OcchdInsert;

public class OcchdInsertGroupSearchWatcher implements TextWatcher {

    public final OcchdInsert insert;
    private OperatorFilter filter;
    private Object filterAdapter;

    public OcchdInsertGroupSearchWatcher(OcchdInsert occInsert) {
        this.insert = occInsert;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The filter is rebuilt only when there is none yet or when the activity's operatorAdapter
        // is now a different object.
        if (filter == null || filterAdapter != insert.operatorAdapter) {
            filterAdapter = insert.operatorAdapter;
            filter = new OperatorFilter(insert.operatorAdapter);
        }
        filter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
