/*
 * Handles a period pick for TrendlinePamaEmcoFragment: records the entry as selectedPeriod and
 * switches the fragment to its progress layout. It then requests emco trendline data and leaves
 * the reply to EmcoTrendCallback.
 */
package app.manpower.dashboard;

import android.view.View;
import android.widget.AdapterView;

import app.util.DateFormatter;

import app.data.remote.api.ApiClient;

public class TrendlinePeriodListener implements AdapterView.OnItemSelectedListener {

    public final TrendlinePamaEmcoFragment parent;

    //constructor member
    public TrendlinePeriodListener(TrendlinePamaEmcoFragment parent) {
        this.parent = parent;
    }

    public void onItemSelected(AdapterView<?> av, View view, int index, long id){
        parent.selectedPeriod = parent.periodList.get(index);
        parent.progressLayout.setVisibility(View.VISIBLE);
        parent.masterLayout.setVisibility(View.GONE);
        parent.failedConnectLayout.setVisibility(View.GONE);

        // Sends the stored token (empty if absent) and the period converted from MMM yyyy back to
        // yyyyMM, with an empty last argument.
        ApiClient.getService().getTrendlineEmco(
                this.parent.prefs.getString("token",""),
                DateFormatter.format("MMM yyyy","yyyyMM", parent.selectedPeriod),
                ""
        ).enqueue(new EmcoTrendCallback(parent));
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
