/*
 * Reacts to the result of a Google Play services location settings check for NewBreakdownActivity.
 * When the status says the user can fix the settings, it launches the resolution intent for a
 * result with request code 101. Any other status code is left alone.
 */
package app.zaldara.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;

public class LocationSettingsResolutionCallback implements ResultCallback {
    public final NewBreakdownActivity activity;

    public LocationSettingsResolutionCallback(NewBreakdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result locationSettingsResult) {
        // The raw Result is cast, so this callback may only be registered for a location settings
        // request; any other result type throws ClassCastException.
        Status status = ((LocationSettingsResult)locationSettingsResult).getStatus();

        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // Show the location settings resolution dialog; the result arrives in onActivityResult().
                activity.startIntentSenderForResult(status.getResolution().getIntentSender(), 101, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                // If the intent cannot be sent, the error is only logged and no dialog appears.
                Log.e("Applicationsett", e.toString());
            }
        }
    }
}
