package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.occ.adapter.OperatorAdapter.OperatorFilter;

import com.calnovik.occ.activity.Occio;

/**
 * Filters the Occio operator list as the search text changes.
 */
public class OccioSearchWatcher implements TextWatcher {
    public final Occio occio;

    public OccioSearchWatcher(Occio occInsert) {
        this.occio = occInsert;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new filter per change, bound to the activity's current operator adapter.
        new OperatorFilter(occio.operatorAdapter).filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
