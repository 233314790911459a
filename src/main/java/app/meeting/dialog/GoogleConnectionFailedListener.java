/*
 * Connection-failure listener that reports a failed Google API connection only by logging its
 * error code, on the text "Location error ", through ViewUtils.appendLogInt; no retry or user
 * message follows.
 */
package app.meeting.dialog;

import com.calnovik.general.jiep.presensi_mobile.activity.AbsenOnline;

import app.text.ViewUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    public GoogleConnectionFailedListener(AbsenOnline online) {}

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        ViewUtils.appendLogInt(ViewUtils.newBuilder("Location error ")
                , result.getErrorCode()
                , "Location error");
    }
}
