/*
 * Narrows the Occgr screen's operator list while the user types, sending the whole current text to
 * the operator adapter's filter on each change.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.occ.activity.Occgr;

public class OccgrFilterWatcher implements TextWatcher {
    public final Occgr activity;

    public OccgrFilterWatcher(Occgr activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires once per edit with the full text rather than just the changed span.
        activity.operatorAdapter
                .getFilter()
                .filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
