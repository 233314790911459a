package app.documents;

import android.util.Log;

import h.k.a.c.f.ConnectionResult;
import h.k.a.c.f.l.GoogleApiClient;

/**
 * Only logs the failure code; no retry or user message follows a failed connection.
 */
public class LocationConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

	public LocationConnectionFailedListener(LocationHelper locationHelper) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.d("Location error", "Location error " +  connectionResult.b);
	}
}
