package app.calvoto.listener;

import android.content.IntentSender;

import com.calnovik.onepama.abkl.calvoto.activity.CalvotoDetailAssetActivity;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Location settings check of the asset detail screen: when the settings need changing, asks the
 * user (request code 101); other codes do nothing.
 */
public class AssetLocationSettingsCallback implements ResultCallback<LocationSettingsResult> {
    private final CalvotoDetailAssetActivity activity;

    public AssetLocationSettingsCallback(CalvotoDetailAssetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(activity, 101);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
