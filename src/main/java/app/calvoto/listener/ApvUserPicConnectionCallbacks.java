/*
 * Reacts to Play services connection events for the user PIC screen. It ignores a successful
 * connect and reconnects resumeApiClient when the link is suspended.
 */
package app.calvoto.listener;

import android.os.Bundle;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvUserPIC;

import com.google.android.gms.common.api.GoogleApiClient;

public class ApvUserPicConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    private final CalvotoApvUserPIC userPic;

    public ApvUserPicConnectionCallbacks(final CalvotoApvUserPIC userPic) {
        this.userPic = userPic;
    }

    @Override
    public void onConnected(final Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(final int i) {
        // The suspension cause code is not inspected.
        this.userPic.resumeApiClient.connect();
    }
}
