/*
 * Stores the picked district in the dashboard fragment's districtValue and reloads only when
 * periodValue is non-empty. PeriodSpinnerListener applies the mirror check, so a load needs both
 * values set.
 */
package app.manpower.dashboard;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

public class DistrictSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final HcMetricsDashboardFragment parent;

    //constructor member
    public DistrictSpinnerListener(HcMetricsDashboardFragment parent) {
        this.parent = parent;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //get selected DISTRICT
        this.parent.districtValue = (this.parent.districtItems.get(position));

        if (!TextUtils.isEmpty(this.parent.periodValue)) {
            this.parent.loadDashboard();
        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
