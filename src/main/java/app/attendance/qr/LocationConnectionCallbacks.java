/*
 * Keeps the finger-mess location client connected. A suspended connection is reconnected at once
 * through fingerMess.locationApiClient, while a successful connection needs no action here.
 */
package app.attendance.qr;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.calnovik.general.aria.mesio.activity.MesioFingerMess;

public class LocationConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks
{
    public final MesioFingerMess fingerMess;
    public LocationConnectionCallbacks(MesioFingerMess mesioFingerMess) {   this.fingerMess = mesioFingerMess; }

    @Override
    public void onConnected(Bundle bundle)  {}

    @Override
    public void onConnectionSuspended(int i)  {   fingerMess.locationApiClient.connect();    }
}
