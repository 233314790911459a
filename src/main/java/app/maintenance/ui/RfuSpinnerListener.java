/*
 * Keeps ReadyRFU.baysAllocation in step with the bay chosen in its spinner.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.omp.activity.ReadyRFU;

public class RfuSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ReadyRFU rfu;

    public RfuSpinnerListener(ReadyRFU rfu) {
        this.rfu = rfu;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // baysList must follow the spinner order and hold integer text; an entry such as "A1"
        // would throw NumberFormatException here.
        rfu.baysAllocation = Integer.parseInt(rfu.baysList.get(position));
    }

    public void onNothingSelected(AdapterView<?> parent) {}
}
