/*
 * Filters the OccexInsert screen's GL list from a text field: every text change runs the adapter's
 * filter with the full current text.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.occ.activity.OccexInsert;

public class ExFilterWatcher implements TextWatcher {
    public final OccexInsert activity;

    public ExFilterWatcher(OccexInsert activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The before and after callbacks stay empty; this one re-runs the filter on the whole
        // query at each keystroke.
        activity.glAdapter
                .getFilter()
                .filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
