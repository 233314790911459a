package app.calvoto.listener;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutActivity;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks of the asset-out screen's location-settings client: nothing happens on
 * connect; a suspended connection is connected again.
 */
public class AssetOutConnectionListener implements GoogleApiClient.ConnectionCallbacks {
    private final CalvotoAssetOutActivity activity;

    public AssetOutConnectionListener(CalvotoAssetOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        activity.locationClient.connect();
    }
}
