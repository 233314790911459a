/*
 * Offers the user the fix for unmet location settings on the finger-mess screen. When the status
 * can be resolved, its resolution dialog is started from fingerMess with request code 101, so the
 * outcome comes back to that activity's onActivityResult. Any other status is ignored.
 */
package app.attendance.qr;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.calnovik.general.aria.mesio.activity.MesioFingerMess;

public class LocationSettingsResultCallback implements ResultCallback<LocationSettingsResult>
{
    public final MesioFingerMess fingerMess;

    public LocationSettingsResultCallback(MesioFingerMess mesioFingerMess) {   this.fingerMess = mesioFingerMess;  }

    @Override
    public void onResult(LocationSettingsResult result)
    {
        Status status = result.getStatus();
        // 6: the settings can be fixed by asking the user
        if (status.getStatusCode() == 6)
        {
            // A SendIntentException is swallowed, leaving the settings unchanged and showing no
            // message.
            try    {   status.startResolutionForResult(fingerMess, 101);  }
            catch (IntentSender.SendIntentException ignored) {}
        }
    }
}
