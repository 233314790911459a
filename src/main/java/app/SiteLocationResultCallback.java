/*
 * Reacts to a location-settings check for AbsenSiteGeofencing. When the status needs resolution,
 * it starts the resolution flow from that screen with request code 101, and the result returns to
 * the screen's onActivityResult. All other statuses are ignored.
 */
package app;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.calnovik.general.AbsenSiteGeofencing;

public class SiteLocationResultCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult> {
	private final AbsenSiteGeofencing site;

	public SiteLocationResultCallback(AbsenSiteGeofencing site) {
		this.site = site;
	}

	@Override
	public void onResult(com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
		final Status status = locationSettingsResult.getStatus();

		// 6: resolution required
		if (status.getStatusCode() == 6) {
			// A SendIntentException is caught and dropped, so a failed launch passes without
			// notice.
			try {
				status.startResolutionForResult(site, 101);
			} catch (IntentSender.SendIntentException ignored) {}
		}
	}
}
