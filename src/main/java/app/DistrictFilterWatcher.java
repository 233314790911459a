package app;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.list.DistrictAdapter;
import com.calnovik.general.AddMember;

/**
 * AddMember's district popup: the typed text filters the districts (DistrictAdapter's filter).
 */
public class DistrictFilterWatcher implements TextWatcher {
    private final DistrictAdapter adapter;

    public DistrictFilterWatcher(AddMember screen, DistrictAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
