/*
 * Copies the period picked in the rank fragment's spinner into selectedPeriod. This must happen
 * before loadData, since the request reads that field.
 */
package app.manpower.dashboard;

import android.view.View;
import android.widget.AdapterView;

public class HcMetricsPeriodListener implements AdapterView.OnItemSelectedListener {

    public final HcMetricsRankFragment parent;

    //constructor member
    public HcMetricsPeriodListener(HcMetricsRankFragment parent) {
        this.parent = parent;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //get selected PERIOD
        this.parent.selectedPeriod = (this.parent.periods.get(position));

        // Only a null entry is skipped; an empty string still starts a load.
        if (this.parent.selectedPeriod != null) {
            // GET DASHBOARD DATA
            this.parent.loadData();
        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
