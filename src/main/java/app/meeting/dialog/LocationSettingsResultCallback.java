/*
 * Result callback for a location-settings check made for AbsenOnline. When the status code is 6,
 * meaning the user must change the settings, it starts the system resolution flow for a result on
 * the activity. Every other status is ignored.
 */
package app.meeting.dialog;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.calnovik.general.jiep.presensi_mobile.activity.AbsenOnline;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;

public class LocationSettingsResultCallback implements ResultCallback {

    public final AbsenOnline activity;

    public LocationSettingsResultCallback(AbsenOnline activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result result) {
        // The cast assumes a LocationSettingsResult; any other Result type throws
        // ClassCastException here.
        final Status status = ((LocationSettingsResult) result).getStatus();
        final int statusCode = status.getStatusCode();
        // 6: the location settings need a resolution by the user
        if (statusCode == 6) {
            try {
                // The outcome returns to the activity under request code 101. If the intent cannot
                // be sent, the exception is swallowed and no dialog appears.
                status.startResolutionForResult(activity, 101);
            } catch (IntentSender.SendIntentException ignored) { }
        }
    }
}
