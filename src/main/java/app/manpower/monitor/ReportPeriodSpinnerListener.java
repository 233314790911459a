/*
 * Maps the selected position to the raw period at the same index of options, which the fragment
 * builds in parallel with the displayed labels.
 */
package app.manpower.monitor;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/** Stores the selected period in the fragment and reloads the report once a district is known. */
public class ReportPeriodSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ManpowerReportFragment fragment;
    public final List options;

    public ReportPeriodSpinnerListener(ManpowerReportFragment fragment, List options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long identifier) {
        fragment.selectedPeriod = (String) options.get(position);
        // The district listener checks selectedPeriod the same way, so the first fetch runs once
        // both values are set.
        if (fragment.selectedDistrict != null) {
            fragment.getData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
