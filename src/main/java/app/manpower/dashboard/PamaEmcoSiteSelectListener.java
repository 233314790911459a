/*
 * Handles a pick in a period spinner of TrendlinePamaManpowerFragment. It stores the chosen
 * period, switches that fragment to its progress layout and requests trendline data, with
 * PamaEmcoSiteCallback handling the result.
 */
package app.manpower.dashboard;

import android.view.View;
import android.widget.AdapterView;

import app.data.remote.api.ApiClient;
import app.util.DateFormatter;

public class PamaEmcoSiteSelectListener implements AdapterView.OnItemSelectedListener {
    public final TrendlinePamaManpowerFragment siteFragment;

    public PamaEmcoSiteSelectListener(TrendlinePamaManpowerFragment siteFragment) {
        this.siteFragment = siteFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        siteFragment.selectedPeriod = siteFragment.periods.get(position);

        siteFragment.progressLayout.setVisibility(View.VISIBLE);
        siteFragment.contentLayout.setVisibility(View.GONE);
        siteFragment.failedLayout.setVisibility(View.GONE);

        String token = siteFragment.prefs.getString("token", "");
        // The display period is converted back to yyyyMM for the request. The last argument is a
        // fixed code, so every selection asks for that same one.
        ApiClient.getApiService().getTrendlineManpower(token, DateFormatter.convertPeriod("MMM yyyy", "yyyyMM", siteFragment.selectedPeriod), "BEKB").enqueue(new PamaEmcoSiteCallback(siteFragment));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
