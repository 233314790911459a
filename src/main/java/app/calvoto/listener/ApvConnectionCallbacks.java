package app.calvoto.listener;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvAssetOutActivity;

import h.k.a.c.f.l.c.ConnectionCallbacks;

/**
 * Connection callbacks for the asset-out approval screen; nothing happens on connect.
 */
public class ApvConnectionCallbacks implements ConnectionCallbacks {

    private final CalvotoApvAssetOutActivity activity;

    public ApvConnectionCallbacks(final CalvotoApvAssetOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(final Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // When the connection is suspended, calls a() on the activity's locationClient.
        this.activity.locationClient.a();
    }
}
