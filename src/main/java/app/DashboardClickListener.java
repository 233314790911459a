/*
 * Click listener that reloads the dashboard it was given by passing that instance to the static
 * Dalsavio_dashboard_yesterday.reload.
 */
package app;

import android.view.View;

import com.calnovik.general.Dalsavio_dashboard_yesterday;

public class DashboardClickListener implements View.OnClickListener {

	private final Dalsavio_dashboard_yesterday dashboard;

	public DashboardClickListener(Dalsavio_dashboard_yesterday dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(View v) {
		Dalsavio_dashboard_yesterday.reload(dashboard);
	}

}
