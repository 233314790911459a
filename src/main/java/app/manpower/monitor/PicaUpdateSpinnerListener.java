/*
 * Maps a spinner position to the entry at the same index of options, so options must hold values
 * in the spinner adapter's order.
 */
package app.manpower.monitor;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAUpdate;

import java.util.List;

/** Stores the selected spinner option in the activity's period field. */
public class PicaUpdateSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EmpCompensationPICAUpdate update;
    public final List options;

    public PicaUpdateSpinnerListener(EmpCompensationPICAUpdate update, List options) {
        this.update = update;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long identifier) {
        // Only the activity's period field changes; no request is made from here.
        update.period = (String) options.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
