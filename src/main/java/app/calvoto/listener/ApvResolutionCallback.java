/*
 * Checks a location settings result for the asset-out activity. When the user can fix the
 * settings, it starts the system resolution dialog.
 */
package app.calvoto.listener;

import android.content.IntentSender;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;

public class ApvResolutionCallback implements ResultCallback {

    private final CalvotoApvAssetOutActivity activity;

    public ApvResolutionCallback(final CalvotoApvAssetOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Result result) {
        // The cast requires that this callback is registered only for a location settings request;
        // any other Result type throws ClassCastException.
        final Status status = ((LocationSettingsResult) result).getStatus();
        // Ask the user to change the location settings when needed
        switch (status.getStatusCode()) {
            // Only RESOLUTION_REQUIRED is acted on; every other status code falls through with no
            // action.
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // The outcome returns to the activity's onActivityResult with request code
                    // 0x65. If the intent cannot be sent, nothing is shown.
                    status.startResolutionForResult(this.activity, 0x65);
                } catch (IntentSender.SendIntentException ignored) {
                }
        }
    }
}
