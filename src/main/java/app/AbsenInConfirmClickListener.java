/*
 * Handles a dialog button by setting the screen's absenType to "1" and sending the check-in
 * request, whose reply goes to a new AbsenCallback for the same screen.
 */
package app;

import android.content.DialogInterface;

import com.calnovik.general.AbsenGeofencing247;
import app.util.ApiContainer;

public class AbsenInConfirmClickListener implements DialogInterface.OnClickListener {

	private final AbsenGeofencing247 geofencing;

	public AbsenInConfirmClickListener(AbsenGeofencing247 geofencing) {
		this.geofencing = geofencing;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		geofencing.absenType = "1";
		try {
			// Missing token or username preferences fall back to empty strings, and any exception
			// thrown while building or enqueueing the call is caught and dropped.
			ApiContainer.createAuthService().getCheckinByNrpAzure(geofencing.prefs.getString("token", ""), geofencing.prefs.getString("username", "")).enqueue(new AbsenCallback(geofencing));
		} catch (Exception e) {}
	}

}
