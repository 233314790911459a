package app.calvoto.listener;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetInActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Logs a failed connection of the asset-in approval screen's location-settings client.
 */
public class ApvAssetInLocationErrorListener implements GoogleApiClient.OnConnectionFailedListener {

    public ApvAssetInLocationErrorListener(CalvotoApvAssetInActivity activity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Location error", "Location error " + connectionResult.getErrorCode());
    }
}
