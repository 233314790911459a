package app.calvoto.listener;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetInActivity;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks of the asset-in approval screen's location-settings client: nothing happens
 * on connect; a suspended connection is connected again.
 */
public class ApvAssetInConnectionListener implements GoogleApiClient.ConnectionCallbacks {
    private final CalvotoApvAssetInActivity activity;

    public ApvAssetInConnectionListener(CalvotoApvAssetInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        activity.googleApiClient.connect();
    }
}
