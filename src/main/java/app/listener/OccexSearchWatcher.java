/*
 * Text watcher that filters the Occex operator list on every edit, using the whole current text.
 * It caches one OperatorFilter and replaces it only when the activity's operatorAdapter becomes a
 * different object.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.occ.adapter.OperatorAdapter.OperatorFilter;

import com.calnovik.occ.activity.Occex;

public class OccexSearchWatcher implements TextWatcher {

    public final Occex occex;
    private OperatorFilter filter;
    /**
     * Adapter the cached filter wraps, held as Object because only reference identity is compared.
     */
    private Object filterAdapter;

    public OccexSearchWatcher(Occex occExVzView) {
        this.occex = occExVzView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One filter reused per adapter, bound to the activity's current operator adapter.
        if (filter == null || filterAdapter != occex.operatorAdapter) {
            filterAdapter = occex.operatorAdapter;
            filter = new OperatorFilter(occex.operatorAdapter);
        }
        filter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
