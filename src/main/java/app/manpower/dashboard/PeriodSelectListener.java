/*
 * Handles a pick in the period spinner: it stores the display-form period on the dashboard
 * fragment and reloads once a district has been chosen.
 */
package app.manpower.dashboard;

import android.view.View;
import android.widget.AdapterView;

public class PeriodSelectListener implements AdapterView.OnItemSelectedListener {
    public final ManpowerDashboardFragment dashboard;

    public PeriodSelectListener(ManpowerDashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        dashboard.selectedPeriod = dashboard.periodList.get(i);

        // selectedDistrict starts as null, so no request goes out before the district spinner
        // reports a pick.
        if(dashboard.selectedDistrict != null) {
            dashboard.loadDashboard();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
