package app.core.astak.location.gms.callback;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvWHAssetOutActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Logs a failed connection of the warehouse asset-out screen's location-settings client.
 */
public class LocationConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public LocationConnectionFailedListener(CalvotoApvWHAssetOutActivity activity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Location error", "Location error " + connectionResult.getErrorCode());
    }
}
