/*
 * Reports a failed Google API client connection by passing a builder started with "Location error
 * " and the result's error code to ViewUtils.appendLogInt. The screen argument is not kept.
 */
package app;

import app.text.ViewUtils;
import com.calnovik.general.AbsenSiteGeofencing;

public class SiteConnectionFailedListener implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
	public SiteConnectionFailedListener(AbsenSiteGeofencing absenSiteGeofencing) {
	}

	@Override
	public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
		ViewUtils.appendLogInt(ViewUtils.newBuilder("Location error "), connectionResult.getErrorCode(), "Location error");
	}
}
