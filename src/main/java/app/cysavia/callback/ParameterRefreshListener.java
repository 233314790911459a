/*
 * Calls ParameterAbsenActivity.submitReport for the owning activity whenever an item is selected
 * in the listened view, whatever the position.
 */
package app.cysavia.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.fl_she.activity.ParameterAbsenActivity;

public class ParameterRefreshListener implements AdapterView.OnItemSelectedListener {
    public final ParameterAbsenActivity activity;

    public ParameterRefreshListener(ParameterAbsenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Android also reports the initial selection after an adapter is set, so this can run
        // without any user action.
        ParameterAbsenActivity.submitReport(activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
