package app.manpower.monitor;

import android.view.View;
import android.widget.AdapterView;

/** Stores the selected district in the fragment and reloads the report once a period is known. */
public class ReportDistrictSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ManpowerReportFragment fragment;

    public ReportDistrictSpinnerListener(ManpowerReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long identifier) {
        fragment.selectedDistrict = fragment.districtSpinner.getSelectedItem().toString();
        if (fragment.selectedPeriod != null) {
            fragment.getData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
