/*
 * Click handler that reloads the summary fragment by calling its four loaders in a fixed order:
 * production detail, remaining hours, delays, then breakdowns.
 */
package app.times.listener;

import android.view.View;

public class ChainClickListener implements View.OnClickListener {
    public final TimesSummaryFragment actions;

    public ChainClickListener(TimesSummaryFragment drillingSummaryFragment) {
        actions = drillingSummaryFragment;
    }

    @Override
    public void onClick(View view) {
        actions.loadProduksiDetail();
        actions.loadRemainingHours();
        actions.loadDelays();
        actions.loadBreakdowns();
    }
}
