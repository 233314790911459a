/*
 * Click handler for the failure dialog's retry button. It reloads both hourly charts for the
 * fragment's current equipment.
 */
package dalsavio.ui;

import android.view.View;

public class ByHourRetryListener implements View.OnClickListener
{
    public final ProductionByHourFragment2 fragment;

    public ByHourRetryListener(ProductionByHourFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.loadData(fragment.equipment);
    }
}
