/*
 * Text watcher that filters the Occio operator list on each edit, using the whole current text. It
 * keeps one OperatorFilter and rebuilds it only when the activity's operatorAdapter becomes a
 * different object.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.occ.adapter.OperatorAdapter.OperatorFilter;

import com.calnovik.occ.activity.Occio;

public class OccioSearchWatcher implements TextWatcher {
    public final Occio occio;
    private OperatorFilter filter;
    /**
     * Adapter the cached filter wraps, held as Object because only reference identity is compared.
     */
    private Object filterAdapter;

    public OccioSearchWatcher(Occio occInsert) {
        this.occio = occInsert;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One filter reused per adapter, bound to the activity's current operator adapter.
        if (filter == null || filterAdapter != occio.operatorAdapter) {
            filterAdapter = occio.operatorAdapter;
            filter = new OperatorFilter(occio.operatorAdapter);
        }
        filter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
