/*
 * Handles a pick in the district spinner: it stores the chosen name on the dashboard fragment and
 * reloads the dashboard when a period value is present.
 */
package app.manpower.dashboard;

import android.view.View;
import android.widget.AdapterView;

public class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
    public final ManpowerDashboardFragment dashboard;

    public DistrictSelectListener(ManpowerDashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        // Index i lines up with districtList because the spinner's adapter wraps that same list.
        dashboard.selectedDistrict = dashboard.districtList.get(i);

        if(dashboard.selectedPeriod != null) {
            dashboard.loadDashboard();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
