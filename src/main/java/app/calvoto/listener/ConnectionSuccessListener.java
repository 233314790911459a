package app.calvoto.listener;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetUpdateGPS;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks of the asset GPS update screen's location-settings client: nothing happens on
 * connect; a suspended connection is connected again.
 */
public class ConnectionSuccessListener implements GoogleApiClient.ConnectionCallbacks {
    private final CalvotoAssetUpdateGPS activity;

    public ConnectionSuccessListener(CalvotoAssetUpdateGPS activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        activity.gpsApiClient.connect();
    }
}
