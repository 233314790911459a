/*
 * Handles the result of a location settings check for the detail activity. When the status asks
 * for a resolution, it launches the system's resolution dialog for the activity with request code
 * 101, so the activity's onActivityResult must check for that code. Other status codes are
 * ignored.
 */
package app.norvirio.listener;

import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.calnovik.onepama.indo.mcmt.activity.McmtDetailMTActivity;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsResult;

public class DetailResolutionListener implements ResultCallback {

    private final McmtDetailMTActivity activity;

    public DetailResolutionListener(McmtDetailMTActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result locationSettingsResult) {
        // The result is cast to LocationSettingsResult, so the callback may only be registered on
        // a location settings request.
        Status status = ((LocationSettingsResult) locationSettingsResult).getStatus();

        switch (status.getStatusCode()) {
            // resolution required
            case 6:
                try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(activity,101);
                } catch (IntentSender.SendIntentException e) {
                }
                // Any other status code, including success, leaves the switch with no action.
                break;
        }
    }
}
