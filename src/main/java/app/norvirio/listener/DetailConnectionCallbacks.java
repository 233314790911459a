/*
 * Handles the Google API client's connection callbacks for the detail activity. It does nothing on
 * connect and reconnects the activity's location client when the connection is suspended.
 */
package app.norvirio.listener;

import android.os.Bundle;

import com.calnovik.onepama.indo.mcmt.activity.McmtDetailMTActivity;

import com.google.android.gms.common.api.GoogleApiClient;

public class DetailConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    private final McmtDetailMTActivity activity;

    public DetailConnectionCallbacks(McmtDetailMTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects immediately, whatever the suspension cause passed in i.
        activity.locationClient.connect();

    }
}
