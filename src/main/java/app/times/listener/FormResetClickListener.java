/*
 * Click handler that reloads the data of a TimesSummaryFragment by calling its production detail,
 * remaining hours, delay and breakdown loaders in that order.
 */
package app.times.listener;

import android.view.View;

public class FormResetClickListener implements View.OnClickListener
{
    public final TimesSummaryFragment owner;

    public FormResetClickListener(TimesSummaryFragment timesSummaryFragment) {
        this.owner = timesSummaryFragment;
    }

    @Override
    public void onClick(View view) {
        owner.loadProduksiDetail();
        owner.loadRemainingHours();
        owner.loadDelays();
        owner.loadBreakdowns();
    }
}
