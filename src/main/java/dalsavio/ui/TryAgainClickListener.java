/*
 * Retry handler for the ObSummaryFragment failure dialog; it reruns the fragment's loadData, which
 * refetches the data and redraws the charts.
 */
package dalsavio.ui;

import android.view.View;

public class TryAgainClickListener implements View.OnClickListener
{
    public final ObSummaryFragment fragment;

    public TryAgainClickListener(ObSummaryFragment instance) {
        fragment = instance;
    }

    @Override
    public void onClick(View v)
    { fragment.loadData(); }
}
