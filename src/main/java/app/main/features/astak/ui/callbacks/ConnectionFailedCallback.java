package app.main.features.astak.ui.callbacks;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoDetailAssetActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Logs a failed connection of the asset detail screen's location-settings client.
 */
public class ConnectionFailedCallback implements GoogleApiClient.OnConnectionFailedListener {

    public ConnectionFailedCallback(CalvotoDetailAssetActivity activity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Location error", "Location error " + connectionResult.getErrorCode());
    }
}
