/*
 * Reports a failed Google API client connection by passing the error code to
 * ViewUtils.appendLogInt, with "Location error" as both the message start and the tag argument.
 */
package app.norvirio.listener;

import app.text.ViewUtils;

import com.calnovik.onepama.indo.mcmt.activity.McmtDetailMTActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class DetailConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    public DetailConnectionFailedListener(McmtDetailMTActivity activity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connection) {
        // the error code is appended to the message as an int.
        ViewUtils.appendLogInt(new StringBuilder().append("Location error "), connection.getErrorCode(), "Location error");

    }
}
