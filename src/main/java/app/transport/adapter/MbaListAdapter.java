package app.transport.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A "text" row's field: what is typed is the item's notes (a text item without notes blocks the
 * finish).
 */
public class MbaListAdapter implements TextWatcher {

    public final MaintenanceDetailAdapter adapter;
    public final int position;

    public MbaListAdapter(MaintenanceDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (position < adapter.items.size()) adapter.items.get(position).setNotes(s.toString());
    }
}
