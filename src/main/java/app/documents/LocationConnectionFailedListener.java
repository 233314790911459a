/*
 * Handles a failed connection of the location client by logging the result's error code at debug
 * level; the helper argument is not stored.
 */
package app.documents;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class LocationConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

	public LocationConnectionFailedListener(LocationHelper locationHelper) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.d("Location error", "Location error " +  connectionResult.getErrorCode());
	}
}
