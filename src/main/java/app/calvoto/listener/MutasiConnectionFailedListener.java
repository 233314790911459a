package app.calvoto.listener;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutMutasiActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Logs a failed connection of the asset mutation screen's location-settings client.
 */
public class MutasiConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    public MutasiConnectionFailedListener(CalvotoAssetOutMutasiActivity activity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("Location error", "Location error " + connectionResult.getErrorCode());
    }
}
