package app;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.calnovik.general.AbsenSiteGeofencing;

/**
 * Starts the location-settings resolution dialog when it is needed, with result code 101.
 */
public class SiteLocationResultCallback implements h.k.a.c.f.l.g_2 {
	private final AbsenSiteGeofencing site;

	public SiteLocationResultCallback(AbsenSiteGeofencing site) {
		this.site = site;
	}

	@Override
	public void a(h.k.a.c.f.l.f_2 locationSettingsResult) {
		final Status status = ((h.k.a.c.k.i_2) locationSettingsResult).a_19;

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
