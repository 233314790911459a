/*
 * Handles the location settings check started by LocationHelper: when its status asks for
 * resolution, it shows the system prompt from the stored context.
 */
package app.documents;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;

public class LocationResultCallback implements ResultCallback {
	public final Context context;

	public LocationResultCallback(LocationHelper locationHelper, Context context) {
		this.context = context;
	}

	@Override
	public void onResult(Result locationSettingsResult) {
		final Status status = ((LocationSettingsResult) locationSettingsResult).getStatus();

		// 6: resolution required, ask the user to enable location
		if (status.getStatusCode() == 6) {
			try {
				// context must be an Activity or the cast throws; the outcome returns to that
				// activity's onActivityResult with request code 101.
				status.startResolutionForResult((Activity) context, 101);
			} catch (IntentSender.SendIntentException e) {}
		}
	}
}
