/*
 * Reacts to Play services connection events for the asset-out activity's location client. A
 * successful connect does nothing, and a suspended link triggers a reconnect.
 */
package app.calvoto.listener;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;

import com.google.android.gms.common.api.GoogleApiClient;

public class ApvConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    private final CalvotoApvAssetOutActivity activity;

    public ApvConnectionCallbacks(final CalvotoApvAssetOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(final Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects the same client the activity holds, whatever suspension cause i carries.
        this.activity.locationClient.connect();
    }
}
