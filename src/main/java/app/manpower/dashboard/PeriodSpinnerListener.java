/*
 * Stores the picked period in the dashboard fragment's periodValue and calls loadDashboard only if
 * districtValue is non-empty. DistrictSpinnerListener checks the reverse, so either spinner can
 * trigger the reload once both values are set.
 */
package app.manpower.dashboard;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

public class PeriodSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final HcMetricsDashboardFragment parent;

    //constructor member
    public PeriodSpinnerListener(HcMetricsDashboardFragment parent) {
        this.parent = parent;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //get selected PERIOD
        this.parent.periodValue = (this.parent.periodItems.get(position));

        if (!TextUtils.isEmpty(this.parent.districtValue)) {
            this.parent.loadDashboard();
        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }

}
