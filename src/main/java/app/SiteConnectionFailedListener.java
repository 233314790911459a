package app;

import app.text.ViewUtils;
import com.calnovik.general.AbsenSiteGeofencing;

/**
 * Logs a connection failure from location services together with its result code.
 */
public class SiteConnectionFailedListener implements h.k.a.c.f.l.c.c_2 {
	public SiteConnectionFailedListener(AbsenSiteGeofencing absenSiteGeofencing) {
	}

	@Override
	public void onConnectionFailed(h.k.a.c.f.b connectionResult) {
		ViewUtils.info(new StringBuilder("Location error "), connectionResult.b, "Location error");
	}
}
