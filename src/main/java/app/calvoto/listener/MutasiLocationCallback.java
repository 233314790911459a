package app.calvoto.listener;

import android.content.IntentSender;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoAssetOutMutasiActivity;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Location settings check of the asset mutation screen: when the settings need changing, asks the
 * user once (request code 101) and notes it in the screen's resolved flag; other codes do nothing.
 */
public class MutasiLocationCallback implements ResultCallback<LocationSettingsResult> {
    private final CalvotoAssetOutMutasiActivity activity;

    public MutasiLocationCallback(CalvotoAssetOutMutasiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED && !activity.resolved) {
            try {
                activity.resolved = true;
                status.startResolutionForResult(activity, 101);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
