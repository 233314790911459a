/*
 * Checks whether the GPS provider is enabled. When it is off on a device that has one, it builds a
 * GoogleApiClient for LocationServices and runs a high-accuracy location settings check whose
 * result goes to LocationResultCallback. The built client is kept in googleApiClient, which
 * LocationConnectionCallbacks reconnects on suspension.
 */
package app.documents;

import android.content.Context;
import android.location.LocationManager;

import app.text.ViewUtils;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.List;

public class LocationHelper {

	public GoogleApiClient googleApiClient;

	public boolean ensureLocationEnabled(final Context context) {

		final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		// The method returns true both when GPS is already on and when the device has no GPS
		// provider, so true does not always mean location is available.
		if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			if (isLocationProviderAvailable(context)) {

				GoogleApiClient.Builder mGoogleApiClient = new GoogleApiClient.Builder(context);

				mGoogleApiClient.addApi(LocationServices.API);
				mGoogleApiClient.addConnectionCallbacks(new LocationConnectionCallbacks(this));
				mGoogleApiClient.addOnConnectionFailedListener(new LocationConnectionFailedListener(this));
				googleApiClient = mGoogleApiClient.build();
				final LocationRequest locationRequest =
						ViewUtils.createLocationRequest(googleApiClient, LocationRequest.PRIORITY_HIGH_ACCURACY, 30000);

				ViewUtils.executeLocationRequest(ViewUtils.setIntervalList(locationRequest, 5000, locationRequest),
						true, false, LocationServices.SettingsApi, googleApiClient)
						.setResultCallback(new LocationResultCallback(this, context));

				// false means a settings check was started while GPS is still off at this point.
				return false;
			}
		}
		return true;
	}

	// Whether the device has a GPS provider at all
	private boolean isLocationProviderAvailable(Context context) {
		final LocationManager systemService = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (systemService == null) {
			return false;
		}
		final List<String> allProviders = systemService.getAllProviders();
		return allProviders != null && allProviders.contains(LocationManager.GPS_PROVIDER);
	}
}
