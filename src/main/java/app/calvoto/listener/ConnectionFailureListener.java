package app.calvoto.listener;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetUpdateGPS;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Logs a failed connection of the asset GPS update screen's location-settings client.
 */
public class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {

    public ConnectionFailureListener(CalvotoAssetUpdateGPS activity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Location error", "Location error " + connectionResult.getErrorCode());
    }
}
