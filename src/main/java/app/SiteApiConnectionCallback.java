/*
 * Keeps the AbsenSiteGeofencing screen's GoogleApiClient connected. onConnected does nothing, and
 * a suspended connection is reconnected at once by calling connect on site.apiClient.
 */
package app;

import android.os.Bundle;

import com.calnovik.general.AbsenSiteGeofencing;

public class SiteApiConnectionCallback implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
	private final AbsenSiteGeofencing site;

	public SiteApiConnectionCallback(AbsenSiteGeofencing site) {
		this.site = site;
	}

	@Override
	public void onConnected(Bundle bundle) {

	}

	@Override
	public void onConnectionSuspended(int i) {

		site.apiClient.connect();
	}
}
