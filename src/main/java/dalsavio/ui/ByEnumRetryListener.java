/*
 * Click handler for the failure dialog's retry button. It reloads the by-location bar chart with
 * the fragment's current location.
 */
package dalsavio.ui;

import android.view.View;

public class ByEnumRetryListener implements View.OnClickListener
{
    public final ProductionByEnumFragment fragment;

    public ByEnumRetryListener(ProductionByEnumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.loadData(fragment.location);
    }
}
