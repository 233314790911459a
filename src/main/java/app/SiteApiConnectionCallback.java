package app;

import android.os.Bundle;

import com.calnovik.general.AbsenSiteGeofencing;

/**
 * Reconnects the API client when the connection is suspended.
 */
public class SiteApiConnectionCallback implements h.k.a.c.f.l.c.b {
	private final AbsenSiteGeofencing site;

	public SiteApiConnectionCallback(AbsenSiteGeofencing site) {
		this.site = site;
	}

	@Override
	public void onConnected(Bundle bundle) {

	}

	@Override
	public void onConnectionSuspended(int i) {

		site.apiClient.a();
	}
}
