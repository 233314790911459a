package app.calvoto.listener;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutMutasiActivity;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks of the asset mutation screen's location-settings client: nothing happens
 * on connect; a suspended connection is connected again.
 */
public class MutasiConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    private final CalvotoAssetOutMutasiActivity activity;

    public MutasiConnectionCallbacks(CalvotoAssetOutMutasiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        activity.locationGoogleApiClient.connect();
    }
}
