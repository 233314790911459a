package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.occ.adapter.OperatorAdapter.OperatorFilter;

import com.calnovik.occ.activity.OccInsert;

/**
 * Filters the OccInsert operator list as the search text changes.
 */
public class OccInsertSearchWatcher implements TextWatcher {
    public final OccInsert insert;

    public OccInsertSearchWatcher(OccInsert occInsert) {
        this.insert = occInsert;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A fresh filter each time, bound to the activity's current operator adapter.
        new OperatorFilter(insert.operatorAdapter).filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
