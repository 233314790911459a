/*
 * Row click listener for DashboardHourlyAdapter that ignores its adapter argument and does nothing
 * on click.
 */
package app.dashboard.lux.adapter;

import android.view.View;

public class EmptyHourlyClickListener implements View.OnClickListener {
    public EmptyHourlyClickListener(DashboardHourlyAdapter dashboardHourlyAdapter) {
    }

    @Override
    public void onClick(View v) {}
}
