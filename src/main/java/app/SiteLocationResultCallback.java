package app;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.calnovik.general.AbsenSiteGeofencing;

/**
 * Starts the location-settings resolution dialog when it is needed, with result code 101.
 */
public class SiteLocationResultCallback implements com.google.android.gms.common.api.ResultCallback {
	private final AbsenSiteGeofencing site;

	public SiteLocationResultCallback(AbsenSiteGeofencing site) {
		this.site = site;
	}

	@Override
	public void a(com.google.android.gms.common.api.Result locationSettingsResult) {
		final Status status = ((com.google.android.gms.location.LocationSettingsResult) locationSettingsResult).a_19;

		// 6: resolution required
		if (status.b == 6) {
			try {
				// The outcome arrives in the activity's result handler under request code 101; if
				// the dialog cannot be started, the error is ignored.
				status.a(site, 101);
			} catch (IntentSender.SendIntentException ignored) {}
		}
	}
}
