/*
 * Filters the front GL list of the OccexInsert screen as the user types, passing the whole current
 * text to that adapter's filter on every change.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.occ.activity.OccexInsert;

public class ExClusterSearchWatcher implements TextWatcher {
    public final OccexInsert activity;

    public ExClusterSearchWatcher(OccexInsert activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback acts, and it gets the full field text rather than the edited span, so
        // the filter always sees the whole query.
        activity.frontGlAdapter
                .getFilter()
                .filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
