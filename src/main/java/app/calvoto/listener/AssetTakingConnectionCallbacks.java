/*
 * Reacts to Play services connection events for the asset-taking activity. A connect does nothing,
 * and a suspension reconnects locationApiClient.
 */
package app.calvoto.listener;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetTakingActivity;

import com.google.android.gms.common.api.GoogleApiClient;

public class AssetTakingConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    private final CalvotoAssetTakingActivity activity;

    public AssetTakingConnectionCallbacks(final CalvotoAssetTakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(final Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(final int i) {
        // Reconnects the client held by the activity, whatever suspension cause i carries.
        this.activity.locationApiClient.connect();
    }
}
