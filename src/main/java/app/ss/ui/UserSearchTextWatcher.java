/*
 * Filters the registration screen's employee list as text changes, by passing each query to the
 * EmployeeAdapter's Filter.
 */
package app.ss.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;

import app.ss.recycler.EmployeeAdapter;

public class UserSearchTextWatcher implements TextWatcher {
    public final EmployeeAdapter adapter;

    public UserSearchTextWatcher(RegistrasiSSActivity activity, EmployeeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        // The filter runs asynchronously and publishes its results to the adapter when it
        // completes.
        adapter.getFilter().filter(query);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
