package app.ixvobex.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tca.activity.IxvoBexPressureCheck;

/**
 * The status filter of the check pressure list: "ALL" (0) shows every unit, "Active" (1) the units
 * in operation (hide 0), "Standby" (2) the hidden ones (hide 1). The list is filtered on the
 * device, together with the chosen tyre size.
 */
public class StatusSelectedListener implements AdapterView.OnItemSelectedListener {
    private final IxvoBexPressureCheck activity;

    public StatusSelectedListener(IxvoBexPressureCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.hideStatus = position == 0 ? null : String.valueOf(position - 1);
        activity.loadUnits(activity.tyreSize, activity.hideStatus);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
