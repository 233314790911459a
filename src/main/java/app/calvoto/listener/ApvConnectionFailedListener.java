/*
 * Logs failed Play services connections for the asset-out screen at error level under the tag
 * "Location error". The activity passed to the constructor is not kept, so no screen state
 * changes.
 */
package app.calvoto.listener;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class ApvConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public ApvConnectionFailedListener(final CalvotoApvAssetOutActivity calvotoApvAssetOutActivity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        final StringBuilder message = new StringBuilder();

        message.append("Location error ");
        // The numeric error code is appended, so code 7 logs as "Location error 7".
        message.append(connectionResult.getErrorCode());
        Log.e("Location error", message.toString());

    }
}
