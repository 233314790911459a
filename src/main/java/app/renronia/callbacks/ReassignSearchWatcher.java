/*
 * Text watcher that runs the SubCont search as the user types. Each text change is passed to one
 * SubContFilter, created for the adapter at construction and reused for the watcher's lifetime.
 * The before and after hooks do nothing.
 */
package app.renronia.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.plan_high_risk.activity.AddReassignActivity;

import app.dialog.list.SubContAdapter;
import app.dialog.list.SubContFilter;

public class ReassignSearchWatcher implements TextWatcher {

    private final SubContAdapter adapter;
    private final SubContFilter filter;

    public ReassignSearchWatcher(AddReassignActivity activity, SubContAdapter adapter) {
        this.adapter = adapter;
        this.filter = new SubContFilter(adapter);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The same filter runs on every change, so each keystroke replaces the pending search.
        filter.filter(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
