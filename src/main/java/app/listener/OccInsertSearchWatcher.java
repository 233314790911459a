/*
 * Text watcher that re-filters the OccInsert operator list on each edit, using the whole current
 * text. Between calls it keeps one OperatorFilter and rebuilds it only when the activity's
 * operatorAdapter is a different object.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.occ.adapter.OperatorAdapter.OperatorFilter;

import com.calnovik.occ.activity.OccInsert;

public class OccInsertSearchWatcher implements TextWatcher {
    public final OccInsert insert;
    private OperatorFilter filter;
    /**
     * Held as Object and compared with != so only identity matters when deciding to rebuild.
     */
    private Object filterAdapter;

    public OccInsertSearchWatcher(OccInsert occInsert) {
        this.insert = occInsert;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One filter reused per adapter, bound to the activity's current operator adapter.
        if (filter == null || filterAdapter != insert.operatorAdapter) {
            filterAdapter = insert.operatorAdapter;
            filter = new OperatorFilter(insert.operatorAdapter);
        }
        filter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
