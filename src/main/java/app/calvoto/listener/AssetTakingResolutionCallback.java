/*
 * Checks a location settings result for the asset-taking activity. When the problem can be
 * resolved by the user, it launches the system dialog.
 */
package app.calvoto.listener;

import android.content.IntentSender;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetTakingActivity;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;

public class AssetTakingResolutionCallback implements ResultCallback {

    private final CalvotoAssetTakingActivity activity;

    public AssetTakingResolutionCallback(final CalvotoAssetTakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Result result) {
        // The cast requires a LocationSettingsResult; any other Result throws ClassCastException.
        final Status status = ((LocationSettingsResult) result).getStatus();
        // Ask the user to change the location settings when needed
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // The result returns to the activity's onActivityResult with request code 0x65. A
                // SendIntentException is swallowed, so no prompt appears.
                status.startResolutionForResult(this.activity, 0x65);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
