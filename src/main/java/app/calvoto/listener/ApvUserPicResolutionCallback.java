/*
 * Checks a location settings result for the user PIC screen. When the user can resolve the
 * problem, it starts the system dialog that asks for the change.
 */
package app.calvoto.listener;

import android.content.IntentSender;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvUserPIC;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;

public class ApvUserPicResolutionCallback implements ResultCallback {

    private final CalvotoApvUserPIC userPic;

    public ApvUserPicResolutionCallback(final CalvotoApvUserPIC userPic) {
        this.userPic = userPic;
    }

    @Override
    public void onResult(final Result result) {
        // Only a LocationSettingsResult may be passed in, or the cast throws.
        final Status status = ((LocationSettingsResult) result).getStatus();
        // Ask the user to change the location settings when needed
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // The answer reaches the screen's onActivityResult under request code 0x65. If the
                // intent cannot be sent, nothing is shown and no error surfaces.
                status.startResolutionForResult(this.userPic, 0x65);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
