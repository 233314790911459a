package app.calvoto.listener;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Logs a failed connection of the asset-out screen's location-settings client.
 */
public class AssetOutLocationErrorListener implements GoogleApiClient.OnConnectionFailedListener {

    public AssetOutLocationErrorListener(CalvotoAssetOutActivity activity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Location error", "Location error " + connectionResult.getErrorCode());
    }
}
