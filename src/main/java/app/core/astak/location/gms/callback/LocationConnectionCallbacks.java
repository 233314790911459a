package app.core.astak.location.gms.callback;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvWHAssetOutActivity;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Connection callbacks of the warehouse asset-out screen's location-settings client: nothing
 * happens on connect; a suspended connection is connected again.
 */
public class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    private final CalvotoApvWHAssetOutActivity activity;

    public LocationConnectionCallbacks(CalvotoApvWHAssetOutActivity activity) {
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
