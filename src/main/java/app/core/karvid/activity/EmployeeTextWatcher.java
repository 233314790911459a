package app.core.karvid.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.karvid.activity.KarvidCheckin;

import app.core.karvid.adapter.EmployeeAdapter;

/** The employee list's search field: narrows the list to the employees matching the text as it is typed. */
public class EmployeeTextWatcher implements TextWatcher {
    private final KarvidCheckin activity;
    private final EmployeeAdapter adapter;

    public EmployeeTextWatcher(KarvidCheckin activity, EmployeeAdapter adapter) {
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
