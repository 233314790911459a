package app.fleet;

import android.text.Editable;
import android.text.TextWatcher;

import app.fpt.adapter.DeviceAdapter;

import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;

/**
 * FormAssignOPA's agent popup: each change of the search text filters the OPA users' rows
 * (DeviceAdapter's filter, by NRP or name).
 */
public class SearchTextWatcher implements TextWatcher {
    private final FormAssignOPA activity;
    private final DeviceAdapter adapter;

    public SearchTextWatcher(FormAssignOPA activity, DeviceAdapter adapter) {
        this.activity = activity;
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
