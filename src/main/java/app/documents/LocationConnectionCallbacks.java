package app.documents;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks for the location client; on suspension the client is asked to connect again
 * through connect().
 */
public class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
	public final LocationHelper locationHelper;

	public LocationConnectionCallbacks(LocationHelper locationHelper) {
		this.locationHelper = locationHelper;
	}

	@Override
	public void onConnected(Bundle bundle) {
	}

	@Override
	public void onConnectionSuspended(int i) {
		locationHelper.googleApiClient.connect();
	}
}
