/*
 * Logs a failed location-client connection and does nothing more. The constructor ignores the
 * screen it is given. onConnectionFailed passes the result's error code, together with "Location
 * error" text, to ViewUtils.appendLogInt.
 */
package app.attendance.qr;

import app.text.ViewUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calnovik.general.aria.mesio.activity.MesioFingerMess;

public class LocationConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener
{
    public LocationConnectionFailedListener(MesioFingerMess mesioFingerMess)   {}

    @Override
    public void onConnectionFailed(ConnectionResult connectResult)
    {
        ViewUtils.appendLogInt(ViewUtils.newBuilder("Location error "), connectResult.getErrorCode(), "Location error");
    }
}
