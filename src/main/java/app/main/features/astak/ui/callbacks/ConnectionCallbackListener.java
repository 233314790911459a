package app.main.features.astak.ui.callbacks;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoDetailAssetActivity;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks of the asset detail screen's location-settings client: nothing happens on
 * connect; a suspended connection is connected again.
 */
public class ConnectionCallbackListener implements GoogleApiClient.ConnectionCallbacks {
    private final CalvotoDetailAssetActivity activity;

    public ConnectionCallbackListener(CalvotoDetailAssetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        activity.mGoogleApiClient.connect();
    }
}
