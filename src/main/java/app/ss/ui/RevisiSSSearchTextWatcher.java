/*
 * Filters the revision screen's employee list as the user types by handing each new query to the
 * EmployeeAdapter's Filter.
 */
package app.ss.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;

import app.ss.recycler.EmployeeAdapter;

public class RevisiSSSearchTextWatcher implements TextWatcher {

    public final EmployeeAdapter adapter;

    public RevisiSSSearchTextWatcher(RevisiSSActivity activity, EmployeeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        // Filter.filter runs the filtering off the UI thread and publishes its results to the
        // adapter afterwards.
        adapter.getFilter().filter(query);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
