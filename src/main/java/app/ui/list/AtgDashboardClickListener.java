/*
 * Click handler for a single ClsATGDashboard row. It keeps the row's item and the
 * AtgDashboardAdapter.DashboardClickListener it was given, and drops the adapter argument. A click
 * only checks that the callback is present.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsATGDashboard;

public class AtgDashboardClickListener implements View.OnClickListener {

    public final ClsATGDashboard dashboard;
    public final AtgDashboardAdapter.DashboardClickListener callback;

    public AtgDashboardClickListener(AtgDashboardAdapter atgDashboardClickListener, AtgDashboardAdapter.DashboardClickListener callback, ClsATGDashboard item) {
        this.callback = callback;
        this.dashboard = item;
    }

    @Override
    public void onClick(View view) {
        // The callback's handler is empty; only a missing callback has an effect.
        if (this.callback == null) {
            throw new NullPointerException();
        }
    }
}
