/*
 * Connection callbacks for AbsenOnline's Google API client: a suspended connection is reconnected
 * at once through the activity's locationClient, and a successful connection triggers nothing.
 */
package app.meeting.dialog;

import android.os.Bundle;

import com.calnovik.general.jiep.presensi_mobile.activity.AbsenOnline;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    public final AbsenOnline activity;

    public GoogleConnectionCallbacks(AbsenOnline activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionSuspended(int i) {
        activity.locationClient.connect();
    }

    @Override
    public void onConnected(Bundle arg0) {
    }
}
