/*
 * Logs failed Play services connections for the user PIC screen under the tag "Location error".
 * The constructor argument is discarded, so no screen state changes.
 */
package app.calvoto.listener;

import android.util.Log;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvUserPIC;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class ApvUserPicConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    public ApvUserPicConnectionFailedListener(CalvotoApvUserPIC calvotoApvUserPIC) {
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        StringBuilder msg = new StringBuilder();
        msg.append("Location error ");
        // Error code 7, for example, produces the message "Location error 7".
        msg.append(connectionResult.getErrorCode());
        Log.e("Location error", msg.toString());
    }
}
