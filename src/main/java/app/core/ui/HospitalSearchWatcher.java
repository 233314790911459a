package app.core.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.list.HospitalAdapter;

import com.calnovik.general.RevisiJaminanRS;

/**
 * RevisiJaminanRS's hospital popup: the typed text filters the hospitals by code or name (HospitalFilter).
 */
public class HospitalSearchWatcher implements TextWatcher {
    private final HospitalAdapter adapter;

    public HospitalSearchWatcher(RevisiJaminanRS activity, HospitalAdapter adapter) {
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
